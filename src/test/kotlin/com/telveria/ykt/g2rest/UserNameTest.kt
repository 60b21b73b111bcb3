/*
 * Signs user "1" in by writing a newly issued token pair straight into the app's cache. It then
 * opens the user-name page with a current name and drives it through its data binding. First it
 * checks that clearing the field disables submit; then it submits a new name and reads the result
 * back from the server's own user object, restoring the old name afterwards.
 */
package com.telveria.ykt.g2rest

import android.os.Looper
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.telveria.ykt.UserNameActivityBinding
import com.telveria.ykt.StandInServer
import com.telveria.ykt.framework.utils.SharedCacheUtils
import com.telveria.ykt.ui.username.UserNameActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.CoreEndpoints

/**
 * The user-name page: opened with the current name, it sends the edited one to the stand-in
 * server and closes; an empty name cannot be sent.
 */
@RunWith(RobolectricTestRunner::class)
class UserNameTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun editedNameIsSavedOnTheServer() {
        val server = StandInServer.pointAppAtServer()
        val pair = CoreEndpoints.issue(server.store(), "1")
        // The tokens and login flag go straight into SharedCacheUtils rather than through a
        // sign-in screen.
        SharedCacheUtils.getInstance(app).setAccessToken(pair["access_token"] as String)
        SharedCacheUtils.getInstance(app).setRefreshToken(pair["refresh_token"] as String)
        SharedCacheUtils.getInstance(app).setLogin(true)
        // Keeps a reference to the server's sysUser object. The later assertion reads this same
        // object, so it expects the server to update it in place.
        val sysUser = server.store().find("users", "id", "1").getAsJsonObject("sysUser")
        val before = sysUser.get("username").asString

        val activity = Robolectric.buildActivity(UserNameActivity::class.java,
            UserNameActivity.getIntent(app, "xiaoming")).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The page's layout is data-bound, and its root is the first child of the content frame.
        val binding = DataBindingUtil.findBinding<UserNameActivityBinding>(
            activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        val edit = binding.editName
        assertEquals("xiaoming", edit.text.toString())
        val submit = binding.submitButton

        edit.setText("")
        // Idling lets the binding react to the text change before the button state is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(submit.isEnabled)

        // The try/finally puts the original username back in the store even if an assertion fails.
        try {
            edit.setText("xiaoming2026")
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(submit.isEnabled)
            submit.performClick()
            waitFor { activity.isFinishing }
            assertEquals("用户名修改成功", ShadowToast.getTextOfLatestToast().toString())
            assertEquals("xiaoming2026", sysUser.get("username").asString)
        } finally {
            sysUser.addProperty("username", before)
        }
    }
}
