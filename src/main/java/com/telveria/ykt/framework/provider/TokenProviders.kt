/*
 * Keeps the signed-in session (access token, refresh token and login flag) in SharedCacheUtils and
 * mirrors each value into a LiveData that is created lazily. The LiveData getters fill a new
 * holder from the cache, and the matching *Value getters read the cache while a holder is missing
 * or still empty. The blocking refreshToken() call talks to the OAuth endpoint and then posts a
 * TokenRefreshEvent on RxBus. getInstance subscribes once to that event and passes a missing
 * result to loginOut and a present one to refreshToken(accessToken, refreshToken). Every writer
 * (refresh, loginTo, loginSuccess, loginOut) updates the cache first and then posts to the
 * LiveData holders.
 */
package com.telveria.ykt.framework.provider

import android.util.Base64
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telveria.ykt.base.app.BaseApplication
import com.telveria.ykt.base.context.DataContext
import com.telveria.ykt.base.entity.BaseEntity
import com.telveria.ykt.base.event.RxBus
import com.telveria.ykt.framework.network.ApiClient
import com.telveria.ykt.framework.network.TokenRefreshEvent
import com.telveria.ykt.network.TokenRefreshResult
import com.telveria.ykt.framework.network.annotation.AuthRequired
import com.telveria.ykt.framework.network.annotation.OAuthRequired
import com.telveria.ykt.framework.utils.SharedCacheUtils
import com.telveria.ykt.base.utils.log.LogUtils
import com.telveria.ykt.base.widget.ToastUtils
import com.tencent.smtt.sdk.WebStorage
import java.io.IOException
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query

class TokenProviders private constructor() {
    private var mLoginStatus: MutableLiveData<Boolean?>? = null
    private var lastTime: Long = 0
    private val time: Int = 60 * 1000

    /**
     * Retrofit service. loginTo is marked AuthRequired and refreshToken is marked OAuthRequired,
     * and the latter sends multipart parts plus grant_type as a query parameter.
     */
    interface Api {

        @AuthRequired
        @POST("auth/token/loginTo/{userId}")
        suspend fun loginTo(@Path("userId") userId: String): BaseEntity<TokenRefreshResult>

        @OAuthRequired
        @Multipart
        @POST("auth/oauth/token")
        suspend fun refreshToken(@PartMap body: Map<String, @JvmSuppressWildcards RequestBody>,
                                 @Query("grant_type") grant_type: String): TokenRefreshResult
    }

    private var mAccessToken: MutableLiveData<String>? = null
    private var mRefreshToken: MutableLiveData<String>? = null

    /**
     * On first access the holder is created and the cached token is posted. postValue delivers on
     * the main thread later, so the holder's value is still null right after creation, which is
     * why accessTokenValue falls back to the cache.
     */
    val accessToken: MutableLiveData<String>
        get() {
            if (mAccessToken == null) {
                val cacheUtils = SharedCacheUtils.getInstance(BaseApplication.context)
                val accessToken = cacheUtils.accessToken
                mAccessToken = MutableLiveData()
                mAccessToken!!.postValue(accessToken)
            }
            return mAccessToken!!
        }

    val accessTokenValue: String?
        get() {
            // Reads the cache when no holder exists or no value has been dispatched yet. Otherwise
            // it returns the holder's current value, which can lag a postValue that is still
            // pending.
            return if (mAccessToken == null || mAccessToken!!.value == null) {
                val cacheUtils = SharedCacheUtils.getInstance(BaseApplication.context)
                cacheUtils.accessToken
            } else {
                mAccessToken!!.value
            }
        }

    val refreshToken: MutableLiveData<String>
        get() {
            if (mRefreshToken == null) {
                val cacheUtils = SharedCacheUtils.getInstance(BaseApplication.context)
                val refreshToken = cacheUtils.refreshToken
                mRefreshToken = MutableLiveData()
                mRefreshToken!!.postValue(refreshToken)
            }
            return mRefreshToken!!
        }

    val refreshTokenValue: String?
        get() {
            return if (mRefreshToken == null || mRefreshToken!!.value == null) {
                val cacheUtils = SharedCacheUtils.getInstance(BaseApplication.context)
                cacheUtils.refreshToken
            } else {
                mRefreshToken!!.value
            }
        }

    val loginStatus: MutableLiveData<Boolean?>
        get() {
            if (mLoginStatus == null) {
                mLoginStatus = MutableLiveData()
                val cacheUtils = SharedCacheUtils.getInstance(BaseApplication.context)
                val loginStatus: Boolean = cacheUtils.isLogin
                mLoginStatus!!.postValue(loginStatus)
            }
            return mLoginStatus!!
        }

    /**
     * The else branch only runs when the holder's value is non-null, so the !! there cannot throw.
     * When there is no holder or value, the cached isLogin flag is used.
     */
    val loginStatusValue: Boolean
        get() = if (mLoginStatus == null || mLoginStatus!!.value == null) {
            val cacheUtils = SharedCacheUtils.getInstance(BaseApplication.context)
            cacheUtils.isLogin
        } else {
            mLoginStatus!!.value!!
        }

    /**
     * 刷新Token接口,同步
     *
     */
    @Throws(IOException::class)
    fun refreshToken() {

        // Form fields for the refresh grant. The refresh token is read straight from the cache,
        // not from the LiveData holder.
        val map = HashMap<String, String>()
        map["grant_type"] = "refresh_token"
        map["refresh_token"] = SharedCacheUtils.getInstance(BaseApplication.context).refreshToken
        map["scope"] = "server"

        val builder = FormBody.Builder()
        for (key in map.keys) {
            builder.add(key, map[key]!!)
        }
        val userNamePwd = "YOUR_CLIENT_ID:YOUR_CLIENT_SECRET"
        // Basic authorization header: the client credentials string is Base64-encoded with NO_WRAP
        // so the header value has no line breaks.
        val base = Base64.encodeToString(userNamePwd.toByteArray(), Base64.NO_WRAP)
        val base64Auth = "Basic $base"
        // Synchronous execute() blocks the calling thread, so this must not be called on the main
        // thread. Network errors surface as the declared IOException. grant_type is sent both in
        // the query string and in the form body.
        val response = OkHttpClient().newCall(Request.Builder()
                .addHeader("Authorization", base64Auth)
                .addHeader("Accept-Language", "")
                .url(DataContext.getInstance().baseUrl + "auth/oauth/token?grant_type=refresh_token")
                .post(builder.build())
                .build())
                .execute()
        // Only HTTP 200 counts as success. Any other code, including other 2xx codes, takes the
        // sign-out path below.
        if (response.code() == 200) {
            val responseString = response.body()!!.string()
            val result = Gson().fromJson(responseString, TokenRefreshResult::class.java)
            // The new tokens go to the cache here. The event posted next reaches the getInstance
            // subscriber, which writes the cache again and updates the LiveData holders.
            SharedCacheUtils.getInstance(BaseApplication.context).setAccessToken(result.access_token)
            SharedCacheUtils.getInstance(BaseApplication.context).setRefreshToken(result.refresh_token)
            //通知各个页面刷新接口
            RxBus.getInstance().post(TokenRefreshEvent(result))
        } else {
            ToastUtils.show("")
            //清除缓存信息操作
            SharedCacheUtils.getInstance(BaseApplication.context).loginOut()
            WebStorage.getInstance().deleteAllData()
            RxBus.getInstance().post(TokenRefreshEvent())
            // For 426 the body is parsed as JSON. A message such as "msg:abc" becomes "abc", is
            // posted on the "signOut" channel, and the app navigates to /app/main. replace removes
            // every "msg:" occurrence, not only the prefix. A message without the prefix, or a
            // body that is not JSON, leads to the login page instead.
            if (response.code() == 426) {
                val responseString = response.body()!!.string()
                LogUtils.log("response$responseString")
                try {
                    val jsonObject = JSONObject(responseString)
                    val message = jsonObject.optString("message")
                    if (message.startsWith("msg:")) {
                        val content = message.replace("msg:", "")
                        LiveEventBus.get<String>("signOut").post(content)
                        ARouter.getInstance().build("/app/main").navigation()
                    } else {
                        toLoginPage()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    toLoginPage()
                }

            } else {
                toLoginPage()
            }
        }

    }

    /**
     * token 刷新同步结果
     */
    fun refreshToken(accessToken: String, refreshToken: String) {
        // Called by the RxBus subscriber after a successful refresh. The cache is written before
        // the holders are posted, and holders that were never created are created here so later
        // observers receive the new tokens.
        SharedCacheUtils.getInstance(BaseApplication.context).setAccessToken(accessToken)
        SharedCacheUtils.getInstance(BaseApplication.context).setRefreshToken(refreshToken)
        if (mAccessToken == null) {
            mAccessToken = MutableLiveData()
        }
        mAccessToken!!.postValue(accessToken)
        if (mRefreshToken == null) {
            mRefreshToken = MutableLiveData()
        }
        mRefreshToken!!.postValue(refreshToken)
    }

    fun loginTo(userId: String) {
        // Runs on GlobalScope, so the call is not tied to any screen's lifecycle. Only the request
        // runs on Dispatchers.IO. Any exception, including a network failure, is reported only as
        // a toast with its message.
        GlobalScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    val api = ApiClient.create<TokenProviders.Api>(Api::class.java, Api::loginTo)
                    val map = HashMap<String, String?>()
                    map["grant_type"] = "refresh_token"
                    map["refresh_token"] = refreshTokenValue
                    map["scope"] = "server"
                    api.loginTo(userId).data
                }
                // A null data field leaves every stored value unchanged. Otherwise the new tokens
                // and a true login flag go to the cache first, then to the holders.
                result?.let {
                    SharedCacheUtils.getInstance(BaseApplication.context).setAccessToken(it.access_token)
                    SharedCacheUtils.getInstance(BaseApplication.context).setRefreshToken(it.refresh_token)
                    SharedCacheUtils.getInstance(BaseApplication.context).setLogin(true)
                    if (mAccessToken == null) {
                        mAccessToken = MutableLiveData()
                    }
                    mAccessToken!!.postValue(it.access_token)
                    if (mRefreshToken == null) {
                        mRefreshToken = MutableLiveData()
                    }
                    mRefreshToken!!.postValue(it.refresh_token)
                    if (mLoginStatus == null) {
                        mLoginStatus = MutableLiveData()
                    }
                    mLoginStatus!!.postValue(true)

                }
            } catch (e: Exception) {
                ToastUtils.show(e.message)
            }
        }
    }


    /**
     * Posts empty strings rather than null. After dispatch, accessTokenValue and refreshTokenValue
     * therefore return "" instead of falling back to the cache. Login status observers receive
     * false.
     */
    fun loginOut() {
        SharedCacheUtils.getInstance(BaseApplication.context).loginOut()
        //清除缓存信息操作
        WebStorage.getInstance().deleteAllData()
        //触发refreshToken监听
        if (mRefreshToken == null) {
            mRefreshToken = MutableLiveData()
        }
        mRefreshToken!!.postValue("")
        //触发accessToken监听
        if (mAccessToken == null) {
            mAccessToken = MutableLiveData()
        }
        mAccessToken!!.postValue("")
        //发送退出登录监听
        if (mLoginStatus == null) {
            mLoginStatus = MutableLiveData()
        }
        mLoginStatus!!.postValue(false)
    }

    /**
     * 重新登录操作
     */
    fun reLogin() {
        // Only navigates to the login page and does not clear any stored session data.
        toLoginPage()

    }

    private fun toLoginPage() {
        ARouter.getInstance().build("/app/login").navigation()
    }

    /**
     * 登录成功
     * @param accessToken 新的access_token
     * @param refreshToken  新的refresh_token
     */
    fun loginSuccess(account: String?, accessToken: String, refreshToken: String) {
        // Unlike loginTo, this runs synchronously on the caller's thread and also stores the
        // account. The cache is updated before the holders, in the same order as the other
        // writers.
        SharedCacheUtils.getInstance(BaseApplication.context).setUserAccount(account)
        SharedCacheUtils.getInstance(BaseApplication.context).setAccessToken(accessToken)
        SharedCacheUtils.getInstance(BaseApplication.context).setRefreshToken(refreshToken)
        SharedCacheUtils.getInstance(BaseApplication.context).setLogin(true)
        if (mAccessToken == null) {
            mAccessToken = MutableLiveData()
        }
        mAccessToken!!.postValue(accessToken)
        if (mRefreshToken == null) {
            mRefreshToken = MutableLiveData()
        }
        mRefreshToken!!.postValue(refreshToken)
        if (mLoginStatus == null) {
            mLoginStatus = MutableLiveData()
        }
        mLoginStatus!!.postValue(true)
    }

    companion object {

        @JvmStatic
        private var sInstance: TokenProviders? = null

        /**
         * The first call creates the instance and registers the RxBus subscription exactly once.
         * Later calls return the same instance without subscribing again.
         */
        @JvmStatic
        fun getInstance(): TokenProviders {
            if (sInstance == null) {
                sInstance = TokenProviders()
                //只需要注册一次
                RxBus.getInstance()
                        .toObservable(TokenRefreshEvent::class.java)
                        .subscribe { tokenRefreshEvent ->
                            // 刷新失败时退出登录，成功时同步新的 token
                            val result = tokenRefreshEvent.result
                            // A TokenRefreshEvent without a result means the refresh failed, so
                            // the session is cleared.
                            if (result == null) {
                                sInstance!!.loginOut()
                            } else {
                                // Null tokens in a successful result are stored as empty strings.
                                sInstance!!.refreshToken(result.access_token ?: "", result.refresh_token ?: "")
                            }
                        }
            }
            return sInstance!!
        }
    }

}
