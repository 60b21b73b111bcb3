package com.telveria.ykt.study

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telveria.ykt.StandInServer
import com.telveria.ykt.base.utils.AppPreferences
import com.telveria.ykt.common.provider.LoadingViewModel
import com.telveria.ykt.login.auth.AuthInterceptor
import com.telveria.ykt.network.NetWork
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.CoreEndpoints
import stubserver.StubServer

/** The seed student (id 1) signed in against the stand-in server, and waits on the main looper. */
object StudyTestSupport {

    val server: StubServer get() = StandInServer.server

    /**
     * Carries the token pair in the title and content live data, which are the slots handed to
     * AuthInterceptor.
     */
    private class Session(access: String, refresh: String) : LoadingViewModel {
        val access = MutableLiveData(access)
        val refresh = MutableLiveData(refresh)
        override fun getTitleLiveData() = access
        override fun getContentLiveData() = refresh
        override fun getLoadingLiveData() = MutableLiveData(true)
        override fun clear() {}
        override fun load() {}
        override fun onRefresh() {}
        override fun onLoadMore() {}
        override fun onMessage(message: String) {}
    }

    /** Points the app at the stand-in server and signs the seed user in, as the login part leaves it. */
    fun login(): AppPreferences {
        StandInServer.pointAppAtServer()
        val app = RuntimeEnvironment.getApplication()
        val prefs = AppPreferences.getInstance(app)
        val pair = CoreEndpoints.issue(server.store(), "1")
        prefs.accessToken = pair["access_token"] as String
        prefs.refreshToken = pair["refresh_token"] as String
        prefs.id = "1"
        // Registered under "token" with the pair written just above, so the study calls carry
        // these tokens.
        NetWork.registInterceptor("token",
            AuthInterceptor("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", app, Session(prefs.accessToken, prefs.refreshToken)))
        return prefs
    }

    /** Runs the main looper until [done] holds, or fails after 15 seconds. */
    fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            // idle runs only the tasks already due; unlike idleFor, it does not move the looper's
            // clock on.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The next value [data] takes after the call, once [accept] holds for it. */
    fun <T> await(data: LiveData<T>, what: String, accept: (T) -> Boolean = { true }): T {
        // A null value counts as not yet, and [accept] filters out stale values.
        waitFor(what) { data.value?.let(accept) == true }
        // This is non-null here, since the check just passed.
        return data.value!!
    }
}
