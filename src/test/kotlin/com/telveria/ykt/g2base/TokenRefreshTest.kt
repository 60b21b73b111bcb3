/*
 * Each test signs the seed user in through login, which writes a token pair into both the server
 * store and SharedCacheUtils and sets the access token's expiry in the store. It then makes a real
 * call and checks the cache, the store and RxBus. Requests go either through Network.getApis or
 * through a client built here around TokenInterceptor, with a counting interceptor after it.
 * TokenProviders is checked separately by comparing its LiveData and values with the cache.
 */
package com.telveria.ykt.g2base

import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import com.telveria.ykt.StandInServer
import com.telveria.ykt.base.context.AppEnvironment
import com.telveria.ykt.base.event.RxBus
import com.telveria.ykt.framework.provider.TokenProviders
import com.telveria.ykt.framework.utils.SharedCacheUtils
import com.telveria.ykt.network.Network
import com.telveria.ykt.network.TokenInterceptor
import com.telveria.ykt.network.entity.ReLogin
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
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
 * The G2 token rules: Network's TokenInterceptor refreshes an expired access token with the
 * stored refresh token and resends the call; a refused refresh ends the login. TokenProviders'
 * own refresh stores the new pair and hands it to its LiveData.
 */
@RunWith(RobolectricTestRunner::class)
class TokenRefreshTest {

    private val server = StandInServer.pointAppAtServer()
    private val app = RuntimeEnvironment.getApplication()
    private val cache = SharedCacheUtils.getInstance(app)

    /** Signs the seed user in with a token pair whose access token expires at [expiresAt]. */
    private fun login(expiresAt: Long): String {
        val pair = CoreEndpoints.issue(server.store(), "1")
        val access = pair["access_token"] as String
        // The expiry is written onto the stored token row, so 0 makes the access token expired and
        // Long.MAX_VALUE keeps it valid.
        server.store().find("tokens", "access_token", access).addProperty("expiresAt", expiresAt)
        cache.setAccessToken(access)
        cache.setRefreshToken(pair["refresh_token"] as String)
        cache.setLogin(true)
        return access
    }

    @Test
    fun expiredTokenIsRefreshedAndTheCallResent() {
        val expired = login(expiresAt = 0)

        // With expiresAt 0 the first request is refused; the pair is renewed, the call is resent
        // and check unwraps the user data from the answer.
        val user = Network.getApis(app).getUserInfo("Android", "3.0.2").compose(Network.check()).blockingFirst()

        assertEquals("13800000001", user.sysUser.username)
        assertNotEquals(expired, cache.accessToken)
        val row = server.store().find("tokens", "access_token", cache.accessToken)
        assertNotNull(row)
        assertEquals(row.get("refresh_token").asString, cache.refreshToken)
        assertTrue(cache.isLogin)
    }

    @Test
    fun aCallAnsweredAfterAnotherCallRefreshedTheTokenIsSentOnce() {
        login(expiresAt = Long.MAX_VALUE)
        var sent = 0
        // The counting interceptor sits after TokenInterceptor, so it sees every request
        // TokenInterceptor sends on, any resend included.
        val client = OkHttpClient.Builder()
            .addInterceptor(TokenInterceptor("android", "android2019", app))
            .addInterceptor { chain ->
                sent++
                login(expiresAt = Long.MAX_VALUE) // another call renews the pair while this one is on its way
                chain.proceed(chain.request())
            }
            .build()

        // sent must stay at 1, because the pair renewed while the call was out must not make
        // TokenInterceptor send the call again.
        client.newCall(Request.Builder().url(AppEnvironment.getInstance().baseUrl + "admin/user/info?clientType=Android&version=3.0.2").build()).execute().use {
            assertEquals(200, it.code())
        }
        assertEquals(1, sent)
    }

    @Test
    fun refusedRefreshPostsReLoginAndTheCallFails() {
        login(expiresAt = 0)
        cache.setRefreshToken("unknown-refresh")
        val relogins = RxBus.getInstance().toObservable(ReLogin::class.java).test()

        // test() subscribes, and awaitDone blocks this thread for up to 20 seconds until the call
        // ends.
        val error = Network.getApis(app).getUserInfo("Android", "3.0.2").test().awaitDone(20, java.util.concurrent.TimeUnit.SECONDS).errors()
        // Drains the main looper so anything the failure posted there has run before the login
        // flag and the ReLogin count are read.
        shadowOf(Looper.getMainLooper()).idle()

        // The call fails with the server's 401 rather than with a retried result.
        assertEquals(401, (error.single() as HttpException).code())
        assertFalse(cache.isLogin)
        relogins.assertValueCount(1)
    }

    @Test
    fun providersRefreshStoresTheNewPairAndFailureLogsOut() {
        ARouter.init(app) // the failed refresh navigates to the login page, as in the app
        val providers = TokenProviders.getInstance()
        login(expiresAt = Long.MAX_VALUE)
        val oldRefresh = cache.refreshToken

        // The main looper is idled so results delivered on the main thread are in place before the
        // checks.
        providers.refreshToken()
        shadowOf(Looper.getMainLooper()).idle()

        assertNotEquals(oldRefresh, cache.refreshToken)
        assertNull(server.store().find("tokens", "refresh_token", oldRefresh))
        assertEquals(cache.accessToken, providers.accessToken.value)
        assertEquals(cache.refreshToken, providers.refreshTokenValue)

        cache.setRefreshToken("unknown-refresh")
        providers.refreshToken()
        shadowOf(Looper.getMainLooper()).idle()

        // A failed refresh empties the cached access token, and the provider reports signed out.
        assertEquals("", cache.accessToken)
        assertFalse(providers.loginStatusValue)
    }
}
