/*
 * Shows the account-and-security screen. initData asks SettingViewModel to load the user and
 * observes userLiveData, which fills the username and masked phone and decides whether a password
 * exists. That decision is kept in hasPassword, which the password row's click handler in
 * initAction reads to choose between the modify-password and set-password screens. A "setPwd"
 * event on LiveEventBus triggers a reload, so the row's labels and target update after a password
 * is set elsewhere.
 */
package com.telveria.ykt.user.ui.setting

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telveria.ykt.base.ui.setClickDelay
import com.telveria.ykt.base.utils.SharedCacheUtils
import com.telveria.ykt.user.data.bean.SysUser
import com.telveria.ykt.user.databinding.UserActivityAccountSafeBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Description  账号安全
 */
@AndroidEntryPoint
class AccountSafeActivity :
        Hilt_AccountSafeActivity<UserActivityAccountSafeBinding>(UserActivityAccountSafeBinding::inflate) {
    private val viewModel: SettingViewModel by viewModels()

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, AccountSafeActivity::class.java)
            // CLEAR_TOP removes any activities above an existing instance of this screen in the
            // task instead of stacking another copy on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
        }
    }

    /**
     * Starts false until the first user arrives, so a tap before loading finishes opens the
     * set-password screen.
     */
    private var hasPassword = false

    override fun initView() {}

    override fun initData() {
        viewModel.loadStudentInfo()
        viewModel.userLiveData.observe(this,
                Observer<SysUser> { user ->
                    binding.usernameText.text = user.username
                    binding.mobileText.text = user.hidePhone
                    // Caches the unmasked number, while the screen itself shows hidePhone.
                    SharedCacheUtils.getInstance(this).phone = user.phone
                    // Only the exact value "noPassword" counts as having no password; any other
                    // value, including an empty or null one, sets hasPassword to true.
                    if (!TextUtils.isEmpty(user.password) && "noPassword" == user.password) {
                        hasPassword = false
                        binding.pwdTitleText.text = "设置密码"
                        binding.passwordModifyText.text = "去设置"
                    } else {
                        hasPassword = true
                        binding.pwdTitleText.text = "当前密码"
                        binding.passwordModifyText.text = "修改密码"
                    }
                })
    }

    override fun initAction() {
        LiveEventBus.get("setPwd", Boolean::class.java).observe(this) {
            viewModel.loadStudentInfo()
        }
        binding.toolbar.tvToolbarTitle.text = "账号与安全"
        binding.toolbar.ivToolbarBack.setOnClickListener { finish() }
        binding.passwordModifyLayout.setClickDelay {
            if (hasPassword) {
                PasswordModifyActivity.start(this@AccountSafeActivity)
            } else {
                SetPasswordActivity.start(this@AccountSafeActivity)
            }
        }
        binding.mobileModifyLayout.setClickDelay {
            // Passes the displayed text, which is the masked hidePhone value, not the cached full
            // number.
            PhoneModifyActivity.start(this@AccountSafeActivity, binding.mobileText.text.toString())
        }
        binding.logoutText.setClickDelay {
            LogoutAccountActivity.start(this@AccountSafeActivity)
        }
    }
}
