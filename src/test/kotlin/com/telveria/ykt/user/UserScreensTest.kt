package com.telveria.ykt.user

import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.telveria.ykt.StandInServer
import com.telveria.ykt.base.context.AppEnvironment
import com.telveria.ykt.base.utils.AppPreferences
import com.telveria.ykt.user.data.bean.SubUser
import com.telveria.ykt.user.databinding.UserActivitySwitchHostBinding
import com.telveria.ykt.user.ui.mine.SwitchUserDialog
import com.telveria.ykt.user.ui.setting.SwitchHostActivity
import org.robolectric.shadows.ShadowToast
import com.telveria.ykt.user.databinding.UserActivityAboutBinding
import com.telveria.ykt.user.databinding.UserActivityAppInfoBinding
import com.telveria.ykt.user.databinding.UserActivityLogoutAccoutBinding
import com.telveria.ykt.user.ui.setting.AboutActivity
import com.telveria.ykt.user.ui.setting.AppInfoActivity
import com.telveria.ykt.user.ui.setting.LogoutAccountActivity
import com.telveria.ykt.user.widget.dialog.CallPhoneDialog
import com.telveria.ykt.user.widget.dialog.GradeDialog
import com.telveria.ykt.user.widget.dialog.SexChooseDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The settings screens that need no injection, started under Robolectric. */
@RunWith(RobolectricTestRunner::class)
class UserScreensTest {

    /**
     * Runs everything posted to the main looper, so that dialog shows and dismissals take effect.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun cancellingTheAccountNeedsTheNoticeTickedAndThenOffersTheServicePhone() {
        val activity = Robolectric.buildActivity(LogoutAccountActivity::class.java).setup().get()
        // The binding is rebuilt over the view the activity already inflated, so the checks see
        // the screen's own views.
        val binding = UserActivityLogoutAccoutBinding.bind(activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
        assertEquals("注销账号", binding.toolbar.tvToolbarTitle.text.toString())
        binding.cbLogoutAccount.performClick()
        // Ticking the notice is what enables the button.
        assertTrue(binding.btnLogoutAccount.isEnabled)
        binding.btnLogoutAccount.performClick()
        idle()
        // The dialog is looked up by the tag the screen shows it under.
        val dialog = activity.supportFragmentManager.findFragmentByTag("CallPhoneDialog") as CallPhoneDialog
        assertTrue(dialog.isAdded)
        // Unticking the notice disables the button again even while the dialog is showing.
        binding.cbLogoutAccount.performClick()
        assertFalse(binding.btnLogoutAccount.isEnabled)
    }

    @Test
    fun aboutShowsTheAppVersion() {
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        val binding = UserActivityAboutBinding.bind(activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
        assertEquals("V3.0.2", binding.appVersionText.text.toString())
    }

    @Test
    fun appInfoShowsTheSignedInAccount() {
        // The account and id are written before the screen starts, because the screen reads them
        // when it starts up.
        val prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication())
        prefs.account = "13800000021"
        prefs.id = "21"
        val activity = Robolectric.buildActivity(AppInfoActivity::class.java,
            AppInfoActivity.getIntent(RuntimeEnvironment.getApplication())).setup().get()
        val binding = UserActivityAppInfoBinding.bind(activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
        assertEquals("用户账号:13800000021", binding.tvUserName.text.toString())
        assertEquals("userId:21", binding.tvUserId.text.toString())
    }

    @Test
    fun theDebugHostSwitchSavesATypedApiHostAndEndsTheLogin() {
        val server = StandInServer.pointAppAtServer()
        val prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication())
        prefs.accessToken = "some-token"
        prefs.isLogin = true
        try {
            val activity = Robolectric.buildActivity(SwitchHostActivity::class.java).setup().get()
            val binding = UserActivitySwitchHostBinding.bind(activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
            // Together with the typed host, these two choices are expected to save API host index
            // 3 and H5 host index 2.
            binding.radioButton2.isChecked = true
            binding.editText1.setText("http://127.0.0.1:1/")
            binding.radioButton7.isChecked = true
            binding.button1.performClick()
            assertEquals("http://127.0.0.1:1/", AppEnvironment.getInstance().apiUrl)
            assertEquals(3, prefs.apiHostIndex)
            assertEquals(2, prefs.h5HostIndex)
            // The login is cleared two seconds of looper time after saving, not at once.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
            assertFalse(prefs.isLogin)
            assertEquals("", prefs.accessToken)
        } finally {
            AppEnvironment.getInstance().setCustomApiHost(server.baseUrl())
            AppEnvironment.getInstance().setCustomH5Host(server.baseUrl())
        }
    }

    @Test
    fun theDebugHostSwitchRefusesAnEmptyCustomHost() {
        StandInServer.pointAppAtServer()
        val activity = Robolectric.buildActivity(SwitchHostActivity::class.java).setup().get()
        val binding = UserActivitySwitchHostBinding.bind(activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
        val before = AppEnvironment.getInstance().apiUrl
        // Choosing the custom host with an empty text box must only show the toast.
        binding.radioButton2.isChecked = true
        binding.button1.performClick()
        assertEquals("请输入API地址", ShadowToast.getTextOfLatestToast())
        assertEquals(before, AppEnvironment.getInstance().apiUrl)
    }

    @Test
    fun theSexDialogReportsTheChoice() {
        // A plain host activity is enough, because the dialogs only need a fragment manager.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var chosen: String? = null
        val dialog = SexChooseDialog("女")
        dialog.setOnSexSelectListener(object : SexChooseDialog.OnSexSelectListener {
            override fun onSexSelected(sex: String) { chosen = sex }
        })
        dialog.show(host.supportFragmentManager, "sex")
        idle()
        dialog._binding!!.boyLayout.performClick()
        idle()
        assertEquals("男", chosen)
        // Choosing a sex reports the choice and also dismisses the dialog.
        assertFalse(dialog.isAdded)
    }

    @Test
    fun theSexGradeAndSwitchUserDialogsComeBackWhenTheScreenIsRecreated() {
        // The controller is kept so the same host can be recreated.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        SexChooseDialog("女").show(host.get().supportFragmentManager, "sex")
        GradeDialog(3).show(host.get().supportFragmentManager, "grade")
        SwitchUserDialog(listOf(SubUser(userId = 22, realname = "李小宝"))).show(host.get().supportFragmentManager, "users")
        idle()
        // Recreation destroys the fragments, and the fragment manager brings them back under their
        // tags.
        host.recreate()
        idle()
        assertTrue(host.get().supportFragmentManager.findFragmentByTag("sex") is SexChooseDialog)
        assertTrue(host.get().supportFragmentManager.findFragmentByTag("grade") is GradeDialog)
        assertTrue(host.get().supportFragmentManager.findFragmentByTag("users") is SwitchUserDialog)
    }
}
