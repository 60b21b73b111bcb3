/*
 * Lets a user reset their password with a mobile number, an SMS code and a new password typed
 * twice. Four text watchers copy the inputs into the fields below, and each edit re-checks whether
 * submit may be enabled. Requesting a code goes through SettingViewModel. A successful response
 * starts a 60-step countdown on the get-code button, and a rate-limited one opens a captcha dialog
 * whose result triggers a second send. The submit result is shown as a toast, and the screen
 * closes only on success.
 */
package com.telveria.ykt.user.ui.setting

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import androidx.activity.viewModels
import com.telveria.ykt.base.ui.clickDelay
import com.telveria.ykt.base.utils.ValidationUtils
import com.telveria.ykt.base.utils.time.ServerTime
import com.telveria.ykt.base.widget.toast.ToastUtils
import com.telveria.ykt.common.provider.DialogResultController
import com.telveria.ykt.user.R
import com.telveria.ykt.user.data.bean.ResetPasswordBody
import com.telveria.ykt.user.databinding.UserActivityPasswordResetBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PasswordResetActivity :
    Hilt_PasswordResetActivity<UserActivityPasswordResetBinding>(UserActivityPasswordResetBinding::inflate) {
    /**
     * Scoped to this activity, so the LiveData observed in initData belongs to the same instance
     * that the click handlers call.
     */
    private val settingViewModel: SettingViewModel by viewModels()

    /**
     * This one injected object both shows the captcha dialog and delivers its result through
     * getResultLiveData.
     */
    @Inject
    lateinit var iCaptchaProvide: DialogResultController

    /**
     * These fields mirror the four input boxes and are written only from their afterTextChanged
     * callbacks or from the clear button, so updateSubmitEnabled and the submit click read the
     * latest typed values.
     */
    private var mobile = ""
    private var smsCode = ""
    private var newPassword = ""
    private var mPasswordConfirm = ""

    override fun initView() {
    }

    override fun initData() {
        // The response message is toasted for every code, but only the two codes matched below
        // trigger further action.
        settingViewModel.smsCodeLiveData.observe(this) {
            ToastUtils.show(it.msg)
            when (it.code) {
                SettingViewModel.STATUS_OK -> {
                    // The first callback runs on each tick and disables the button, putting the
                    // remaining count into the string resource. The second runs at the end,
                    // re-enables the button and switches it to the "again" label.
                    ServerTime.observeCountDown(this, 60, {
                        binding.tvPasswordResetGetCode.isEnabled = false
                        val text = resources.getString(R.string.user_get_sms_code_text)
                        binding.tvPasswordResetGetCode.text = String.format(text, it)
                    }, {
                        binding.tvPasswordResetGetCode.isEnabled = true
                        binding.tvPasswordResetGetCode.setText(R.string.user_get_sms_code_again)
                    })
                }
                // a captcha has to be solved before the code is sent
                SettingViewModel.STATUS_RATE_LIMITED -> {
                    iCaptchaProvide.showDialog(supportFragmentManager)
                }
            }
        }
        settingViewModel.resetPasswordLiveData.observe(this) {
            // Both branches toast the message, and the activity finishes only when the code is
            // STATUS_OK.
            if (it.code != SettingViewModel.STATUS_OK) {
                ToastUtils.show(it.msg)
            } else {
                ToastUtils.show(it.msg)
                finish()
            }
        }
        iCaptchaProvide.getResultLiveData().observe(this) {
            // The retry uses the stored mobile field and passes the pair's second element before
            // its first. The get-code button instead reads the text box directly and sends nulls
            // for both extra arguments.
            settingViewModel.sendSmsCode(mobile, it.second, it.first)
        }
    }

    override fun initAction() {
        binding.etPasswordResetMobile.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                mobile = s.toString()
                // Only the length is checked here, so a 10-digit entry leaves get-code disabled
                // and the 11th digit enables it. Full validation through isMobileValid happens
                // only for the submit button.
                binding.tvPasswordResetGetCode.isEnabled = mobile.length == 11
                updateSubmitEnabled()
            }
        })
        binding.etPasswordResetCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                smsCode = s.toString()
                updateSubmitEnabled()
            }
        })
        binding.etPasswordResetNewPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                newPassword = s.toString()
                updateSubmitEnabled()
            }
        })
        binding.etPasswordResetNewPasswordConfirm.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                mPasswordConfirm = s.toString()
                updateSubmitEnabled()
            }
        })
        // Checked shows the password as plain text and unchecked masks it. Either way,
        // setSelection then moves the cursor back to the end of the text.
        binding.cbPasswordResetNewPasswordVisible.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.etPasswordResetNewPassword.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
            } else {
                binding.etPasswordResetNewPassword.transformationMethod =
                    PasswordTransformationMethod.getInstance()
            }
            binding.etPasswordResetNewPassword.setSelection(binding.etPasswordResetNewPassword.length())
        }
        // Same toggle as the one above, applied to the confirmation field.
        binding.cbPasswordResetNewPasswordConfirmVisible.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.etPasswordResetNewPasswordConfirm.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
            } else {
                binding.etPasswordResetNewPasswordConfirm.transformationMethod =
                    PasswordTransformationMethod.getInstance()
            }
            binding.etPasswordResetNewPasswordConfirm.setSelection(binding.etPasswordResetNewPasswordConfirm.length())
        }
        binding.ivMobileClear.clickDelay {
            // Clearing the text also fires the mobile watcher, which disables get-code and re-runs
            // the submit check.
            binding.etPasswordResetMobile.setText("")
            mobile = ""
        }
        binding.tvPasswordResetGetCode.clickDelay {
            settingViewModel.sendSmsCode(binding.etPasswordResetMobile.text.toString(), null, null)
        }
        binding.btnPasswordResetSubmit.clickDelay {
            // The body carries only the mobile number and the new password. The SMS code travels
            // as a separate argument to resetPassword.
            val body = ResetPasswordBody()
            body.mobile = mobile
            body.newPassword = newPassword
            settingViewModel.resetPassword(mobile, smsCode, body)
        }
    }

    /**
     * Re-evaluated after every edit to any of the four fields. Submit needs a valid mobile number,
     * a 4-character code, and both password fields passing isPasswordValid and matching each other.
     */
    private fun updateSubmitEnabled() {
        // For example, a code of "123" keeps submit disabled and "1234" allows it, provided the
        // other three checks also pass.
        binding.btnPasswordResetSubmit.isEnabled =
            ValidationUtils.isMobileValid(mobile) && smsCode.length == 4 && ValidationUtils.isPasswordValid(
                newPassword
            ) && ValidationUtils.isPasswordValid(mPasswordConfirm) && newPassword == mPasswordConfirm
    }

    companion object {
        fun start(
            context: Context
        ) {
            val intent = Intent(context, PasswordResetActivity::class.java)
            // With CLEAR_TOP, if this activity already exists in the task, the activities above it
            // are cleared instead of another copy being stacked on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
        }
    }
}
