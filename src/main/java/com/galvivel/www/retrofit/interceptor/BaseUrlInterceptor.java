/*
 * OkHttp interceptor that logs each request's URL and body and reroutes requests carrying a
 * "baseurl" header. The header value is a key into ProjectConfig.mapBaseURL. The request keeps its
 * path and query but takes scheme, host and port from the mapped URL, and the header is removed
 * before the request goes on.
 */
package com.galvivel.www.retrofit.interceptor;

import android.util.Log;

import com.galvivel.www.configs.ProjectConfig;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

/**
 * 自定义请求拦截器
 *
 */
public class BaseUrlInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = request.url();
        Log.d("zxc", "请求地址：" + url.url().toString());
        printParams(request.body());
        Request.Builder builder = request.newBuilder();
        List<String> headerValues = request.headers("baseurl");
        if (headerValues != null && headerValues.size() > 0) {
            // Stripped here so the routing key is not sent to the server.
            builder.removeHeader("baseurl");
            String headerBaseUrlValue = headerValues.get(0);
            HttpUrl httpUrl = null;
            for (Map.Entry<String, String> entry : ProjectConfig.mapBaseURL.entrySet()) {
                // The loop runs over the whole map, so when several keys are equal the last match
                // wins.
                if (entry.getKey().equals(headerBaseUrlValue)) httpUrl = HttpUrl.parse(entry.getValue());
            }
            // 修改的build;
            HttpUrl.Builder newHttpUrlBuilder = url.newBuilder();

            if (httpUrl.isHttps()) {
                // Only scheme, host and port change; a request to /user/info keeps that path and
                // its query on the new host.
                newHttpUrlBuilder.scheme("https").host(httpUrl.host()).port(httpUrl.port());
            } else {
                newHttpUrlBuilder.scheme("http").host(httpUrl.host()).port(httpUrl.port());
            }

            request = builder.url(newHttpUrlBuilder.build()).build();
        }
        return chain.proceed(request);
    }

    private void printParams(RequestBody body) {
        if (body == null) {
            return;
        }
        Buffer buffer = new Buffer();
        try {
            // writeTo copies the body into the buffer for logging; the request itself is passed on
            // unchanged.
            body.writeTo(buffer);
            Charset charset = Charset.forName("UTF-8");
            MediaType contentType = body.contentType();
            String params = buffer.readString(contentType != null ? contentType.charset(StandardCharsets.UTF_8) : charset);
            Log.d("zxc", "参数: " + URLDecoder.decode(params));
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
        }
    }
}
