/*
 * Runs the login flows through LoginViewModel, SetPwdViewModel, PasswordForgetViewModel and
 * CaptchaViewModel against StandInServer, building each view model on a fresh repository from the
 * generated factories. Results come back as LiveData, which await polls while it runs the main
 * looper. The state shared between steps lives in AppPreferences and in the LoginProvide session,
 * whose title live data is expected to match the access token. Several tests reuse one LiveData,
 * so they set it to null before the next submit; otherwise await would return the old result.
 */
package com.telveria.ykt.login

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.telveria.ykt.StandInServer
import com.telveria.ykt.base.utils.AppPreferences
import com.telveria.ykt.captcha.CaptchaViewModel
import com.telveria.ykt.captcha.data.CaptchaRepositoryImpl_Factory
import com.telveria.ykt.captcha.data.LocalCaptchaDataSource
import com.telveria.ykt.captcha.data.RemoteCaptchaDataSource
import com.telveria.ykt.login.data.LocalDataSource
import com.telveria.ykt.login.data.LoginRepository
import com.telveria.ykt.login.data.LoginRepository_Factory
import com.telveria.ykt.login.data.RemoteDataSource
import com.telveria.ykt.login.di.LoginProvide
import com.telveria.ykt.login.ui.login.LoginActivity
import com.telveria.ykt.login.ui.login.LoginViewModel
import com.telveria.ykt.login.ui.passwordforget.PasswordForgetViewModel
import com.telveria.ykt.login.ui.setpwd.SetPwdViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Login jobs through the view models, repository and data sources as AppComponentImpl wires them,
 * against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    /**
     * JUnit creates a new instance for each test method, so this runs once per test. The returned
     * server gives access to its store for the captcha lookups.
     */
    private val server = StandInServer.pointAppAtServer()
    private val prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication())
    private val provide = LoginProvide()

    /**
     * Each call builds a new LoginRepository from providers, so no two view models share one. Only
     * AppPreferences carries state between them.
     */
    private fun repository(): LoginRepository =
        LoginRepository_Factory({ RemoteDataSource() }, { LocalDataSource() }).get()

    /**
     * Polls for up to 20 seconds. It idles the main looper so posted LiveData values land, and
     * sleeps 10 ms so network threads can progress. A value that is still null at the deadline
     * makes the final !! throw. Because it only waits for non-null, a LiveData that already holds
     * a value returns at once.
     */
    private fun <T> await(data: MutableLiveData<T>): T {
        val end = System.currentTimeMillis() + 20_000
        while (data.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return data.value!!
    }

    /**
     * Uses the same scheme as the screen test: "139" plus an eight-digit suffix between 10,000,000
     * and 99,999,998, so each test signs up a number the server has not seen.
     */
    private fun newMobile() = "139" + (10_000_000 + (Math.random() * 89_999_999).toLong())

    /** Sends an SMS code through the login screen's view model and returns it as the test server shows it. */
    private fun smsCode(vm: LoginViewModel, mobile: String): String {
        vm.account.value = mobile
        // Cleared so that await waits for this send rather than returning an earlier result.
        vm.smsResult.value = null
        vm.sendSmsCode()
        val sent = await(vm.smsResult)
        assertEquals(0, sent.code)
        return sent.message!!
    }

    @Test
    fun firstSmsLoginRegistersAndAsksForAPasswordThenSetPasswordLetsThePasswordLoginIn() {
        val mobile = newMobile()
        val vm = LoginViewModel(repository(), provide)
        vm.smsCode.value = smsCode(vm, mobile)
        vm.submit()
        val verified = await(vm.verifyResult)
        assertEquals(0, verified.code)
        // A first SMS login registers the number, so no password is set yet. The account must go
        // through SetPwdViewModel before a password login can work.
        assertFalse(verified.isSetPwd)
        assertTrue(prefs.isLogin)
        assertEquals(prefs.accessToken, await(provide.getTitleLiveData()))

        val setPwd = SetPwdViewModel(repository())
        setPwd.resetPassword("pass1234")
        assertTrue(await(setPwd.successLiveData))

        val login = LoginViewModel(repository(), provide)
        login.loginType.value = LoginViewModel.LoginType.PASSWORD
        login.account.value = mobile
        login.password.value = "pass1234"
        login.submit()
        assertEquals(LoginViewModel.CODE_SUCCESS, await(login.loginResult).code)
    }

    @Test
    fun oneClickLoginWithoutACarrierNetworkFallsBackToTheLoginScreen() {
        // Robolectric gives no carrier network, so the one-click login is expected to start
        // LoginActivity instead. The started intent is read from the application's shadow.
        provide.onRefresh()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, started.component!!.className)
    }

    @Test
    fun aWrongSmsCodeIsRefused() {
        val vm = LoginViewModel(repository(), provide)
        val code = smsCode(vm, newMobile())
        // Picks a code that cannot match: if the real code is "0000" the test sends "0001",
        // otherwise it sends "0000".
        vm.smsCode.value = if (code == "0000") "0001" else "0000"
        vm.submit()
        assertEquals(-1, await(vm.verifyResult).code)
    }

    @Test
    fun aWrongPasswordIsRefusedAndTheNextTryNeedsTheCaptchaTheDialogSolves() {
        val vm = LoginViewModel(repository(), provide)
        vm.loginType.value = LoginViewModel.LoginType.PASSWORD
        vm.account.value = "13800000022"
        vm.password.value = "wrong-one"
        vm.submit()
        val refused = await(vm.loginResult)
        assertEquals(LoginViewModel.CODE_ERROR, refused.code)
        assertEquals("用户名或密码错误", refused.message)

        vm.loginResult.value = null
        // After one refusal, the next try is answered with CODE_ERROR_ACCOUNT even though it uses
        // the password that later succeeds. The login only passes once a solved captcha is sent
        // along.
        vm.password.value = "abc123"
        vm.submit()
        assertEquals(LoginViewModel.CODE_ERROR_ACCOUNT, await(vm.loginResult).code)

        // The block-puzzle dialog's view model: fetch the puzzle, drop the piece on the gap.
        val captcha = CaptchaViewModel(CaptchaRepositoryImpl_Factory({ LocalCaptchaDataSource() }, { RemoteCaptchaDataSource() }).get())
        captcha.loadCaptcha()
        val token = await(captcha.captchaLiveData).data!!.token!!
        // The gap's x is read straight from the server's captcha row. An offset of 3 is accepted
        // here, while aPuzzleDroppedOffTheGapFails shows that an offset of 20 is refused.
        val x = server.store().find("captchas", "token", token).get("x").asInt
        captcha.checkCaptcha("{\"x\":${x + 3},\"y\":5}", token)
        val checked = await(captcha.checkLiveData)
        assertTrue(checked.isSuccess)

        vm.loginResult.value = null
        // The checked captcha's type and token go onto the view model so that the next submit
        // carries them.
        vm.captchaCode.value = checked.data!!.captchaType
        vm.captchaToken.value = checked.data!!.token
        vm.submit()
        assertEquals(LoginViewModel.CODE_SUCCESS, await(vm.loginResult).code)
        assertEquals("22", prefs.id)
    }

    @Test
    fun aPuzzleDroppedOffTheGapFails() {
        val captcha = CaptchaViewModel(CaptchaRepositoryImpl_Factory({ LocalCaptchaDataSource() }, { RemoteCaptchaDataSource() }).get())
        captcha.loadCaptcha()
        val token = await(captcha.captchaLiveData).data!!.token!!
        val x = server.store().find("captchas", "token", token).get("x").asInt
        captcha.checkCaptcha("{\"x\":${x + 20},\"y\":5}", token)
        assertFalse(await(captcha.checkLiveData).isSuccess)
    }

    @Test
    fun aForgottenPasswordIsResetWithTheSmsCode() {
        val mobile = newMobile()
        // Logs the new number in by SMS first, so the account exists before its password is reset.
        val first = LoginViewModel(repository(), provide)
        first.smsCode.value = smsCode(first, mobile)
        first.submit()
        assertEquals(0, await(first.verifyResult).code)

        val vm = PasswordForgetViewModel(repository())
        vm.phone.value = mobile
        vm.sendSmsCode()
        val sent = await(vm.smsState)
        assertEquals(PasswordForgetViewModel.CODE_SUCCESS, sent.code)
        // The forgot-password send returns the code inside its message behind a fixed prefix,
        // which is stripped before use.
        vm.smsCode.value = sent.message.removePrefix("验证码: ")
        vm.newPassword.value = "newpass99"
        vm.resetPassword()
        assertEquals(PasswordForgetViewModel.CODE_SUCCESS, await(vm.resetState).code)

        val login = LoginViewModel(repository(), provide)
        login.loginType.value = LoginViewModel.LoginType.PASSWORD
        login.account.value = mobile
        login.password.value = "newpass99"
        login.submit()
        assertEquals(LoginViewModel.CODE_SUCCESS, await(login.loginResult).code)
        assertNotEquals("", prefs.refreshToken)
    }
}
