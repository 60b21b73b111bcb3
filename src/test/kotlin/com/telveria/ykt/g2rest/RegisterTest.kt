/*
 * Exercises the register screen end to end against the stub server. requestCode types a number and
 * taps the code button, and the server writes an smsCodes row that the test reads back. fill then
 * enters the code, password, confirmation and a fixed student name before submit. Success is
 * checked on both sides: the app's cache is signed in, and the server's tokens and users tables
 * hold the new account. Refusals are checked by the toast text and by the absence of a users row
 * for the number.
 */
package com.telveria.ykt.g2rest

import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.telveria.ykt.R
import com.telveria.ykt.StandInServer
import com.telveria.ykt.framework.utils.SharedCacheUtils
import com.telveria.ykt.ui.register.RegisterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/**
 * The G2 register screen against the stand-in server: an SMS code for a new number, then the
 * account with its password and student name, signed in at once; a taken number, a wrong code
 * and mismatched passwords are refused.
 */
@RunWith(RobolectricTestRunner::class)
class RegisterTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: StubServer

    @Before
    fun start() {
        // Keeps the server so tests can read its store directly.
        server = StandInServer.pointAppAtServer()
        // Every test starts signed out, because a successful registration is expected to sign the
        // new account in.
        SharedCacheUtils.getInstance(app).setLogin(false)
    }

    /**
     * Polls for up to 15 s, idling the main looper and sleeping 10 ms each round, and throws
     * "timed out" on expiry.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun open() = Robolectric.buildActivity(RegisterActivity::class.java,
        RegisterActivity.createIntent(app)).setup().get()

    /**
     * setText fires any text watchers the field has, just as typing would.
     */
    private fun RegisterActivity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun RegisterActivity.requestCode(mobile: String) {
        type(R.id.et_register_mobile, mobile)
        findViewById<TextView>(R.id.tv_register_get_code).performClick()
    }

    private fun RegisterActivity.fill(code: String, password: String, confirm: String) {
        type(R.id.et_register_code, code)
        type(R.id.et_register_password, password)
        type(R.id.et_register_password_confirm, confirm)
        type(R.id.et_register_student_name, "林小雨")
    }

    /**
     * Uses a null-safe comparison, so it is simply false while no toast has been shown.
     */
    private fun toastIs(text: String) = ShadowToast.getTextOfLatestToast()?.toString() == text

    @Test
    fun newNumberGetsACodeRegistersAndIsSignedIn() {
        val mobile = "13900000071"
        val activity = open()
        activity.requestCode(mobile)
        // Waits for both the stored code and the toast, because the toast reveals the code and is
        // asserted next.
        waitFor { server.store().find("smsCodes", "mobile", mobile) != null && ShadowToast.getTextOfLatestToast() != null }
        val code = server.store().find("smsCodes", "mobile", mobile).get("code").asString
        assertEquals("验证码: $code", ShadowToast.getTextOfLatestToast().toString())
        // The code button stays disabled after a successful request.
        assertFalse(activity.findViewById<TextView>(R.id.tv_register_get_code).isEnabled)

        activity.fill(code, "secret88", "secret88")
        val submit = activity.findViewById<Button>(R.id.btn_register_submit)
        // Once every field is filled and the password has eight characters, submit is enabled
        // before any click.
        assertTrue(submit.isEnabled)
        submit.performClick()
        waitFor { activity.isFinishing }

        val cache = SharedCacheUtils.getInstance(app)
        assertTrue(cache.isLogin)
        // The access token the app cached must exist in the server's tokens table; that row's
        // userId leads to the new user.
        val token = server.store().find("tokens", "access_token", cache.accessToken)
        assertNotNull(token)
        val user = server.store().find("users", "id", token.get("userId").asString)
        assertEquals(mobile, user.getAsJsonObject("sysUser").get("phone").asString)
        assertEquals("林小雨", user.getAsJsonObject("sysUser").get("realname").asString)
    }

    @Test
    fun takenNumberGetsNoCode() {
        val activity = open()
        // This number is expected to already belong to an account in the server's store.
        activity.requestCode("13800000001")
        waitFor { toastIs("该手机号已注册") }
        // A refused request leaves the code button enabled.
        assertTrue(activity.findViewById<TextView>(R.id.tv_register_get_code).isEnabled)
    }

    @Test
    fun wrongCodeIsRefusedAndTheScreenStays() {
        val mobile = "13900000072"
        val activity = open()
        activity.requestCode(mobile)
        waitFor { server.store().find("smsCodes", "mobile", mobile) != null }
        val code = server.store().find("smsCodes", "mobile", mobile).get("code").asString
        // Picks a code that always differs from the real one: a stored "4821" gives "0000", and
        // only a stored "0000" gives "1111".
        activity.fill(if (code == "0000") "1111" else "0000", "secret88", "secret88")
        activity.findViewById<Button>(R.id.btn_register_submit).performClick()
        waitFor { toastIs("验证码错误或已过期") }
        assertFalse(activity.isFinishing)
        // No users row with this phone exists afterwards.
        assertEquals(null, LoginLookup.user(server, mobile))
    }

    @Test
    fun shortOrMismatchedPasswordsSendNothing() {
        val activity = open()
        activity.type(R.id.et_register_mobile, "13900000073")
        // With the five-character password "abc12", submit stays disabled, so nothing can be sent.
        activity.fill("1234", "abc12", "abc12")
        val submit = activity.findViewById<Button>(R.id.btn_register_submit)
        assertFalse(submit.isEnabled)

        // Eight-character passwords that differ do enable submit; the mismatch is only caught on
        // click.
        activity.fill("1234", "secret88", "secret99")
        assertTrue(submit.isEnabled)
        submit.performClick()
        // There is no waitFor here, because the mismatch toast appears synchronously inside
        // performClick, before any request is made.
        assertTrue(toastIs("两次输入的密码不一致"))
        assertEquals(null, LoginLookup.user(server, "13900000073"))
    }

    /**
     * Scans the users table for the first row whose sysUser.phone equals the number. Rows without
     * a phone field are skipped, and the result is null when no row matches.
     */
    private object LoginLookup {
        fun user(server: StubServer, phone: String) = server.store().table("users")
            .firstOrNull { it.asJsonObject.getAsJsonObject("sysUser").get("phone")?.asString == phone }
    }
}
