/*
 * Manages the login session as a singleton. It keeps the access token, the refresh token and the
 * logged-in flag in LiveData seeded from AppPreferences, and hands them out through the
 * LoadingViewModel getters. load() refreshes the tokens with a blocking OAuth refresh_token POST,
 * at most once per interval. On success it saves the new tokens; on failure it clears the session
 * and then either posts a signOut event or reopens the one-click login flow. onMessage switches
 * the session to another user through Retrofit, and construction registers the named interceptors
 * that NetWork requests use.
 */
package com.telveria.ykt.login.di

import android.util.Base64
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telveria.ykt.base.app.BaseApplication
import com.telveria.ykt.base.context.AppEnvironment
import com.telveria.ykt.base.entity.BaseEntity
import com.telveria.ykt.base.utils.AppPreferences
import com.telveria.ykt.base.utils.log.LogUtils
import com.telveria.ykt.base.widget.toast.ToastUtils
import com.telveria.ykt.common.provider.CoroutineHelper
import com.telveria.ykt.common.provider.LoadingViewModel
import com.telveria.ykt.login.auth.AuthInterceptor
import com.telveria.ykt.login.ui.login.OneClickLoginHelper
import com.telveria.ykt.network.BaseAuthInterceptor
import com.telveria.ykt.network.NetWork
import com.telveria.ykt.network.TokenRefreshResult
import com.telveria.ykt.network.interceptor.Interceptors
import com.tencent.smtt.sdk.WebStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import org.json.JSONObject
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LoginProvide @Inject constructor() : CoroutineHelper(), LoadingViewModel {
    /**
     * Time of the last refresh attempt in epoch milliseconds; 0 means the first load() always
     * proceeds.
     */
    private var lastRefreshTime:Long=0
    /**
     * Lazy, so the helper is only built on the first onRefresh or onLoadMore; it receives this
     * instance.
     */
    val loginViewModel: OneClickLoginHelper by lazy { OneClickLoginHelper(this) }

    /**
     * Read from preferences on first access only; after that, this class keeps it current with
     * postValue.
     */
    val accessTokenLiveData: MutableLiveData<String> by lazy { MutableLiveData(AppPreferences.getInstance(BaseApplication.context).accessToken) }

    val refreshTokenLiveData: MutableLiveData<String> by lazy { MutableLiveData(AppPreferences.getInstance(BaseApplication.context).refreshToken) }

    val loggedInLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData(AppPreferences.getInstance(BaseApplication.context).isLogin) }

    /**
     * Throttle window in milliseconds. Example: a load() at t=0 runs, and another at t=30000
     * returns at once because 30000 < 60000.
     */
    private var refreshIntervalMs = 60000

    /**
     * The LoadingViewModel slots are reused here: title carries the access token, content the
     * refresh token, and loading the logged-in flag.
     */
    override fun getTitleLiveData(): MutableLiveData<String> {
        return accessTokenLiveData
    }

    override fun getContentLiveData(): MutableLiveData<String> {
        return refreshTokenLiveData
    }

    override fun getLoadingLiveData(): MutableLiveData<Boolean> {
        return loggedInLiveData
    }

    /**
     * navigateToLogin and redirectToLogin both end here, so "go to login" means starting the
     * one-click auth helper.
     */
    override fun onRefresh() {
        loginViewModel.initAuthHelper()
    }

    override fun load() {
        if (System.currentTimeMillis() - lastRefreshTime < refreshIntervalMs) {
            return
        }
        // The time is stamped before the request, so a failed or throwing call still blocks
        // retries for the full window.
        lastRefreshTime = System.currentTimeMillis()
        val stringMap: MutableMap<String, String> = HashMap()
        stringMap["grant_type"] = "refresh_token"
        // The refresh token comes from preferences, not from refreshTokenLiveData, so it reflects
        // the last saved value even before a posted update lands.
        stringMap["refresh_token"] = AppPreferences.getInstance(BaseApplication.context).refreshToken
        stringMap["scope"] = "server"
        val formBodyBuilder: FormBody.Builder = FormBody.Builder()
        for (key in stringMap.keys) {
            val value:String = stringMap[key]!!
            formBodyBuilder.add(key, value)
        }
        // 设置授权头
        val credentials = "YOUR_CLIENT_ID:YOUR_CLIENT_SECRET"
        val encoded: ByteArray = credentials.toByteArray(Charsets.UTF_8)
        // NO_WRAP keeps the encoded credentials on one line, which a single HTTP header value
        // requires.
        val encodedAuthHeader = "Basic " + Base64.encodeToString(encoded, Base64.NO_WRAP)

        val okHttpClient: OkHttpClient = OkHttpClient()
        val request: Request =
            Request.Builder()
                .header("Authorization", encodedAuthHeader)
                .header("Accept-Language", "")
                .url(AppEnvironment.getInstance().apiUrl + "api/auth/oauth/token?grant_type=refresh_token").post(formBodyBuilder.build()).build()
        // execute() is synchronous, so load() blocks its calling thread until the server answers.
        val response: Response = okHttpClient.newCall(request).execute()
        // Only exactly 200 counts as success; any other status, including other 2xx codes, takes
        // the failure path.
        if (response.code() == 200) {
            val str = response.body()!!.string()
            val response = Gson().fromJson(str,TokenRefreshResult::class.java)
            // saveTokens updates both tokens but leaves the isLogin flag untouched.
            saveTokens(response.access_token, response.refresh_token)
        }else{
            ToastUtils.show("")
            // Runs before the status is inspected, so every failure wipes the stored session and
            // resets all three LiveData values.
            clear()
            if(response.code() == 426){//禁止登录异常拦截
                val str = response.body()!!.string()
                LogUtils.d("response$str")

                try {
                    val jsonObject = JSONObject(str)
                    val messageJson = jsonObject.optString("message")
                    // Example: the message "msg:account disabled" posts "account disabled" on
                    // signOut and opens /main/main. Any other message, or a body that is not JSON,
                    // opens the login flow instead.
                    if (messageJson.startsWith("msg:")) {
                        val data = messageJson.replace("msg:", "")
                        LiveEventBus.get<String>("signOut").post(data)
                        ARouter.getInstance().build("/main/main").navigation()
                    } else {
                        navigateToLogin()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    navigateToLogin()
                }
            }else{
                navigateToLogin()
            }

        }
    }

    /**
     * Preferences are written first, then LiveData is updated with postValue, which may be called
     * from any thread; observers receive the value later on the main thread.
     */
    fun saveTokens(accessToken: String?, refreshToken: String?) {
        AppPreferences.getInstance(BaseApplication.context).accessToken = accessToken
        AppPreferences.getInstance(BaseApplication.context).refreshToken = refreshToken
        accessTokenLiveData.postValue(accessToken)
        refreshTokenLiveData.postValue(refreshToken)
    }

    /**
     * Exchanges the current access token for a session of userId. The call runs on the IO
     * dispatcher, and on non-null data it persists both tokens, marks the user logged in and posts
     * all three values. Null data leaves the state unchanged, and exceptions only show their
     * message as a toast.
     */
    override fun onMessage(userId: String) {

        launch({
            try {
                val tokenBean = withContext(Dispatchers.IO) {
                    val provide = NetWork.create(Api::class.java, Api::loginTo)
                    val map = HashMap<String, String?>()

                    map["grant_type"] = "refresh_token"
                    map["refresh_token"] = refreshTokenLiveData.value
                    map["scope"] = "server"
                    // The current access token is sent as the "token" header; data is taken from
                    // BaseEntity and may be null.
                    provide.loginTo(accessTokenLiveData.value, userId).data
                }
                tokenBean?.run {
                    AppPreferences.getInstance(BaseApplication.context).accessToken = access_token
                    AppPreferences.getInstance(BaseApplication.context).refreshToken = refresh_token
                    AppPreferences.getInstance(BaseApplication.context).isLogin = true
                    accessTokenLiveData.postValue(access_token)
                    refreshTokenLiveData.postValue(refresh_token)
                    loggedInLiveData.postValue(true)
                }
            } catch (e: Exception) {
                ToastUtils.show(e.message)
            }
        }) {

        }
    }


    /**
     * Empty strings, not null, are posted for the tokens, so observers always see a non-null value
     * after logout.
     */
    override fun clear() {
        AppPreferences.getInstance(BaseApplication.context).clearLoginInfo()
        WebStorage.getInstance().deleteAllData()
        refreshTokenLiveData.postValue("")
        accessTokenLiveData.postValue("")
        loggedInLiveData.postValue(false)
    }

    /**
     * Public entry to the same login flow that the failure paths of load() use.
     */
    fun redirectToLogin() {
        navigateToLogin()
    }

    private fun navigateToLogin() {
        onRefresh()
    }



    /**
     * Dismisses the one-click auth page through the helper.
     */
    override fun onLoadMore() {
        loginViewModel.hideAuthPage()
    }

    companion object{

    }

    init {
        NetWork.registInterceptor(
            "token",
            AuthInterceptor("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", BaseApplication.context, this)
        )
        NetWork.registInterceptor("auth", BaseAuthInterceptor("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", BaseApplication.context))
    }

    /**
     * Retrofit service that NetWork.create builds; each method goes through the "auth"
     * interceptor.
     */
    interface Api{
        @Interceptors("auth")
        @Multipart
        @POST("api/auth/oauth/token")
        suspend fun refreshToken(
            @PartMap body: Map<String,@JvmSuppressWildcards  RequestBody?>,
            @Query("grant_type") grant_type: String
        ):TokenRefreshResult

        /**
         * Switches the session to the user in the path and returns fresh tokens wrapped in
         * BaseEntity.
         */
        @Interceptors("auth")
        @POST("api/auth/login/to/{userId}")
        suspend fun loginTo(
            @Header("token")token: String?,
            @Path("userId")userId: String):BaseEntity<TokenRefreshResult>

    }


}
