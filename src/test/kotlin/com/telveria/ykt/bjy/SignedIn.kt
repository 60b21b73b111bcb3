package com.telveria.ykt.bjy

import androidx.lifecycle.MutableLiveData
import com.telveria.ykt.base.utils.AppPreferences
import com.telveria.ykt.common.provider.LoadingViewModel
import com.telveria.ykt.login.auth.AuthInterceptor
import com.telveria.ykt.network.NetWork
import org.robolectric.RuntimeEnvironment
import stubserver.CoreEndpoints
import stubserver.StubServer

/**
 * Signs the seed user in with a token pair of the core's token issue, and registers the "token"
 * AuthInterceptor over the login session's part it uses (the two token LiveData and clear()).
 */
object SignedIn {

    private class Session(access: String, refresh: String) : LoadingViewModel {
        val access = MutableLiveData(access)
        val refresh = MutableLiveData(refresh)
        override fun getTitleLiveData() = access
        override fun getContentLiveData() = refresh
        override fun getLoadingLiveData() = MutableLiveData(true)
        override fun clear() {
            AppPreferences.getInstance(RuntimeEnvironment.getApplication()).clearLoginInfo()
        }
        override fun load() {}
        override fun onRefresh() {}
        override fun onLoadMore() {}
        override fun onMessage(message: String) {}
    }

    fun asSeedUser(server: StubServer) {
        val app = RuntimeEnvironment.getApplication()
        val prefs = AppPreferences.getInstance(app)
        val pair = CoreEndpoints.issue(server.store(), "1")
        prefs.accessToken = pair["access_token"] as String
        prefs.refreshToken = pair["refresh_token"] as String
        NetWork.registInterceptor("token",
            AuthInterceptor("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", app, Session(prefs.accessToken, prefs.refreshToken)))
    }
}
