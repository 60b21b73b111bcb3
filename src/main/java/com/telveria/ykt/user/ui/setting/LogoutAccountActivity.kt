/*
 * Shows the account-deactivation screen. The deactivate button's enabled state follows the
 * checkbox, and tapping the button opens a CallPhoneDialog instead of performing the deactivation
 * here.
 */
package com.telveria.ykt.user.ui.setting

import android.content.Context
import android.content.Intent
import com.telveria.ykt.base.activity.BaseActivity
import com.telveria.ykt.user.databinding.UserActivityLogoutAccoutBinding
import com.telveria.ykt.user.widget.dialog.CallPhoneDialog

/**
 * Description   注销账号
 */
class LogoutAccountActivity :
        BaseActivity<UserActivityLogoutAccoutBinding>(UserActivityLogoutAccoutBinding::inflate) {
    companion object {
        fun start(context: Context) {
            val intent = Intent(context, LogoutAccountActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
        }
    }

    override fun initView() {
        binding.toolbar.tvToolbarTitle.text = "注销账号"
    }

    override fun initAction() {
        binding.toolbar.ivToolbarBack.setOnClickListener { finish() }
        binding.cbLogoutAccount.setOnClickListener {
            // Synced only on checkbox clicks, so the button keeps its layout-defined enabled state
            // until the box is first toggled.
            binding.btnLogoutAccount.isEnabled = binding.cbLogoutAccount.isChecked
        }
        binding.btnLogoutAccount.setOnClickListener {
            CallPhoneDialog.newInstance().show(supportFragmentManager, "CallPhoneDialog")
        }
    }

    override fun initData() {

    }
}
