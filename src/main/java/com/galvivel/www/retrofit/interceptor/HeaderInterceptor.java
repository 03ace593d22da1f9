/*
 * OkHttp interceptor that adds a form-encoded Content-Type header to every request and attaches a
 * TOKEN header built from the user data saved in shared storage.
 */
package com.galvivel.www.retrofit.interceptor;

import com.galvivel.www.APP;
import com.galvivel.www.modular.start.bean.UserDataInfo;
import com.galvivel.www.utils.SharedUtils;
import com.galvivel.www.utils.StringUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 默认请求拦截器
 *
 */
public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        //header
        builder.addHeader("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
        //动态header
        builder.addHeader("TOKEN", getToekn());
        //构建
        Request mRequest = builder.method(request.method(), request.body()).build();
        return chain.proceed(mRequest);
    }

    private String getToekn() {
        // The user data is read on every request, so a token saved after login applies to the next
        // call.
        SharedUtils sharedUtils = new SharedUtils(APP.getContext());
        UserDataInfo userDataInfo = sharedUtils.getObjectShare("UserDataInfo", UserDataInfo.class);
        if (userDataInfo == null || StringUtils.isNullOrEmpty(userDataInfo.getToken()) ||
                StringUtils.isNullOrEmpty(userDataInfo.getUuid())) {
            return "";
        } else {
            // Token "abc" and uuid "u1" give "abc,u1"; if either is empty, or no user data is
            // stored, the header is an empty string.
            return userDataInfo.getToken() + "," + userDataInfo.getUuid();
        }
    }
}
