/*
 * Reports whether the device has a connected active network. It uses an application context that
 * init stores once.
 */
package com.galvivel.www.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetUtils {

    private static Context context;

    private NetUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void init(Context context) {
        // Keeps the application context, not the caller's, so no Activity is held here. init must
        // run before isNetConnected.
        NetUtils.context = context.getApplicationContext();
    }

    /**
     * 网络是否已连接
     */
    public static boolean isNetConnected() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or no active network both lead to false.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
