/*
 * Footer that keeps DefaultFooter's behavior but sets a white background, whichever constructor
 * creates it.
 */
package com.galvivel.www.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.blcodes.views.refresh.footer.DefaultFooter;

public class CustomFooterView extends DefaultFooter {

    public CustomFooterView(Context context) {
        super(context);
        // Runs after super so the white background replaces any background DefaultFooter set.
        setBackgroundColor(Color.WHITE);
    }

    public CustomFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
    }

    public CustomFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.WHITE);
    }

}
