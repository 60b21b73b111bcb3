/*
 * Shows the widgets/menu popups on a bare Activity and drives them as a user would. After each
 * click the main looper runs, so dismissal and listener callbacks have happened before the
 * assertions. The quit menu's buttons are found by their text rather than by id, so the test holds
 * whichever of btn_cancel and btn_ensure carries each label.
 */
package com.telveria.ykt.g2base

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import com.telveria.ykt.R
import com.telveria.ykt.widgets.menu.AudioUploadingPop
import com.telveria.ykt.widgets.menu.SpeakingTestQuitPop
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The shared popup menus of widgets/menu over the BasePopup stand-in: the quit menu's buttons
 * dismiss it and report the choice; the uploading popup stays up on back and outside touches.
 */
@RunWith(RobolectricTestRunner::class)
class MenuPopupTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun quitMenuButtonsReportWhatTheirLabelsSay() {
        val choices = mutableListOf<String>()
        val pop = SpeakingTestQuitPop(activity)
        // the speaking test goes on at onConfirm and ends at onCancel
        pop.setQuitListener(object : SpeakingTestQuitPop.OnQuitListener {
            override fun onConfirm() { choices += "go on" }
            override fun onCancel() { choices += "end" }
        })
        // single fails the test if no button, or both, carry the label.
        fun button(label: String) = listOf(R.id.btn_cancel, R.id.btn_ensure)
            .map { pop.contentView.findViewById<TextView>(it) }.single { it.text.toString() == label }

        pop.showPopupWindow()
        assertTrue(pop.isShowing)
        button("继续测评").performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(pop.isShowing)
        assertEquals(listOf("go on"), choices)

        pop.showPopupWindow()
        button("退出").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("go on", "end"), choices)
    }

    @Test
    fun uploadingPopupIgnoresBackAndOutsideTouches() {
        val pop = AudioUploadingPop(activity)
        pop.showPopupWindow()

        // onBackPressed returning true means the back press was consumed, and a click on the
        // content's parent acts as a touch outside it; neither may dismiss the popup.
        assertTrue(pop.onBackPressed())
        (pop.contentView.parent as android.view.View).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(pop.isShowing)

        // Only an explicit dismiss closes it.
        pop.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(pop.isShowing)
    }
}
