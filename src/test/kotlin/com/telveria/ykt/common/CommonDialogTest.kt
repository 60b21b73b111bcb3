/*
 * tap() shows a fresh CommonDialog in a new host activity, with a listener that records which
 * callback ran. It then idles the main looper, checks the message and clicks the given button. The
 * test calls it once per button and expects each to produce exactly its own callback and nothing
 * else.
 */
package com.telveria.ykt.common

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.telveria.ykt.common.dialog.CommonDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CommonDialogTest {

    private fun tap(buttonId: Int): List<String> {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val taps = mutableListOf<String>()
        val dialog = CommonDialog.newInstance("确定退出当前账号吗?")
        dialog.setListener(object : CommonDialog.Listener {
            override fun onConfirm() { taps += "confirm" }
            override fun onCancel() { taps += "cancel" }
        })
        dialog.show(host.supportFragmentManager, "common")
        // show commits the fragment asynchronously, so the looper is idled before the dialog and
        // its window exist.
        shadowOf(Looper.getMainLooper()).idle()
        val root = dialog.dialog!!.window!!.decorView
        assertEquals("确定退出当前账号吗?", root.findViewById<TextView>(R.id.tv_dialog_message).text)
        root.findViewById<TextView>(buttonId).performClick()
        // The list holds every callback the click caused, so an extra or missing call changes the
        // asserted list.
        return taps
    }

    @Test
    fun confirmAndCancelReachTheirOwnCallbacks() {
        assertEquals(listOf("confirm"), tap(R.id.tv_dialog_confirm))
        assertEquals(listOf("cancel"), tap(R.id.tv_dialog_cancel))
    }
}
