package com.telveria.ykt.network

import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import com.telveria.ykt.StandInServer
import com.telveria.ykt.base.context.DataContext
import com.telveria.ykt.base.utils.AppPreferences
import com.telveria.ykt.login.auth.AuthInterceptor
import com.telveria.ykt.login.di.LoginProvide
import com.telveria.ykt.user.api.UserApis
import com.telveria.ykt.user.data.bean.StudentInfo
import com.telveria.ykt.network.interceptor.SignInterceptor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import stubserver.CoreEndpoints

/**
 * The core's network chain against the stand-in server: NetWork's services with the "token"
 * AuthInterceptor and the SignInterceptor (which finds no sign code here and sends requests unsigned),
 * answers read through the retrofit {} data-source DSL.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkTest {

    private val server = StandInServer.pointAppAtServer()
    private val prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication())

    /** Logs in as the seed user with a token pair that expires at [expiresAt]. */
    private fun login(expiresAt: Long = Long.MAX_VALUE): LoginProvide {
        val pair = CoreEndpoints.issue(server.store(), "1")
        val access = pair["access_token"] as String
        // expiresAt 0 makes the access token already expired on the server, so the first call
        // needs a refresh. The default Long.MAX_VALUE never expires.
        server.store().find("tokens", "access_token", access).addProperty("expiresAt", expiresAt)
        prefs.accessToken = access
        prefs.refreshToken = pair["refresh_token"] as String
        // The login session registers itself with AuthInterceptor as the "token" interceptor.
        return LoginProvide()
    }

    private class Outcome {
        var data: StudentInfo? = null
        var fail: Triple<String, Int, Throwable?>? = null
    }

    /** Student info through retrofit {}, as a data source asks for it; runs the main looper until it ends. */
    private fun fetchStudentInfo(service: () -> UserApis = { NetWork.create(UserApis::class.java, UserApis::getStudentInfo) }): Outcome {
        val outcome = Outcome()
        // MainScope delivers onSuccess and onFail on the main looper, which is why the loop below
        // idles it.
        val scope = MainScope()
        scope.retrofit<StudentInfo> {
            // The call runs on IO, off the main looper that the loop drives.
            api = scope.async(Dispatchers.IO) { service().getStudentInfo() }
            onSuccess { outcome.data = it }
            onFail { msg, code, e -> outcome.fail = Triple(msg, code, e) }
        }
        val end = System.currentTimeMillis() + 20_000
        while (outcome.data == null && outcome.fail == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // One more idle runs work posted after the outcome was set, such as live data updates,
        // before the caller checks.
        shadowOf(Looper.getMainLooper()).idle()
        scope.cancel()
        return outcome
    }

    @Test
    fun unsignedRequestIsAcceptedAndItsDataReachesOnSuccess() {
        val session = login()
        val url = DataContext.getInstance().baseURL
        val sign = SignInterceptor(url)
        val auth = AuthInterceptor("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", RuntimeEnvironment.getApplication(), session)
        val outcome = fetchStudentInfo { ServiceGenerator.createService(UserApis::class.java, url, auth, sign)!! }
        assertNull(outcome.fail)
        // the stand-in answers no sign code (its key is hidden), so the request went unsigned
        assertNull(sign.signCodeValue)
        assertEquals("实验小学", outcome.data!!.student.school)
        assertEquals("13800000001", outcome.data!!.sysUser.username)
    }

    @Test
    fun expiredTokenIsRefreshedAndTheCallRetried() {
        val session = login(expiresAt = 0)
        val expired = prefs.accessToken
        val outcome = fetchStudentInfo()
        assertNull(outcome.fail)
        assertEquals("实验小学", outcome.data!!.student.school)
        val row = server.store().find("tokens", "access_token", prefs.accessToken)
        assertNotNull(row)
        assertTrue(prefs.accessToken != expired)
        // The server's new pair reaches both the prefs and the session's live data.
        assertEquals(row.get("refresh_token").asString, prefs.refreshToken)
        assertEquals(prefs.accessToken, session.getTitleLiveData().value)
        assertEquals(prefs.refreshToken, session.getContentLiveData().value)
    }

    @Test
    fun aCallJustAfterARefreshIsSentWithTheNewToken() {
        val session = login(expiresAt = 0)
        val url = DataContext.getInstance().baseURL
        val auth = AuthInterceptor("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", RuntimeEnvironment.getApplication(), session)
        val service = ServiceGenerator.createService(UserApis::class.java, url, auth, SignInterceptor(url))!!
        // both calls end before the main looper hands the refreshed token to the session's live data
        runBlocking { service.getStudentInfo() }
        val second = runBlocking { service.getStudentInfo() }
        assertEquals("实验小学", second.data!!.student.school)
    }

    @Test
    fun unknownRefreshTokenEndsTheLoginAndTheCallFails() {
        ARouter.init(RuntimeEnvironment.getApplication()) // as the app does at start; its navigation follows a failed refresh
        val session = login(expiresAt = 0)
        // Swaps in a refresh token the server does not know, so the refresh is refused.
        session.getContentLiveData().value = "unknown-refresh"
        val outcome = fetchStudentInfo()
        assertNull(outcome.data)
        // onFail gets code -1 and the original HttpException, which carries 401.
        assertEquals(-1, outcome.fail!!.second)
        assertEquals(401, (outcome.fail!!.third as HttpException).code())
        // A failed refresh clears both tokens and the session's title.
        assertEquals("", prefs.accessToken)
        assertEquals("", prefs.refreshToken)
        assertEquals("", session.getTitleLiveData().value)
    }
}
