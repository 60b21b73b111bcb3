package com.telveria.ykt

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app as a person would, with Robolectric playing Android and nothing more: the
 * stand-in server, then the manifest's launcher activity (or the class named by -Dscreen=), the
 * main looper run for a while, the screen's visible texts printed and a PNG saved under
 * target/screens/. The README gives the command.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launcher {

    @Test
    fun launch() {
        StandInServer.pointAppAtServer()
        val app = RuntimeEnvironment.getApplication()
        val screen = System.getProperty("screen")?.takeIf { it.isNotBlank() }
            ?: app.packageManager.getLaunchIntentForPackage(app.packageName)?.component?.className
            ?: DEFAULT_SCREEN
        val cls = Class.forName(screen)
        val root: View = if (DialogFragment::class.java.isAssignableFrom(cls)) {
            // A dialog needs an activity to show in: a bare one plays that part.
            val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            val dialog = cls.getDeclaredConstructor().newInstance() as DialogFragment
            dialog.show(host.supportFragmentManager, screen)
            idle()
            dialog.dialog!!.window!!.decorView
        } else {
            @Suppress("UNCHECKED_CAST")
            val activity = Robolectric.buildActivity(cls as Class<Activity>, Intent(app, cls)).setup().get()
            idle()
            activity.window.decorView
        }
        println("== $screen")
        printTexts(root)
        val out = File("target/screens/${cls.simpleName}.png")
        out.parentFile!!.mkdirs()
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== saved ${out.path}")
    }

    private fun idle() {
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) }
    }

    private fun printTexts(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println(view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }

    companion object {
        /** Until the app shell is in, the launcher shows a core screen. */
        const val DEFAULT_SCREEN = "com.telveria.ykt.common.dialog.CommonDialog"
    }
}
