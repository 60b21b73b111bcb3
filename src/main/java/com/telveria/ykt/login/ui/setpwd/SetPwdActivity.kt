/*
 * Lets the user set a new password after login, or skip it. Edits to either field rerun one check
 * that enables the confirm button only when both fields match and hold at least six characters.
 * The confirm click validates the trimmed confirmation and passes it to SetPwdViewModel. A true
 * value on the view model's successLiveData, or the skip action, posts login events and closes the
 * screen. Entries passed as JSON in the "data" extra open score dialogs on start.
 */
package com.telveria.ykt.login.ui.setpwd

import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import androidx.activity.viewModels
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telveria.ykt.base.entity.SaltScoreEntity
import com.telveria.ykt.base.ui.setClickDelay
import com.telveria.ykt.base.utils.GsonUtils
import com.telveria.ykt.base.utils.KeyboardUtils
import com.telveria.ykt.base.utils.ValidationUtils
import com.telveria.ykt.base.widget.ToastUtils
import com.telveria.ykt.common.dialog.SaltScoreDialog
import com.telveria.ykt.login.databinding.LoginActivitySetPwdBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SetPwdActivity : Hilt_SetPwdActivity<LoginActivitySetPwdBinding>(
    LoginActivitySetPwdBinding::inflate
) {
    private val viewModel: SetPwdViewModel by viewModels()

    override fun initView() {
    }

    override fun initData() {
        // Sets the starting state before any typing; with both fields empty the button starts
        // disabled.
        updateConfirmButtonState()
        // Only true closes the screen; false, posted after a failed update, leaves the form open
        // for another try.
        viewModel.successLiveData.observe(this) {
            if (it) {
                finishWithLoginSuccess()
            }
        }
        // When the extra is absent no dialog opens; otherwise each entry whose score is not -1
        // opens its own dialog under the same tag, so several can be shown at once.
        intent.getStringExtra("data")?.let {
            val list: List<SaltScoreEntity> = GsonUtils.fromJsonList(it, SaltScoreEntity::class.java)
            for (entity in list) {
                if (entity.score != -1) {
                    SaltScoreDialog.newInstance(entity.message, entity.score)
                        .show(
                            supportFragmentManager,
                            SaltScoreDialog.javaClass.simpleName
                        )
                }
            }
        }
    }

    override fun initAction() {

        // Skipping takes the same exit as a successful update, so listeners on the bus see the
        // same events.
        binding.tvSetpwdSkip.setClickDelay {
            finishWithLoginSuccess()
        }

        // Both fields call the same check, so an edit to either one updates the button.
        binding.etSetpwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateConfirmButtonState()
            }
        })

        binding.etSetpwdConfirm.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateConfirmButtonState()
            }
        })

        binding.cbSetpwdVisible.setOnCheckedChangeListener { _, isChecked ->
            binding.etSetpwd.transformationMethod =
                if (isChecked) HideReturnsTransformationMethod.getInstance()
                else PasswordTransformationMethod.getInstance()
            // Moves the cursor to the end of the text after the display mode changes.
            binding.etSetpwd.setSelection(binding.etSetpwd.length())
        }

        binding.cbSetpwdAgainVisible.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.etSetpwdConfirm.transformationMethod =
                if (isChecked) HideReturnsTransformationMethod.getInstance()
                else PasswordTransformationMethod.getInstance()
            binding.etSetpwdConfirm.setSelection(binding.etSetpwdConfirm.length())
        }

        binding.tvSetpwdConfirm.setClickDelay {
            KeyboardUtils.hideKeyboard(this)
            // The button is enabled only when this field equals the first one, so reading it
            // stands for both; trimming happens after that untrimmed match.
            val password = binding.etSetpwdConfirm.text.toString().trim()
            if (ValidationUtils.isValidPassword(password)) {
                viewModel.resetPassword(password)
            } else {
                ToastUtils.show("")
            }
        }
    }

    /**
     * Both skip and success end here: true goes to "loginIn" and 0 to "main" before the activity
     * closes.
     */
    private fun finishWithLoginSuccess() {
        LiveEventBus.get("loginIn", Boolean::class.java).post(true)
        LiveEventBus.get("main", Int::class.java).post(0)
        finish()
    }

    private fun updateConfirmButtonState() {
        val password = binding.etSetpwd.text
        val confirm = binding.etSetpwdConfirm.text
        // Example: "abc123" in both fields enables the button; "abc12" fails the length rule, and
        // "abc123" against "abc124" fails the match.
        binding.tvSetpwdConfirm.isEnabled =
            password.isNotEmpty() && confirm.isNotEmpty() && password.toString() == confirm.toString() && binding.etSetpwd.text.length >= 6
    }
}
