/*
 * Shows the account cancellation screen with a fixed toolbar title. initView inflates the binding.
 * initData and initObserver then use it, so initView must run first. The confirm button can be
 * used only while the agreement checkbox is ticked, and pressing it opens CallPhoneDialog.
 */
package com.telveria.ykt.ui.setting.accountsafe

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import com.telveria.ykt.R
import com.telveria.ykt.databinding.ActivityLogoutAccoutBinding
import com.telveria.ykt.framework.activity.BaseActivity
import com.telveria.ykt.ui.dialog.CallPhoneDialog
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.AutoDisposeConverter
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

class LogoutAccountActivity : BaseActivity(){

    /**
     * lateinit, so any access before initView throws UninitializedPropertyAccessException.
     */
    lateinit var binding : ActivityLogoutAccoutBinding

    override fun initView() {
        binding = DataBindingUtil.setContentView(this,R.layout.activity_logout_accout)

    }

    override fun initData() {
        binding.toolbar.tvToolbarTitle.text ="注销账号"
    }

    override fun initListener() {

    }

    override fun initObserver() {

        binding.toolbar.ivToolbarBack.setOnClickListener { finish() }

        binding.cbLogoutAccount.setOnClickListener {
            // The button state is synced only on checkbox clicks, so until the first click the
            // enabled state comes from the layout.
            binding.btnLogoutAccount.isEnabled = binding.cbLogoutAccount.isChecked
        }

        binding.btnLogoutAccount.setOnClickListener {
            CallPhoneDialog.newInstance().show(supportFragmentManager,"CallPhoneDialog")
        }
    }

    /**
     * Returns a converter that disposes an Rx subscription when this activity reaches ON_DESTROY.
     */
    fun <T> bindAutoDispose(): AutoDisposeConverter<T> {
        return AutoDispose.autoDisposable<T>(
            AndroidLifecycleScopeProvider.from(
                this,
                Lifecycle.Event.ON_DESTROY
            )
        )
    }

}
