/*
 * Lets a signed-in user change the password from three fields: old, new and confirmation. Every
 * edit re-runs refreshSubmitEnabled, which keeps the submit button off until the old field has
 * text and both new fields have at least 6 characters. On submit the new password must pass
 * ValidationUtils.isPassword and match the confirmation. Only then does a ModifyPasswordBody with
 * the cached account, the old password and the new one go to SettingViewModel.modifyPassword. A
 * value on resultLiveData then shows a success toast and closes the screen.
 */
package com.telveria.ykt.user.ui.setting

import android.content.Context
import android.content.Intent
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.CheckBox
import android.widget.EditText
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import com.telveria.ykt.base.ui.setClickDelay
import com.telveria.ykt.base.utils.KeyboardUtils
import com.telveria.ykt.base.utils.SharedCacheUtils
import com.telveria.ykt.base.utils.ValidationUtils
import com.telveria.ykt.base.widget.toast.ToastUtils
import com.telveria.ykt.user.data.bean.ModifyPasswordBody
import com.telveria.ykt.user.databinding.UserActivityPasswordModifyBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * 修改密码：输入旧密码与两次新密码，或转到找回密码
 */
@AndroidEntryPoint
class PasswordModifyActivity :
    Hilt_PasswordModifyActivity<UserActivityPasswordModifyBinding>(UserActivityPasswordModifyBinding::inflate) {

    private val settingViewModel: SettingViewModel by viewModels()

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, PasswordModifyActivity::class.java)
            // With FLAG_ACTIVITY_CLEAR_TOP, starting this screen while an instance is already in
            // the task clears the activities above that instance instead of piling another copy on
            // top of them.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
        }
    }

    override fun initView() {
        binding.title.text = "修改密码"
        // The fields start empty, so the button starts disabled; only refreshSubmitEnabled, run
        // after a text change, can turn it on.
        binding.btnPasswordModifySubmit.isEnabled = false
    }

    override fun initData() {
        // The emitted value is not inspected: every emission is taken as success, shows the toast
        // and finishes the activity.
        settingViewModel.resultLiveData.observe(this) {
            ToastUtils.show("密码修改成功")
            finish()
        }
    }

    override fun initAction() {
        binding.ivPasswordModifyCancel.setClickDelay { finish() }
        binding.ivPasswordReset.setClickDelay { PasswordResetActivity.start(this) }
        bindVisible(binding.cbPasswordModifyOldPasswordVisible, binding.etPasswordModifyOldPassword)
        bindVisible(binding.cbPasswordModifyNewPasswordVisible, binding.etPasswordModifyNewPassword)
        bindVisible(binding.cbPasswordModifyConfirmPasswordVisible, binding.etPasswordModifyConfirmPassword)
        // The rule is recomputed after an edit in any of the three fields, so clearing one field
        // after filling all three turns the button off again.
        listOf(binding.etPasswordModifyOldPassword, binding.etPasswordModifyNewPassword, binding.etPasswordModifyConfirmPassword)
            .forEach { it.doAfterTextChanged { refreshSubmitEnabled() } }
        binding.btnPasswordModifySubmit.setClickDelay {
            KeyboardUtils.hideKeyboard(this)
            val newPassword = binding.etPasswordModifyNewPassword.text.toString()
            when {
                // Six characters only enable the button; ValidationUtils.isPassword still decides
                // the format, so an entry long enough to enable submit can still be rejected here.
                !ValidationUtils.isPassword(newPassword) -> ToastUtils.show("密码格式不正确，请重试")
                // The two entries are compared as exact strings after the format check, so
                // "abc123" against "abc123 " is reported as a mismatch.
                newPassword != binding.etPasswordModifyConfirmPassword.text.toString() -> ToastUtils.show("两次输入的密码不一致")
                else -> settingViewModel.modifyPassword(ModifyPasswordBody(
                    SharedCacheUtils.getInstance(this).account,
                    binding.etPasswordModifyOldPassword.text.toString(),
                    newPassword
                ))
            }
        }
    }

    private fun bindVisible(checkBox: CheckBox, editText: EditText) {
        checkBox.setOnCheckedChangeListener { _, isChecked ->
            editText.transformationMethod = if (isChecked) HideReturnsTransformationMethod.getInstance()
            else PasswordTransformationMethod.getInstance()
            // Swapping the transformation method can move the cursor, so it is put back after the
            // last character.
            editText.setSelection(editText.length())
        }
    }

    private fun refreshSubmitEnabled() {
        // Worked case: old "a", new "abcdef", confirm "abcde" leaves the button off, because the
        // confirmation has 5 characters; one more character in it turns the button on.
        binding.btnPasswordModifySubmit.isEnabled = binding.etPasswordModifyOldPassword.text.isNotEmpty()
                && binding.etPasswordModifyNewPassword.text.length >= 6
                && binding.etPasswordModifyConfirmPassword.text.length >= 6
    }
}
