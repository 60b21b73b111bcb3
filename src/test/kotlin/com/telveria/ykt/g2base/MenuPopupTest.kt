package com.telveria.ykt.g2base

import android.app.Activity
import android.os.Looper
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
    fun quitMenuDismissesAndReportsTheChosenButton() {
        val choices = mutableListOf<String>()
        val pop = SpeakingTestQuitPop(activity)
        pop.setQuitListener(object : SpeakingTestQuitPop.OnQuitListener {
            override fun onConfirm() { choices += "confirm" }
            override fun onCancel() { choices += "cancel" }
        })

        pop.showPopupWindow()
        assertTrue(pop.isShowing)
        pop.contentView.findViewById<android.view.View>(com.telveria.ykt.R.id.btn_cancel).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(pop.isShowing)
        assertEquals(listOf("confirm"), choices)

        pop.showPopupWindow()
        pop.contentView.findViewById<android.view.View>(com.telveria.ykt.R.id.btn_ensure).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("confirm", "cancel"), choices)
    }

    @Test
    fun uploadingPopupIgnoresBackAndOutsideTouches() {
        val pop = AudioUploadingPop(activity)
        pop.showPopupWindow()

        assertTrue(pop.onBackPressed())
        (pop.contentView.parent as android.view.View).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(pop.isShowing)

        pop.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(pop.isShowing)
    }
}
