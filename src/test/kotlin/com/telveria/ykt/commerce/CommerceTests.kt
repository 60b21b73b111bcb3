package com.telveria.ykt.commerce

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Providers$$arouterapi`
import com.alibaba.android.arouter.routes.`ARouter$$Root$$arouterapi`
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.telveria.ykt.StandInServer
import com.telveria.ykt.base.utils.AppPreferences
import com.telveria.ykt.common.provider.LoadingViewModel
import com.telveria.ykt.login.auth.AuthInterceptor
import com.telveria.ykt.network.NetWork
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.CoreEndpoints
import stubserver.StubServer
import java.util.concurrent.atomic.AtomicInteger

/**
 * What the commerce tests share: a signed-in user of their own (so the seed's rows stay as they
 * are), the app's "token" interceptor as the app registers it, the route tables of this part, and
 * waiting for the app's coroutines to answer.
 */
object CommerceTests {

    /**
     * Shared for the whole JVM, so each signIn gets a fresh id (7001, 7002, …) and its rows never
     * mix with another test's.
     */
    private val ids = AtomicInteger(7000)

    /** The signed-in session the app's interceptor and web pages read. */
    class Session(access: String, refresh: String, loggedIn: Boolean = true) : LoadingViewModel {
        val access = MutableLiveData(access)
        val refresh = MutableLiveData(refresh)
        val loading = MutableLiveData(loggedIn)
        // Counts onRefresh calls, so a test can see how often the interceptor asked for a refresh.
        var refreshes = 0
        override fun getTitleLiveData() = access
        override fun getContentLiveData() = refresh
        override fun getLoadingLiveData() = loading
        override fun clear() {}
        override fun load() {}
        override fun onRefresh() { refreshes++ }
        override fun onLoadMore() {}
        override fun onMessage(message: String) {}
    }

    class User(val server: StubServer, val id: String, val phone: String, val session: Session) {
        fun insert(table: String, json: String): JsonObject =
            JsonParser.parseString(json).asJsonObject.also {
                // Every row is tagged with the owner's id, which is what rows() filters on.
                it.addProperty("userId", id.toInt())
                server.store().insert(table, it)
            }

        fun rows(table: String): List<JsonObject> =
            server.store().table(table).map { it.asJsonObject }.filter { it.get("userId").asString == id }
    }

    /** A new user of the stand-in server, signed in on the app's side. */
    fun signIn(): User {
        val server = StandInServer.pointAppAtServer()
        val id = ids.incrementAndGet().toString()
        // Phone is 1390000 plus the id. For id 7001 that gives 13900007001, eleven digits.
        val phone = "1390000$id"
        server.store().insert("users", JsonParser.parseString(
            """{"id":"$id","sysUser":{"userId":$id,"username":"$phone","phone":"$phone"},"student":{},"subUserList":[],"roles":[],"permissions":[],"extraInfo":{}}"""
        ).asJsonObject)
        val pair = CoreEndpoints.issue(server.store(), id)
        val prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication())
        prefs.accessToken = pair["access_token"] as String
        prefs.refreshToken = pair["refresh_token"] as String
        prefs.setId(id)
        prefs.setPhone(phone)
        val session = Session(prefs.accessToken, prefs.refreshToken)
        // The interceptor is handed this Session, so a token refresh it makes lands in the
        // Session's LiveData.
        NetWork.registInterceptor("token", AuthInterceptor("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", RuntimeEnvironment.getApplication(), session))
        return User(server, id, phone, session)
    }

    /** ARouter started as the app starts it, with its own tables (the interceptor service) and this part's route tables. */
    fun routes(vararg roots: IRouteRoot) {
        fun <T> warehouse(name: String): T {
            val field = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField(name)
            field.isAccessible = true
            @Suppress("UNCHECKED_CAST")
            return field.get(null) as T
        }
        // The groups index is filled before ARouter.init, so this part's routes can already be
        // found when it starts.
        val groups = warehouse<MutableMap<String, Class<out IRouteGroup>>>("groupsIndex")
        (roots.toList() + `ARouter$$Root$$arouterapi`()).forEach { it.loadInto(groups) }
        `ARouter$$Providers$$arouterapi`().loadInto(warehouse("providersIndex"))
        ARouter.init(RuntimeEnvironment.getApplication())
        // ARouter starts once per JVM: later tests hand it their own application
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext").apply { isAccessible = true }
            .set(null, RuntimeEnvironment.getApplication())
        val service = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("interceptorService")
        service.isAccessible = true
        // afterInit only runs while no interceptor service exists, that is, the first time
        // routes() runs in this JVM.
        if (service.get(null) == null) {
            Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit").apply { isAccessible = true }.invoke(null)
        }
    }

    /** Runs the main looper until [done] holds (the app's calls go to the server on IO threads). */
    fun until(done: () -> Boolean) {
        // Gives up with "timed out" after 10 seconds.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            // Sleeps between passes so the IO threads can answer.
            Thread.sleep(10)
        }
        // One more pass delivers whatever was posted in the same turn that made done() true.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The next value [data] takes after [action]. */
    fun <T> next(data: LiveData<T>, action: () -> Unit): T {
        val seen = mutableListOf<T>()
        val observer = androidx.lifecycle.Observer<T> { seen += it }
        data.observeForever(observer)
        // observeForever delivers the current value straight away, so it is dropped here and only
        // values caused by action() count.
        seen.clear()
        action()
        until { seen.isNotEmpty() }
        data.removeObserver(observer)
        // Returns the first value after action(), even when more values arrived during the wait.
        return seen.first()
    }
}
