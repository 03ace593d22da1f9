package com.galvivel.www.arouter;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;

/**
 * 路由跳转回调
 * */

public class ARouterNavigationCallback implements NavigationCallback {

    //找到了该路径
    @Override
    public void onFound(Postcard postcard) {

    }

    //没有找到该路径
    @Override
    public void onLost(Postcard postcard) {

    }
    //导航被中断
    @Override
    public void onInterrupt(Postcard postcard) {

    }
    //导航完成
    @Override
    public void onArrival(Postcard postcard) {

    }
}
