/*
 * Lets the user enter a new password, enabling the confirm button only at six or more characters
 * and letting a checkbox switch between masked and plain text. Confirm validates the trimmed text,
 * then passes it to SettingViewModel. When the view model reports true, the screen posts true on
 * the "setPwd" event bus key and closes itself.
 */
package com.telveria.ykt.user.ui.setting

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import androidx.activity.viewModels
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telveria.ykt.base.ui.setClickDelay
import com.telveria.ykt.base.utils.KeyboardUtils
import com.telveria.ykt.base.utils.ValidationUtils
import com.telveria.ykt.base.widget.toast.ToastUtils
import com.telveria.ykt.user.databinding.UserActivitySetPasswordBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SetPasswordActivity : Hilt_SetPasswordActivity<UserActivitySetPasswordBinding>(
    UserActivitySetPasswordBinding::inflate
) {

    private val settingViewModel: SettingViewModel by viewModels()

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, SetPasswordActivity::class.java)
            // If this activity is already in the task, the activities above it are cleared rather
            // than a second copy being stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
        }
    }

    override fun initView() {
    }

    override fun initData() {
        //密码按钮的是否可用
        refreshConfirmEnabled()

        //密码修改成功
        settingViewModel.passwordChangedLiveData.observe(this) {
            // Only a true result acts; false leaves the screen open.
            if (it) {
                LiveEventBus.get("setPwd", Boolean::class.java).post(true)
                finish()
            }
        }
    }

    override fun initAction() {

        binding.ivPasswordModifyCancel.setClickDelay {
            finish()
        }

        //密码输入框监听  不少于6位
        binding.etSetpwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Rechecked after every edit, so 5 characters keep the button disabled and typing
                // the 6th enables it.
                refreshConfirmEnabled()
            }
        })

        //控制显示密码 或隐藏密码
        binding.cbSetpwdVisible.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.etSetpwd.transformationMethod = HideReturnsTransformationMethod.getInstance();
            } else {
                binding.etSetpwd.transformationMethod = PasswordTransformationMethod.getInstance();
            }

            //光标位于文本末尾
            binding.etSetpwd.setSelection(
                binding.etSetpwd.length()
            )
        }

        //确定
        binding.tvSetpwdConfirm.setClickDelay {
            KeyboardUtils.hideKeyboard(this)
            // Trimmed here, but the enable check counts raw length, so "  abc   " enables the
            // button yet submits "abc" to the validator.
            val password = binding.etSetpwd.text.toString().trim()
            if (ValidationUtils.isValidPassword(password)) {
                //密码修改
                settingViewModel.changePassword(password)
            } else {
                ToastUtils.show("")
            }
        }
    }

    /**
     * 按钮的是否可用
     */
    private fun refreshConfirmEnabled() {
        // Counts spaces too; lengths 0 to 5 disable the button.
        binding.tvSetpwdConfirm.isEnabled = (binding.etSetpwd.text.toString().isNotEmpty()
                && binding.etSetpwd.text.length >= 6)
    }

}
