/*
 * Keeps a process-wide stack of open activities in a lazily created singleton, so one call can
 * finish them all and end the process.
 */
package com.galvivel.www.utils;

import android.app.Activity;
import android.content.Context;

import java.util.Stack;

/**
 * 打开的页面栈
 */
public class ViewManager {

    private static ViewManager instance;
    private static Stack<Activity> activityStack = new Stack<>();

    public static ViewManager getInstance() {
        if (instance == null) {
            instance = new ViewManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            // Removes the activity from the stack before finishing it; a null activity is ignored.
            activityStack.remove(activity);
            activity.finish();
        }
    }

    /**
     * 关闭所有页面并退出
     */
    public void exitApp(Context context) {
        for (Activity activity : activityStack) {
            activity.finish();
        }
        // Cleared after the loop, because removing inside the for-each would break its iteration.
        // The process is then killed.
        activityStack.clear();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
