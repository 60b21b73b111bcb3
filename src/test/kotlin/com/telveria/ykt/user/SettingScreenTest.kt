package com.telveria.ykt.user

import android.view.View
import android.widget.TextView
import com.telveria.ykt.base.utils.AppPreferences
import com.telveria.ykt.common.dialog.CommonDialog
import com.telveria.ykt.study.ScreenTestSupport
import com.telveria.ykt.study.ScreenTestSupport.opened
import com.telveria.ykt.study.ScreenTestSupport.signIn
import com.telveria.ykt.study.ScreenTestSupport.waitFor
import com.telveria.ykt.user.ui.setting.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The settings screen: it shows the version check's answer, and signing out through its dialog ends the login and closes it. */
@RunWith(RobolectricTestRunner::class)
class SettingScreenTest {

    @Test
    fun signingOutThroughTheDialogEndsTheLoginAndClosesTheScreen() {
        signIn()
        SettingActivity.start(ScreenTestSupport.home)
        val screen = opened(SettingActivity::class.java, ScreenTestSupport.home)
        waitFor("the version check") { screen.findViewById<TextView>(R.id.tv_version_check).text.toString() == "已是最新版" }

        screen.findViewById<View>(R.id.tv_login_out).performClick()
        waitFor("the sign-out dialog") { screen.supportFragmentManager.findFragmentByTag("CommonDialog") != null }
        (screen.supportFragmentManager.findFragmentByTag("CommonDialog") as CommonDialog)
            .dialog!!.window!!.decorView.findViewById<View>(R.id.tv_dialog_confirm).performClick()

        waitFor("the sign-out") { screen.isFinishing }
        val prefs = AppPreferences.getInstance(ScreenTestSupport.app)
        assertFalse(prefs.isLogin)
        assertEquals("", prefs.accessToken)
        assertEquals(false, screen.iLoginProvide.getLoadingLiveData().value)
    }
}
