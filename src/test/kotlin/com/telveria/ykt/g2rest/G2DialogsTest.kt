/*
 * Shows the ui/dialog popups on a bare Activity, sets their message and clicks their buttons,
 * checking the text view they fill and whether they are still showing. DownloadDeleteDialog's
 * confirm listener counts calls, showing that only its confirm button calls it. RemindDialog
 * closes on its single button.
 */
package com.telveria.ykt.g2rest

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.telveria.ykt.R
import com.telveria.ykt.ui.dialog.DownloadDeleteDialog
import com.telveria.ykt.ui.dialog.RemindDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The G2 popups the download and lesson screens show: the delete prompt confirms through its
 * data-bound buttons, the notice closes on its one button.
 */
@RunWith(RobolectricTestRunner::class)
class G2DialogsTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun deletePromptConfirmsOnceAndCancelDeletesNothing() {
        var confirmed = 0
        val dialog = DownloadDeleteDialog(activity)
        dialog.setConfirmListener { confirmed++ }
        dialog.setMessage("删除所选的2个课程？")
        dialog.showPopupWindow()
        shadowOf(Looper.getMainLooper()).idle()
        // contentView is read once and used again after the second show, so the popup keeps the
        // same views between shows.
        val content = dialog.contentView
        assertEquals("删除所选的2个课程？", content.findViewById<TextView>(R.id.title_text).text.toString())

        // Cancel closes the popup without calling the listener.
        content.findViewById<View>(R.id.btn_cancel).performClick()
        assertEquals(0, confirmed)
        assertFalse(dialog.isShowing)

        dialog.showPopupWindow()
        // Confirm calls the listener exactly once and also closes the popup.
        content.findViewById<View>(R.id.btn_confirm).performClick()
        assertEquals(1, confirmed)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun noticeShowsItsMessageAndClosesOnItsButton() {
        val dialog = RemindDialog(activity)
        dialog.setMessage("课程尚未开始")
        dialog.showPopupWindow()
        assertTrue(dialog.isShowing)
        assertEquals("课程尚未开始", dialog.contentView.findViewById<TextView>(R.id.title_text).text.toString())
        dialog.contentView.findViewById<View>(R.id.ensure_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
    }
}
