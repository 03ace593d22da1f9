// Stand-in for the Umeng EFS SDK's log helper (com.efs.sdk.base.core.util.Log), which is not served.
package com.efs.sdk.base.core.util;

/** Writes to the Android log. */
public final class Log {
    private Log() {
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }
}
