/*
 * Static helpers for app-wide setup, dp and pixel conversion, screen size, text formatting,
 * Activity state and simple file reading and writing. init stores the application context and also
 * initialises NetUtils and ToastUtils, so it must run before getContext is called or any toast is
 * shown. The other helpers take their context or input as arguments and share no state.
 */
package com.galvivel.www.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

public class Utils {

    private static Context context = null;

    private Utils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void init(Context context) {
        Utils.context = context.getApplicationContext();
        NetUtils.init(context);
        ToastUtils.init(context);
    }

    public static Context getContext() {
        // Throws NullPointerException with this message if init has not run.
        Objects.requireNonNull(context, "u should init first");
        return context;
    }

    /**
     * 将dp转为 像素值
     */
    public static int dip2px(Context context, float dpValue) {
        try {
            // Adding 0.5 before the int cast rounds to the nearest pixel for positive values: 10
            // dp at density 2.75 gives 27.5 + 0.5 = 28. Any exception returns the dp value
            // unscaled.
            final float scale = context.getResources().getDisplayMetrics().density;
            return (int) (dpValue * scale + 0.5f);

        } catch (Exception e) {
            return (int) (dpValue);
        }
    }

    /**
     * 将像素值转为 dp
     */
    public static float px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Returns a float with 0.5 already added, so callers that cast to int get rounding; used
        // uncast, the result is half a dp above the exact value.
        return pxValue / scale + 0.5f;
    }

    /**
     * 获取屏幕的像素宽度
     */
    public static int getScreenPxWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * 获取屏幕的dp宽度
     */
    public static int getScreenDpWidth(Context context) {
        // Example: 1080 px at density 3.0 gives 360 + 0.5 = 360.5, which the cast turns into 360.
        return (int) px2dip(context, getScreenPxWidth(context));
    }

    /**
     * 获取屏幕的高度 像素
     */
    public static int getScreenPxHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * 获取屏幕的dp高度
     */
    public static int getScreenDpHeight(Context context) {
        return (int) px2dip(context, getScreenPxHeight(context));
    }

    /**
     * Returns its argument so the check can wrap an expression; a null argument throws
     * NullPointerException.
     */
    public static <T> T checkNotNull(final T obj) {
        Objects.requireNonNull(obj);
        return obj;
    }

    public static String mobileMask(String mobile){
        StringBuffer buffer = new StringBuffer();
        // Keeps the first three characters and everything from the eighth on, masking positions
        // four to seven: 12345678901 becomes 123****8901. Input shorter than seven characters
        // throws StringIndexOutOfBoundsException.
        buffer.append(mobile.substring(0,3));
        buffer.append("****");
        buffer.append(mobile.substring(7));
        return buffer.toString();
    }

    public static String getDateToString(String timestamp) {
        if(StringUtils.isNullOrEmpty(timestamp)) return "";
        // Appending three zeros turns a seconds timestamp into milliseconds without arithmetic:
        // 86400 becomes 86400000, one day after the epoch. Non-digit input throws
        // NumberFormatException, and the date is formatted in the device's default time zone.
        long time = Long.parseLong(timestamp+"000");
        Date d = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        return sf.format(d);
    }

    public static boolean isDestroy(Activity mActivity) {
        // isDestroyed exists only from API 17, so the version check guards it; on older devices
        // only the null and isFinishing checks apply.
        if (mActivity== null || mActivity.isFinishing()|| (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && mActivity.isDestroyed())) {
            return true;
        } else {
            return false;
        }
    }

    public static String ReadTxtFile(String filePath) {
        // Returns an empty string when the path is a directory, missing or unreadable, so callers
        // cannot tell these cases from an empty file.
        String fileContent = "";
        File file = new File(filePath);
        if(file.isDirectory()){
            Log.d("zxc","The File doesn't not exist.");
        } else{
            try{
                InputStream instream = new FileInputStream(file);
                InputStreamReader inputreader = new InputStreamReader(instream);
                BufferedReader buffreader = new BufferedReader(inputreader);
                String line = "";
                while((line = buffreader.readLine()) != null){
                    // Every line, the last included, gets a trailing newline, whatever the file's
                    // own line ending.
                    fileContent += line + "\n";
                }
                instream.close();
            } catch(FileNotFoundException e){
                Log.d("zxc","The File doesn't not exist.");
            } catch (IOException e){
                Log.d("zxc",e.getMessage());
            }
        }
        return fileContent;
    }

    /**
     * Any error is logged and swallowed, so callers get no sign that the write failed.
     */
    public static void stringTxt(String str) {
        FileWriter fw = null;
        try {
            //覆盖写入外部存储根目录下的文件
            fw = new FileWriter(Environment.getExternalStorageDirectory() + "/perfunuserdata.txt");
            fw.flush();
            fw.write(str);
            fw.close();
            Log.d("zxc","zxc" + str);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("zxc","zxc" + e.getMessage());
        }

    }



}
