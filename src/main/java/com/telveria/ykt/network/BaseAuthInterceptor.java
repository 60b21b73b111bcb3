/*
 * Adds HTTP Basic credentials built from the client id and secret, plus an Accept-Language of
 * zh-cn, to every request that passes through the OkHttp chain. It then forwards the rebuilt
 * request with its method and body unchanged.
 */
package com.telveria.ykt.network;

import android.content.Context;
import android.util.Base64;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 拦截器  为请求添加 basic authorization 认证头
 */
public class BaseAuthInterceptor implements Interceptor {

    private String clientId;
    private String clientSecret;

    public BaseAuthInterceptor(String clientId, String clientSecret, Context context) {
        this.clientId=clientId;
        this.clientSecret=clientSecret;
    }

    /**
     * The credential is rebuilt on each call. NO_WRAP keeps the Base64 text free of a trailing
     * newline, which a header value cannot carry. For example, id a and secret b encode a:b to
     * YTpi, giving Basic YTpi.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        // 1. 生成basic authorization 认证
        String authorization="Basic " + Base64.encodeToString((clientId + ":" + clientSecret).getBytes(),
                Base64.NO_WRAP);
        // addHeader appends rather than replaces, so any Authorization header already on the
        // request stays next to this one.
        Request oldRequest = chain.request();
        // 2. 添加新的请求头信息 并重新创建一个 request
        Request newRequest = oldRequest.newBuilder()
                .addHeader("Authorization",authorization)
                .addHeader("Accept-Language","zh-cn")
                .method(oldRequest.method(), oldRequest.body())
                .build();
        // 3. 重新请求
        Response response = chain.proceed(newRequest);
        return response;
    }
}
