/*
 * Application that, in onCreate, stores itself and the screen width in static fields, then
 * initialises the utilities, the logger's Android adapter and ARouter.
 */
package com.galvivel.www;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galvivel.www.utils.Utils;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

public class APP extends Application {

    private static APP instance;
    /** 屏幕宽度（像素） */
    public static int screenWidth;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        Utils.init(this);
        Logger.addLogAdapter(new AndroidLogAdapter());
        ARouter.init(this);
    }

    public static APP getInstance() {
        return instance;
    }

    public static Context getContext() {
        // Only valid after onCreate has run; before that instance is null and this call throws.
        return instance.getApplicationContext();
    }
}
