package com.telveria.ykt

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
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
        // Runs before any app code reads the hosts.
        StandInServer.pointAppAtServer()
        val app = RuntimeEnvironment.getApplication()
        // A blank -Dscreen counts as unset. The order is the property, then the manifest launcher,
        // then DEFAULT_SCREEN.
        val screen = System.getProperty("screen")?.takeIf { it.isNotBlank() }
            ?: launcher(app)
            ?: DEFAULT_SCREEN
        val cls = Class.forName(screen)
        val root: View = if (DialogFragment::class.java.isAssignableFrom(cls)) {
            // A dialog needs an activity to show in: a bare one plays that part.
            val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            // The dialog class needs a public no-argument constructor.
            val dialog = cls.getDeclaredConstructor().newInstance() as DialogFragment
            dialog.show(host.supportFragmentManager, screen)
            // show commits through a fragment transaction; without running the looper, dialog
            // would still be null.
            idle()
            dialog.dialog!!.window!!.decorView
        } else {
            // the manifest's launcher is started as Android starts it; the activities the app then
            // asks for (the start screen's countdown opens the main screen) are started in turn
            var intent = if (cls.name == launcher(app)) app.packageManager.getLaunchIntentForPackage(app.packageName)!! else Intent(app, cls)
            var activity: Activity
            do {
                @Suppress("UNCHECKED_CAST")
                activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
                idle()
                // nextStartedActivity hands out each started intent once. The loop ends at the
                // first activity that starts nothing, and that activity is the one captured.
                intent = shadowOf(app).nextStartedActivity ?: break
            } while (true)
            // a dialog the screen shows (the privacy terms on a first start) is what is seen
            (activity as? FragmentActivity)?.supportFragmentManager?.fragments?.filterIsInstance<DialogFragment>()
                ?.lastOrNull { it.dialog?.isShowing == true }?.dialog?.window?.decorView ?: activity.window.decorView
        }
        println("== $screen")
        printTexts(root)
        val out = File("target/screens/${cls.simpleName}.png")
        out.parentFile!!.mkdirs()
        // createBitmap throws for a zero width or height, so an unlaid-out view still gets a 1×1
        // image.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // PNG is lossless, so the quality value of 100 has no effect.
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== saved ${out.path}")
    }

    private fun launcher(app: Application): String? =
        app.packageManager.getLaunchIntentForPackage(app.packageName)?.component?.className

    private fun idle() {
        // Ten steps of 500 ms advance the main looper by 5 s of simulated time.
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) }
    }

    private fun printTexts(view: View) {
        // An INVISIBLE or GONE view hides its whole subtree from the output.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println(view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }

    companion object {
        /** Shown when the manifest names no launcher. */
        const val DEFAULT_SCREEN = "com.telveria.ykt.common.dialog.CommonDialog"
    }
}
