package com.telveria.ykt.study

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.core.content.FileProvider
import com.telveria.ykt.StandInServer
import com.telveria.ykt.app.App
import com.telveria.ykt.base.utils.AppPreferences
import com.telveria.ykt.main.ui.main.MainActivity
import com.telveria.ykt.study.ui.lessondownload.CustomDownloadService
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.CoreEndpoints
import stubserver.StubServer
import java.time.Duration

/**
 * What the screen tests of the Hilt screens share, under the real App and its graph: a user signed
 * in as a finished login leaves the app, the screen that a route or an intent opened started as
 * Android starts it, and waiting for the app's calls to the stand-in server.
 */
object ScreenTestSupport {

    val app: Application get() = RuntimeEnvironment.getApplication()

    /** The main screen a signed-in test starts on, as the start chain leaves the app. */
    lateinit var home: MainActivity

    /**
     * The app pointed at the stand-in server. Each test is a new start of the app, while the JVM
     * keeps the once-per-process setups: ARouter is handed this test's application and the
     * download service sets up again for this test's storage.
     */
    fun start(): StubServer {
        val server = StandInServer.pointAppAtServer()
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
        CustomDownloadService.initialized = false
        return server
    }

    /**
     * The user's token pair and id in the preferences that the interceptors and the login state
     * read; with [atHome], the main screen started, whose injection makes the graph's login
     * session (the "token" interceptor).
     */
    fun signIn(id: String = "1", atHome: Boolean = true): StubServer {
        val server = start()
        val prefs = AppPreferences.getInstance(app)
        val pair = CoreEndpoints.issue(server.store(), id)
        prefs.accessToken = pair["access_token"] as String
        prefs.refreshToken = pair["refresh_token"] as String
        prefs.id = id
        prefs.isLogin = true
        // the privacy terms agreed to on an earlier start: the modules that wait for it start
        prefs.setShowPrivacy(true)
        (app as App).startModule()
        if (atHome) home = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        return server
    }

    private val ids = java.util.concurrent.atomic.AtomicInteger(8400)

    /** A new user of the stand-in server (so the seed's rows stay as they are), signed in; its id and phone. */
    fun newUser(): Pair<String, String> {
        val server = StandInServer.pointAppAtServer()
        val id = ids.incrementAndGet().toString()
        val phone = "1390000$id"
        server.store().insert("users", com.google.gson.JsonParser.parseString(
            """{"id":"$id","sysUser":{"userId":$id,"username":"$phone","phone":"$phone"},"student":{},"subUserList":[],"roles":[],"permissions":[],"extraInfo":{}}"""
        ).asJsonObject)
        signIn(id)
        AppPreferences.getInstance(app).setPhone(phone)
        return id to phone
    }

    /** Adds a row of [id]'s own to [table]. */
    fun insert(id: String, table: String, json: String) {
        val row = com.google.gson.JsonParser.parseString(json).asJsonObject
        row.addProperty("userId", id.toInt())
        StandInServer.server.store().insert(table, row)
    }

    /** The next screen [from] (or the application, for a route) asked for, checked to be [type] and started with its intent. */
    fun <A : Activity> opened(type: Class<A>, from: Activity? = null): A {
        val intent = (if (from != null) shadowOf(from).nextStartedActivity else shadowOf(app).nextStartedActivity)
            ?: throw AssertionError("nothing opened, ${type.simpleName} expected")
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Runs the main looper until [done] holds, or fails after 20 seconds. */
    fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what (last toast: ${org.robolectric.shadows.ShadowToast.getTextOfLatestToast()})")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Lays [view] out at a phone's size, so a list's rows stand as children. */
    fun <V : View> laidOut(view: V): V {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
        return view
    }

    /** FileProvider keeps the folders of the first app in this JVM that used it; this test's app has its own. */
    fun forgetFileProviderFolders() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }
}
