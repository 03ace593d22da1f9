/*
 * Builds one Retrofit instance on first use and hands it out through getInstance. Callers create
 * service proxies from getRetrofit, as WebviewAty does for ApiService. Each request passes through
 * HeaderInterceptor and then BaseUrlInterceptor, in the order they were added, and
 * MyGsonResponseBodyConverter parses each response body.
 */
package com.galvivel.www.retrofit.manager;

import com.galvivel.www.configs.ProjectConfig;
import com.galvivel.www.retrofit.converter.MyGsonResponseBodyConverter;
import com.galvivel.www.retrofit.interceptor.BaseUrlInterceptor;
import com.galvivel.www.retrofit.interceptor.HeaderInterceptor;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Retrofit 单例：请求头拦截器、地址拦截器、RxJava2 适配和自定义 gson 解析
 */
public class RetrofitRequestManager {

    private static RetrofitRequestManager instance;
    private final Retrofit retrofit;

    private RetrofitRequestManager() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new HeaderInterceptor())
                .addInterceptor(new BaseUrlInterceptor())
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(ProjectConfig.BASE_URL)
                .client(client)
                .addConverterFactory(new GsonResponseFactory(new Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * synchronized so two threads calling at once can't build two instances. The lock is taken on
     * every call, not only the first.
     */
    public static synchronized RetrofitRequestManager getInstance() {
        if (instance == null) {
            instance = new RetrofitRequestManager();
        }
        return instance;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    /**
     * 响应体交给 MyGsonResponseBodyConverter 解析；表单参数不需要请求体转换。
     */
    private static class GsonResponseFactory extends Converter.Factory {
        private final Gson gson;

        GsonResponseFactory(Gson gson) {
            this.gson = gson;
        }

        /**
         * Gets Gson's adapter for the declared result type, e.g. BaseResponse<String>, and wraps
         * it. requestBodyConverter isn't overridden, so this factory offers no request-body
         * converter.
         */
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
            return new MyGsonResponseBodyConverter<>(gson, adapter);
        }
    }
}
