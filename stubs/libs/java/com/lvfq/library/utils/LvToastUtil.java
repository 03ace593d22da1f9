// Stand-in for com.lvfq.library's LvToastUtil: shows the message as a short toast.
package com.lvfq.library.utils;

import android.app.Activity;
import android.widget.Toast;

public class LvToastUtil {
    public static void showToast(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
