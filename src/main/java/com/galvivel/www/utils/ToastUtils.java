/*
 * Shows one custom-styled toast at a time at the top of the screen, callable from any class
 * without a view reference. init stores the application context in static state, and every show
 * method needs it to have run first. Each call inflates a fresh custom_toast layout and puts the
 * text into its toastTxt view. It then cancels the toast held in toastStart and replaces it, so a
 * new message hides the previous one instead of queuing behind it.
 */
package com.galvivel.www.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.galvivel.www.R;

public class ToastUtils {
    /**
     * Application context set by init; it is null until then, and every show method inflates
     * through it.
     */
    private static Context context;

    /**
     * Last toast shown, kept so the next call can cancel it before showing its own.
     */
    private static Toast toastStart;
    private static TextView toastTxt;
    private static View toastRoot;

    private ToastUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void init(Context context) {
        ToastUtils.context = context.getApplicationContext();
    }

    /**
     * Both branches build the same short, top-aligned toast; the else branch only adds cancelling
     * the previous toast first. The text given to makeText is not what appears on screen, because
     * setView replaces it with the inflated layout.
     */
    public static void showShort(String str) {
        View toastView = LayoutInflater.from(context).inflate(R.layout.custom_toast, null);
        toastTxt = toastView.findViewById(R.id.toastTxt);
        toastTxt.setText(str);
        if (toastStart == null) {
            toastStart = Toast.makeText(context, str, Toast.LENGTH_SHORT);
            toastStart.setGravity(Gravity.TOP, 0, 0);
            toastStart.setDuration(Toast.LENGTH_SHORT);
            toastStart.setView(toastView);
            toastStart.show();
        } else {
            toastStart.cancel();
            toastStart = Toast.makeText(context, str, Toast.LENGTH_SHORT);
            toastStart.setGravity(Gravity.TOP, 0, 0);
            toastStart.setDuration(Toast.LENGTH_SHORT);
            toastStart.setView(toastView);
            toastStart.show();
        }
    }

    /**
     * Same flow as showShort but with LENGTH_LONG. It shares toastStart, so any later call cuts a
     * long toast short.
     */
    public static void showLong(String str) {
        View toastView = LayoutInflater.from(context).inflate(R.layout.custom_toast, null);
        toastTxt = toastView.findViewById(R.id.toastTxt);
        toastTxt.setText(str);
        if (toastStart == null) {
            toastStart = Toast.makeText(context.getApplicationContext(), str, Toast.LENGTH_LONG);
            toastStart.setGravity(Gravity.TOP, 0, 0);
            toastStart.setDuration(Toast.LENGTH_LONG);
            toastStart.setView(toastView);
            toastStart.show();
        } else {
            toastStart.cancel();
            toastStart = Toast.makeText(context.getApplicationContext(), str, Toast.LENGTH_LONG);
            toastStart.setGravity(Gravity.TOP, 0, 0);
            toastStart.setDuration(Toast.LENGTH_LONG);
            toastStart.setView(toastView);
            toastStart.show();
        }
    }

    /**
     * Resolves a string resource id through the stored context and shows it as a short toast; an
     * unknown id makes getString throw.
     */
    public static void info(int id) {
        View toastView = LayoutInflater.from(context).inflate(R.layout.custom_toast, null);
        toastTxt = toastView.findViewById(R.id.toastTxt);
        toastTxt.setText(context.getResources().getString(id));
        if (toastStart == null) {
            toastStart = Toast.makeText(context.getApplicationContext(), context.getResources().getString(id), Toast.LENGTH_SHORT);
            toastStart.setGravity(Gravity.TOP, 0, 0);
            toastStart.setDuration(Toast.LENGTH_SHORT);
            toastStart.setView(toastView);
            toastStart.show();
        } else {
            toastStart.cancel();
            toastStart = Toast.makeText(context.getApplicationContext(), context.getResources().getString(id), Toast.LENGTH_SHORT);
            toastStart.setGravity(Gravity.TOP, 0, 0);
            toastStart.setDuration(Toast.LENGTH_SHORT);
            toastStart.setView(toastView);
            toastStart.show();
        }
    }
}
