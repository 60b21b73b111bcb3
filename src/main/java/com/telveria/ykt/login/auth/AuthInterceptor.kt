/*
 * Adds an Authorization header carrying the current access token to each request, and tries to
 * recover when the response is a 401. intercept reads the token from the provider's title LiveData
 * under the instance lock and sends the request. On a 401 it either retries at once, if the token
 * changed in the meantime, or calls refreshToken. refreshToken holds the same lock while it posts
 * a refresh-token grant through a separate OkHttpClient. It then stores the new pair in
 * AppPreferences and posts it to both LiveData fields, and it makes at most one attempt per 60
 * seconds. Every retry gets its header from buildRequest, which reads AppPreferences.
 */
package com.telveria.ykt.login.auth

import android.content.Context
import android.util.Base64
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telveria.ykt.base.app.BaseApplication
import com.telveria.ykt.base.context.DataContext
import com.telveria.ykt.base.utils.AppPreferences
import com.telveria.ykt.base.utils.GsonUtils
import com.telveria.ykt.base.utils.log.LogUtils
import com.telveria.ykt.common.provider.LoadingViewModel
import com.telveria.ykt.network.TokenRefreshResult
import com.telveria.ykt.network.interceptor.SignInterceptor
import com.telveria.ykt.network.log.LogInterceptor
import java.util.HashMap
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.text.Charsets
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject

/**
 * <pre>
 *     desc   : 自定义授权拦截器
 * </pre>
 */
class AuthInterceptor @Inject constructor(
    private val clientId: String,
    private val clientSecret: String,
    private val mContext: Context?,
    private val iLoginProvide : LoadingViewModel
) : Interceptor {

    companion object {

        private const val UNAUTHORIZED_CODE = 401  // 服务器响应码：未授权

        private const val OK_CODE = 200 // 服务器响应码：服务器正常响应

        private const val BEARER_PREFIX = "Bearer " // Authorization对应value值开头内容

        /**
         * Prefix for the client-credentials header, which is sent only on the refresh call.
         */
        private const val BASIC_PREFIX = "Basic "

        //添加volatile避免指令重排序
        @Volatile
        private var mInstance: AuthInterceptor? = null

        /**
         * A double-checked lazy singleton: only the first call's arguments are used, and later
         * calls return that instance and ignore theirs. The volatile field lets threads that skip
         * the lock see the finished instance.
         */
        @JvmStatic
        fun create(
            clientId: String,
            clientSecret: String,
            mContext: Context?,
            iLoginProvide : LoadingViewModel
        ): AuthInterceptor? {
            //初始化时枷锁
            if (mInstance == null) {
                synchronized(AuthInterceptor::class.java) {
                    if (mInstance == null) {
                        mInstance = AuthInterceptor(
                            clientId,
                            clientSecret,
                            mContext,
                            iLoginProvide
                        )
                    }
                }
            }
            return mInstance
        }
    }

    /**
     * Epoch milliseconds of the last refresh attempt, touched only under the lock in refreshToken.
     * The starting value of 0 lets the first attempt through.
     */
    var lastRefreshTime: Long = 0

    override fun intercept(chain: Interceptor.Chain): Response {
        var lastAccessToken: String? = ""
        // If the token is empty, the header is still sent as "Bearer ".
        var bearerToken = ""

        // This lock is the same monitor refreshToken holds, so this read waits for any refresh in
        // progress. Because the LiveData is updated with postValue, it may still show the old
        // token just after a refresh.
        synchronized(this) {
             lastAccessToken = iLoginProvide.getTitleLiveData().value ?: ""
            bearerToken = BEARER_PREFIX + lastAccessToken
        }
        // 构建请求
        val originalRequest = chain.request()
        // The original method and body are set back, so only the two headers differ from the
        // incoming request.
        val proceed = chain.proceed(
            originalRequest.newBuilder()
                .header("Authorization", bearerToken)
                .header("Accept-Language", "zh-cn")
                .method(originalRequest.method(), originalRequest.body())
                .build()
        )
        // The original request has already been sent. If the token changed during it and the
        // response is a 401, the request is sent once more with the new token.
        if (lastAccessToken != (iLoginProvide.getTitleLiveData().value ?: "") && isUnauthorized(proceed)) {
            // token已更新，请求放行
            proceed.close()
            // The retry's response is returned as it is, even if it is another 401; no refresh is
            // tried for it.
            return chain.proceed(buildRequest(chain))
        }
        if (isUnauthorized(proceed)) {
            // true means the refresh got a 200, null means it was skipped within 60 s of the last
            // attempt, and false means any other response.
            val refreshResult = refreshToken()
            when {
                refreshResult == true -> {
                    // 刷新成功，请求放行
                    proceed.close()
                    return chain.proceed(buildRequest(chain))
                }
                // Example: a refresh at t=0 stored a new token. A request that sent the old token
                // and gets a 401 at t=30 s is throttled, finds AppPreferences different from the
                // token it sent, and retries.
                refreshResult == null -> {
                    // 刷新结果不确定，发生在多个请求并行刷新token，其中有个请求已成功刷新并获得最新的token，该请求会放行并返回;其它请求如果不放行会报401，继续放行会导致重复刷新
                    if (lastAccessToken != (AppPreferences.getInstance(BaseApplication.baseApplication).accessToken ?: "")) {
                        // token已更新，请求放行
                        proceed.close()
                        return chain.proceed(buildRequest(chain))
                    }
                }
                else -> {}
            }
        }
        // Reached for non-401 responses, a false refresh, or a throttled refresh where the stored
        // token still matches the one sent; in those 401 cases the 401 goes back to the caller.
        return proceed
    }

    /**
     * 构建请求
     */
    private fun buildRequest(chain: Interceptor.Chain): Request {
        // This starts from chain.request(), so the Accept-Language header added in intercept is
        // not carried over; only Authorization is set.
        val originalRequest = chain.request();
        // This reads the stored token, which a refresh writes at once (the LiveData only later), so
        // a retry always carries the newest value.
        return originalRequest.newBuilder()
            .header("Authorization", BEARER_PREFIX + AppPreferences.getInstance(BaseApplication.baseApplication).accessToken)
            .build()
    }

    /**
     * 刷新token
     */
    private fun refreshToken(): Boolean? {
        // Holding the lock across the network call means only one refresh runs at a time. Token
        // reads in intercept also wait on this lock.
        synchronized(this) {
            val now = System.currentTimeMillis()
            // 请求间隔小于60秒，放弃请求
            if (now - lastRefreshTime < 60000) {
                return null
            }
            // The time is set before the request is sent, so a failed attempt also starts the
            // 60-second wait.
            lastRefreshTime = now

            val paramsMap: MutableMap<String, String?> = HashMap()
            paramsMap["grant_type"] = "refresh_token"
            // If the content LiveData is empty, the grant is still sent with an empty
            // refresh_token.
            paramsMap["refresh_token"] = iLoginProvide.getContentLiveData().value ?: ""
            paramsMap["scope"] = "server"
            val getRequestBody = paramsMap
            val body = FormBody.Builder()
            for (key in getRequestBody.keys) {
                body.add(key, getRequestBody[key])
            }

            val credentials =
                "$clientId:$clientSecret"
            // The value is Base64 of "clientId:clientSecret" in UTF-8. NO_WRAP keeps line breaks
            // out of the header value.
            val bearerToken =
                BASIC_PREFIX + Base64.encodeToString(
                    credentials.toByteArray(Charsets.UTF_8),
                    Base64.NO_WRAP
                )

            // The token call uses a new client with only the sign and log interceptors, so this
            // interceptor never runs on it and cannot recurse.
            val newClient = OkHttpClient.Builder()
            newClient.connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(SignInterceptor(DataContext.getInstance().baseURL))
                .addInterceptor(LogInterceptor(LogInterceptor.Level.ALL))
            val tokenClient = newClient.build()

            val request =
                Request.Builder()
                    .header("Authorization", bearerToken)
                    .header("Accept-Language", "zh-cn")
                    .url(DataContext.getInstance().baseURL + "api/auth/oauth/token?grant_type=refresh_token")
                    .post(body
                        .build()
                    )
                    .build()
            // execute() blocks while the lock is held. Any IOException it throws is not caught
            // here and leaves intercept.
            val response = tokenClient.newCall(request).execute()
            if (response.code() == OK_CODE) {
                // 请求成功
                val responseBody = response.body();
                val result = GsonUtils.fromJson(
                    responseBody?.string(),
                    TokenRefreshResult::class.java
                )

                val sp = AppPreferences.getInstance(BaseApplication.baseApplication)
                // The preferences are written at once, while the posted LiveData values arrive
                // later on the main thread. That is why buildRequest and the null branch of
                // intercept read the preferences.
                sp.accessToken = result.access_token
                sp.refreshToken = result.refresh_token

                iLoginProvide.getTitleLiveData().postValue(result.access_token)
                iLoginProvide.getContentLiveData().postValue(result.refresh_token)
                return true
            }//手动清空过期token

            // Any response other than 200 clears the provider and navigates to /main/main, before
            // the 426 handling below.
            with(iLoginProvide){
                clear()
                ARouter.getInstance().build("/main/main").navigation()
            }

            // For a 426, a message beginning with "msg:" has that marker removed and is posted on
            // the signOut event. A JSON parse failure only prints its stack trace.
            if (response.code() == 426) {
                val result = response.body()!!.string();
                LogUtils.log("response$result")
                try {
                    val json = JSONObject(result)
                    val message = json.optString("message")
                    if (message.startsWith("msg:")) {
                        val showErrorMsg = message.replace("msg:", "")
                        LiveEventBus.get<String>("signOut")
                            .post(showErrorMsg)
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // Reached after every response other than 200, including 426.
        return false
    }

    /**
     * 是否未授权响应
     */
    private fun isUnauthorized(response: Response): Boolean {
        return response.code() == UNAUTHORIZED_CODE
    }

}
