/*
 * Lets every navigation pass. init only stores the context, and process forwards each postcard
 * unchanged.
 */
package com.galvivel.www.arouter;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;

/**
 * 路由拦截器，放行所有跳转
 */
public class RouterInterceptor implements IInterceptor {

    //context参数
    private Context mContext;

    //初始化
    @Override
    public void init(Context context) {
        mContext = context;
    }

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        // Without this call, the navigation would never resume.
        callback.onContinue(postcard);

    }
}
