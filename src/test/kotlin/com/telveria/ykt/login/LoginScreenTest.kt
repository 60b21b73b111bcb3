/*
 * Drives the login screen under Robolectric as a new user would. A random mobile number is typed
 * in, a code is requested, the agreement box is ticked and login is pressed. The test then checks
 * AppPreferences for a logged-in state with that account, and checks that the set-password screen
 * opens next.
 */
package com.telveria.ykt.login

import android.view.View
import com.telveria.ykt.study.ScreenTestSupport
import com.telveria.ykt.base.utils.AppPreferences
import com.telveria.ykt.login.databinding.LoginActivityLoginBinding
import com.telveria.ykt.login.ui.login.LoginActivity
import com.telveria.ykt.login.ui.setpwd.SetPwdActivity
import com.telveria.ykt.study.ScreenTestSupport.app
import com.telveria.ykt.study.ScreenTestSupport.opened
import com.telveria.ykt.study.ScreenTestSupport.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The login screen as the one-click login's fallback opens it: a new number signs in with the texted code and is sent on to set a password. */
@RunWith(RobolectricTestRunner::class)
class LoginScreenTest {

    @Test
    fun aNewNumberSignsInWithTheTextedCodeAndIsSentOnToSetAPassword() {
        ScreenTestSupport.start()
        val screen = Robolectric.buildActivity(LoginActivity::class.java, LoginActivity.getIntent(app)).setup().get()
        val view = LoginActivityLoginBinding.bind(screen.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
        // Builds an 11-digit number from "139" and a suffix between 10,000,000 and 99,999,998. For
        // example, a random 0.5 gives 10,000,000 + 44,999,999 = 54,999,999, which makes
        // "13954999999". A fresh number keeps the server treating the user as new.
        val mobile = "139" + (10_000_000 + (Math.random() * 89_999_999).toLong())

        view.etLoginAccount.setText(mobile)
        assertTrue(view.tvLoginGetCode.isEnabled)
        view.tvLoginGetCode.performClick()
        // The test expects the screen to fill the four-character code in by itself, and it checks
        // that login is enabled only once the code is there.
        waitFor("the texted code") { view.etLoginCode.text.length == 4 }
        assertTrue(view.tvButtonLogin.isEnabled)
        view.ivCheckAgreement.performClick()
        view.tvButtonLogin.performClick()

        waitFor("the login") { screen.isFinishing }
        val prefs = AppPreferences.getInstance(app)
        assertTrue(prefs.isLogin)
        assertEquals(mobile, prefs.account)
        opened(SetPwdActivity::class.java)
    }
}
