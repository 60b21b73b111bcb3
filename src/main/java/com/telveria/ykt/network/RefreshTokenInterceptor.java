/*
 * Sends each request with a Basic header built from the client id and secret and an
 * Accept-Language of zh-cn, keeping its method and body.
 */
package com.telveria.ykt.network;

import android.content.Context;
import android.util.Base64;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RefreshTokenInterceptor implements Interceptor {

    private String clientId;
    private String clientSecret;

    public RefreshTokenInterceptor(String clientId, String clientSecret, Context context) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // NO_WRAP stops Base64 from ending the header value with a newline; a:b encodes to YTpi.
        String authorization = "Basic " + Base64.encodeToString((clientId + ":" + clientSecret).getBytes(),
                Base64.NO_WRAP);
        Request request = chain.request();
        // addHeader appends, so an existing Authorization header is kept alongside this one.
        Request request2 = request.newBuilder()
                .addHeader("Authorization",authorization)
                .addHeader("Accept-Language","zh-cn")
                .method(request.method(), request.body())
                .build();
        Response response = chain.proceed(request2);
        return response;
    }
}
