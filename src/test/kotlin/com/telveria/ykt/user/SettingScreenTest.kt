/*
 * Robolectric tests that drive the Me tab's screens against the StandInServer store and the app
 * preferences. Each test signs a user in, starts a screen from the home activity and gets it back
 * through opened(). It then clicks views and polls with waitFor until the screen's requests have
 * answered. To set up a case, the version test edits the shared android version record and
 * restores it in a finally block, while the password and avatar tests work on a freshly made user.
 * Dialogs are found by fragment tag, and their buttons are clicked inside the dialog's own window.
 */
package com.telveria.ykt.user

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telveria.ykt.StandInServer
import com.telveria.ykt.base.utils.AppPreferences
import com.telveria.ykt.common.dialog.CommonDialog
import com.telveria.ykt.common.dialog.UpgradeDialog
import com.telveria.ykt.study.ScreenTestSupport
import com.telveria.ykt.study.ScreenTestSupport.opened
import com.telveria.ykt.study.ScreenTestSupport.signIn
import com.telveria.ykt.study.ScreenTestSupport.waitFor
import com.telveria.ykt.user.ui.assist.AssistTeacherActivity
import com.telveria.ykt.user.ui.personal.ClipHeaderActivity
import com.telveria.ykt.user.ui.personal.PersonalAvatarActivity
import com.telveria.ykt.user.ui.setting.AccountSafeActivity
import com.telveria.ykt.user.ui.setting.SetPasswordActivity
import com.telveria.ykt.user.ui.setting.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

/**
 * The Me tab's screens: settings (the version check's answer, signing out through its dialog),
 * the tutors list, a first password in account safety, and a new avatar through the clip screen.
 */
@RunWith(RobolectricTestRunner::class)
class SettingScreenTest {

    /**
     * Waiting for the version row first means the screen's start-up request has answered before
     * the sign-out begins.
     */
    @Test
    fun signingOutThroughTheDialogEndsTheLoginAndClosesTheScreen() {
        signIn()
        SettingActivity.start(ScreenTestSupport.home)
        val screen = opened(SettingActivity::class.java, ScreenTestSupport.home)
        // The row must show the up-to-date label (已是最新版), so the stored version must not be newer
        // than the app.
        waitFor("the version check") { screen.findViewById<TextView>(R.id.tv_version_check).text.toString() == "已是最新版" }

        screen.findViewById<View>(R.id.tv_login_out).performClick()
        // The confirm button lives in the dialog's window, not in the activity's views, so it is
        // looked up through the dialog fragment's decor view once a fragment tagged CommonDialog
        // exists.
        waitFor("the sign-out dialog") { screen.supportFragmentManager.findFragmentByTag("CommonDialog") != null }
        (screen.supportFragmentManager.findFragmentByTag("CommonDialog") as CommonDialog)
            .dialog!!.window!!.decorView.findViewById<View>(R.id.tv_dialog_confirm).performClick()

        // The screen finishing marks a completed sign-out, and the preferences are read only after
        // it, so the checks see the cleared login flag and the empty access token.
        waitFor("the sign-out") { screen.isFinishing }
        val prefs = AppPreferences.getInstance(ScreenTestSupport.app)
        assertFalse(prefs.isLogin)
        assertEquals("", prefs.accessToken)
        // The login provider's loading value must have been set to false; a value that was never
        // set is null and fails this equality.
        assertEquals(false, screen.iLoginProvide.getLoadingLiveData().value)
    }

    /**
     * Raises the stored android version code to 61 so the check finds a newer version, then
     * expects that record's description in the upgrade dialog.
     */
    @Test
    fun aNewerVersionShowsItsNotesInTheUpgradeDialog() {
        signIn()
        val version = StandInServer.server.store().find("appVersions", "clientType", "android")
        // The old code and description are kept as JSON elements because the record lives in the
        // shared server store that later tests read; the finally block puts them back even if an
        // assertion fails.
        val (code, notes) = version.get("versionCode") to version.get("description")
        version.addProperty("versionCode", 61)
        version.addProperty("description", "新版本")
        try {
            SettingActivity.start(ScreenTestSupport.home)
            val screen = opened(SettingActivity::class.java, ScreenTestSupport.home)
            // The nullable cast gives null while no UpgradeDialog is attached, and the binding
            // stays null until the dialog has built its views, so the wait holds only once the
            // notes text can be read.
            val shown = { (screen.supportFragmentManager.findFragmentByTag("UpgradeDialog") as UpgradeDialog?)?._binding }
            waitFor("the upgrade dialog") { shown() != null }
            assertEquals("新版本", shown()!!.infoText.text.toString())
        } finally {
            version.add("versionCode", code)
            version.add("description", notes)
        }
    }

    @Test
    fun theTutorsScreenListsTheSignedInStudentsTutors() {
        // User 21 is expected to have exactly two tutors.
        signIn("21")
        AssistTeacherActivity.start(ScreenTestSupport.home)
        val screen = opened(AssistTeacherActivity::class.java, ScreenTestSupport.home)
        val list = screen.findViewById<RecyclerView>(R.id.assist_teacher_list)
        waitFor("the tutors") { list.adapter!!.itemCount == 2 }
        // The adapter count shows that the data arrived; laying the list out and counting its
        // child views checks that both rows are also shown.
        assertEquals(2, ScreenTestSupport.laidOut(list).childCount)
    }

    @Test
    fun aFirstPasswordTurnsTheAccountSafetyRowToChangingIt() {
        // A new user is used so that editing its stored account leaves other tests untouched.
        val (id, _) = ScreenTestSupport.newUser()
        // A sysUser password of noPassword is the state in which the row offers a first password
        // (去设置); after one is set, the row must switch to the change label (修改密码).
        StandInServer.server.store().find("users", "id", id).getAsJsonObject("sysUser").addProperty("password", "noPassword")
        AccountSafeActivity.start(ScreenTestSupport.home)
        val safety = opened(AccountSafeActivity::class.java, ScreenTestSupport.home)
        val row = safety.findViewById<TextView>(R.id.tv_account_safe_password_modify)
        waitFor("the password row") { row.text.toString() == "去设置" }

        // The set-password screen is opened from the safety screen. The final wait on the same row
        // checks that the safety screen updates after the password screen finishes.
        safety.findViewById<View>(R.id.rl_account_safe_password_modify).performClick()
        val setting = opened(SetPasswordActivity::class.java, safety)
        setting.findViewById<EditText>(R.id.et_setpwd).setText("first123")
        setting.findViewById<View>(R.id.tv_setpwd_confirm).performClick()
        waitFor("the password set") { setting.isFinishing }
        waitFor("the row to offer a change") { row.text.toString() == "修改密码" }
    }

    /**
     * Covers the whole avatar path: the source dialog, the gallery result, the clip screen, the
     * upload, and the new avatar posted on the avatar bus.
     */
    @Test
    fun aClippedAvatarComesBackFromTheClipScreen() {
        val (id, _) = ScreenTestSupport.newUser()
        val app = ScreenTestSupport.app
        // Robolectric treats permissions as denied until granted, so both storage permissions are
        // granted before the avatar screen asks for them.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        var posted: String? = null
        // observeForever has no lifecycle to end it, so the observer is removed in finally;
        // otherwise it would outlive this test on the process-wide bus.
        val avatarEvents = androidx.lifecycle.Observer<String> { posted = it }
        LiveEventBus.get("avatar", String::class.java).observeForever(avatarEvents)
        try {
            PersonalAvatarActivity.start(ScreenTestSupport.home, null)
            val avatar = opened(PersonalAvatarActivity::class.java, ScreenTestSupport.home)
            avatar.findViewById<View>(R.id.iv_more).performClick()
            // The source dialog is tagged Companion, and its second button is the choice this test
            // expects to start an activity for result.
            waitFor("the picture source dialog") { avatar.supportFragmentManager.findFragmentByTag("Companion") != null }
            (avatar.supportFragmentManager.findFragmentByTag("Companion") as androidx.fragment.app.DialogFragment)
                .dialog!!.window!!.decorView.findViewById<View>(R.id.bottom_dialog_tv_second).performClick()
            waitFor("the gallery") { shadowOf(avatar).peekNextStartedActivityForResult() != null }
            // A real 64 by 64 PNG is written so the returned file URI points at a decodable image.
            // Taking the pending request consumes it, so the next request read is the clip
            // screen's.
            val picked = File(app.cacheDir, "picked.png")
            picked.outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            shadowOf(avatar).receiveResult(shadowOf(avatar).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))

            val clipRequest = shadowOf(avatar).nextStartedActivityForResult
            // Robolectric does not launch started activities, so the clip screen is built by hand
            // from the request the avatar screen made.
            val clip = Robolectric.buildActivity(ClipHeaderActivity::class.java, clipRequest.intent).setup().get()
            clip.findViewById<View>(R.id.iv_clip_header_submit).performClick()
            waitFor("the clip screen's result") { clip.isFinishing }
            assertEquals(Activity.RESULT_OK, shadowOf(clip).resultCode)
            // The clipped image comes back as a URI with the app's file-provider authority, not as
            // the picked file's own URI.
            assertEquals("com.telveria.ykt.fileprovider", shadowOf(clip).resultIntent.data!!.authority)
            // The wait holds only when the value posted on the avatar bus equals the avatar now
            // stored for the user and is not empty.
            val saved = StandInServer.server.store().find("users", "id", id).getAsJsonObject("sysUser").get("avatar").asString
            waitFor("the new avatar handed to the profile") { posted == saved && saved.isNotEmpty() }
        } finally {
            LiveEventBus.get("avatar", String::class.java).removeObserver(avatarEvents)
        }
    }
}
