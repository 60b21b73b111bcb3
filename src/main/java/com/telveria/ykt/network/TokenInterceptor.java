/*
 * Sends each request with the stored access token as a Bearer header and deals with 401 replies by
 * refreshing the token and retrying once. The access and refresh tokens live in SharedCacheUtils,
 * which all threads using this interceptor share. Because of that, the token read before sending
 * is later compared with the stored one to tell whether another thread has refreshed it meanwhile.
 * A refresh posts client credentials and the refresh token to the OAuth endpoint and stores both
 * new tokens. A failed refresh sends ReLogin on the main thread and marks the user logged out.
 */
package com.telveria.ykt.network;

import android.content.Context;
import android.os.Handler;
import android.util.Base64;

import com.google.gson.Gson;
import com.telveria.ykt.base.context.AppEnvironment;
import com.telveria.ykt.base.event.RxBus;
import com.telveria.ykt.framework.utils.SharedCacheUtils;
import com.telveria.ykt.network.entity.ReLogin;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * token 过期自动刷新 token拦截器
 */
public class TokenInterceptor implements Interceptor {

    private static final String AUTH_BASIC_KEY = "Basic ";
    private static final String AUTH_BEARER_KEY = "Bearer ";
    private String clientId;
    private String clientSecret;
    private Context context;
    private static final int TOKEN_EXPIRED = 401;
    private static final int SUCCESS = 200;
    /**
     * Bound to the main looper so that events posted from the network thread reach RxBus
     * subscribers on the main thread.
     */
    private Handler handler;

    public TokenInterceptor(String clientId, String clientSecret, Context context) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.context = context;
        handler = new Handler(context.getMainLooper());
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Read before the request goes out, so the check after the response can tell whether the
        // stored token has changed.
        String oldToken = SharedCacheUtils.getInstance(context).getAccessToken();
        String authorization = AUTH_BEARER_KEY + oldToken;
        Request request = chain.request();
        Request request2 = request.newBuilder()
                .addHeader("Authorization", authorization)
                .addHeader("Accept-Language", "zh-cn")
                .method(request.method(), request.body())
                .build();
        Response  response = chain.proceed(request2);
        // Locking on this instance lets only one thread at a time handle a 401. Threads waiting
        // here then find the new token and skip a second refresh.
        synchronized (this) {
            // A changed token means another thread refreshed while this request was in flight. A
            // 401 is then resent with the stored token; any other status keeps the first response.
            if (isTokenExpired(response) && !oldToken.equals(SharedCacheUtils.getInstance(context).getAccessToken())) {
                // 不相等的情况是因为有前一条请求线程的相继刷新 直接进行当前请求即可
                response.close();
                return chain.proceed(buildNewRequest(chain));
            }
            // Reached only when the stored token still equals the one sent, meaning nobody has
            // refreshed it yet.
            if (isTokenExpired(response)) {
                // 这里需要 响应 401 状态码进行处理相关逻辑才能进入 这里
                // 开始刷新 Token
                refreshToken();
                // 带上新的 Token 请求头重新请求
                response.close();
                // The retry's response is returned whatever its status; no second refresh is
                // tried. If the refresh failed, the stored token is unchanged.
                return chain.proceed(buildNewRequest(chain));
            }
        }
        return  response;
    }

    /**
     * Builds on chain.request(), the incoming request, not the one already given a Bearer header.
     * The retry therefore carries one Authorization header and no Accept-Language.
     */
    private Request buildNewRequest(Chain chain) {
        String accessToken = SharedCacheUtils.getInstance(context).getAccessToken();
        return chain.request().newBuilder()
                .addHeader("Authorization", AUTH_BEARER_KEY + accessToken)
                .build();
    }

    /**
     * The body holds grant_type, refresh_token and scope as form fields, and grant_type is also
     * repeated in the URL query.
     */
    private void refreshToken() throws IOException {
        //获取刷新的Token
        Map<String, String> params = new HashMap<>();
        params.put("grant_type", "refresh_token");
        String refresh_token = SharedCacheUtils.getInstance(context).getRefreshToken();
        params.put("refresh_token",refresh_token);
        params.put("scope", "server");
        FormBody.Builder builder=new FormBody.Builder();
        for (String key : params.keySet()) {
            builder.add(key, params.get(key));
        }
        String authorization=AUTH_BASIC_KEY + Base64.encodeToString((clientId + ":" + clientSecret).getBytes(),
                Base64.NO_WRAP);
        Request refreshRequest = new Request.Builder()
                .addHeader("Authorization",authorization)
                .addHeader("Accept-Language","zh-cn")
                .url(AppEnvironment.getInstance().getBaseUrl() + "auth/oauth/token?grant_type=refresh_token")
                .post(builder.build())
                .build();
        // A new OkHttpClient has none of this chain's interceptors, so the refresh call gets only
        // the Basic header set here and no nested 401 handling.
        Call call = new OkHttpClient().newCall(refreshRequest);
        // Runs synchronously on the calling thread while the lock is held. A network failure
        // throws IOException out of intercept.
        Response response = call.execute();
        //刷新Token成功 获取新的Token
        if (response.code() == SUCCESS) {
            String result = response.body().string();
            //new一个Gson对象 并将result转为TokenRefreshResult类
            Gson gson = new Gson();
            TokenRefreshResult tokenRefreshResult = gson.fromJson(result, TokenRefreshResult.class);
            // 将新的 Token 保存到 SharedCacheUtils Token cache
            SharedCacheUtils.getInstance(context).setRefreshToken(tokenRefreshResult.getRefresh_token());
            SharedCacheUtils.getInstance(context).setAccessToken(tokenRefreshResult.getAccess_token());
        } else {
            // Any status other than 200 counts as a failed refresh. The stored tokens are left as
            // they were.
            handler.post(()-> RxBus.getInstance().post(new ReLogin()));
            SharedCacheUtils.getInstance(context).setLogin(false);
        }
    }

    private boolean isTokenExpired(Response response) {
        // Only 401 counts as expired; every other status, 403 included, is passed back to the
        // caller unchanged.
        return response.code()== TOKEN_EXPIRED;
    }
}
