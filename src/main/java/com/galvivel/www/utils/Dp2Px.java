/*
 * Converts dp to whole pixels at the screen density, rounding to the nearest pixel.
 */
package com.galvivel.www.utils;

import android.content.Context;

public class Dp2Px {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
