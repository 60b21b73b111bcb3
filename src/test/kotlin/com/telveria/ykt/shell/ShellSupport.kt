package com.telveria.ykt.shell

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.telveria.ykt.StandInServer
import com.telveria.ykt.app.App
import com.telveria.ykt.base.utils.AppPreferences
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.CoreEndpoints
import java.time.Duration

/** What the shell's tests share: the real App, the manifest's launcher, the looper and a sign-in. */
object ShellSupport {

    /**
     * This is a getter, so each read returns the current test's application, never one cached from
     * an earlier test.
     */
    val app: App get() = RuntimeEnvironment.getApplication() as App

    /**
     * Also a getter, so it follows whatever instance AppPreferences holds after freshInstall.
     */
    val prefs: AppPreferences get() = AppPreferences.getInstance(app)

    /**
     * A fresh install: AppPreferences keeps its first application's preferences for the whole JVM,
     * so each test hands it its own (empty) ones.
     */
    fun freshInstall() {
        AppPreferences::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /** The manifest's launcher activity, started as Android starts it. */
    fun launch(): ActivityController<Activity> {
        // The server is set up before the activity is built, so the screen's first calls already
        // reach it.
        StandInServer.pointAppAtServer()
        // ARouter starts once per JVM: a later test's App takes the first one's place
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
        // The !! fails here if the manifest declares no launcher activity.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        // setup takes the activity through create, start, postCreate, resume and visible.
        return Robolectric.buildActivity(cls, intent).setup()
    }

    /** Starts the activity the app last asked Android for, as Android would. */
    fun follow(): ActivityController<Activity> {
        // Reading nextStartedActivity consumes it, so each started activity can be followed only
        // once.
        val intent: Intent = shadowOf(app).nextStartedActivity ?: error("no activity was started")
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup()
    }

    /** Runs the main looper for [ms] of clock time, in small steps. */
    fun idle(ms: Long = 500) {
        var left = ms
        while (left > 0) {
            // Example: ms = 250 idles 100, 100 and then 50 ms. Small steps let each delayed post
            // run at its own time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(minOf(100, left)))
            left -= 100
        }
    }

    /** Runs the main looper until [done] holds (the app's calls go to the server on IO threads). */
    fun until(done: () -> Boolean) {
        // This is wall-clock time, because the server's replies arrive on real threads that the
        // paused looper clock does not drive.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            // The sleep gives the IO threads time to post their results before the next idle.
            Thread.sleep(20)
        }
    }

    /** Signs the seed user in, as the login screen leaves it. */
    fun signIn() {
        // The tokens are issued from the server's own store for user "1", so the server accepts
        // them.
        val pair = CoreEndpoints.issue(StandInServer.server.store(), "1")
        prefs.accessToken = pair["access_token"] as String
        prefs.refreshToken = pair["refresh_token"] as String
        prefs.id = "1"
        prefs.isLogin = true
    }
}
