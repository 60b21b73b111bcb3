/*
 * Drives a password-reset screen where the user enters a phone number, requests an SMS code, types
 * that code and a new password twice, then submits. Text watchers copy field values into the view
 * model's LiveData and recompute whether submit is enabled. Click handlers check input locally,
 * show a loading indicator and call the view model, and the result observers dismiss that
 * indicator and react. An SMS result of -2 goes through a picture-captcha popup that resends the
 * request with the captcha values. binding must be assigned in initView before any other callback
 * touches it.
 */
package com.telveria.ykt.ui.login.passwordforget

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telveria.ykt.R
import com.telveria.ykt.databinding.ActivityPasswordForgetBinding
import com.telveria.ykt.framework.activity.BaseActivity
import com.telveria.ykt.framework.utils.PasswordValidator
import com.telveria.ykt.framework.utils.time.TimeUtils
import com.telveria.ykt.framework.widget.ToastUtils
import com.telveria.ykt.widgets.menu.PicVerifyCodePop

/**
 * Description:    密码找回
 */
class PasswordForgetActivity : BaseActivity() {

    companion object {

        /**
         * JvmStatic lets Java callers use PasswordForgetActivity.getIntent directly.
         * FLAG_ACTIVITY_CLEAR_TOP brings an existing instance in the task forward and clears the
         * activities above it, instead of stacking a second copy.
         */
        @JvmStatic
        fun getIntent(context: Context): Intent {
            val intent = Intent(context, PasswordForgetActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            return intent
        }
    }

    private lateinit var binding: ActivityPasswordForgetBinding
    private val viewModel: PasswordForgetViewModel by viewModels()
    /**
     * Created in initWidgets. The -2 branch and onDestroy read isShowing with !!, so this must
     * already be non-null when they run.
     */
    private var picVerifyCodePop: PicVerifyCodePop? = null
    private val handler by lazy { Handler() }

    override fun initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_password_forget)
    }

    override fun initWidgets() {
        binding.tvPasswordForgetGetCode.text = "获取验证码"
        picVerifyCodePop = PicVerifyCodePop(this)
        updateSubmitEnabled()
    }

    override fun initData() {
        // Every outcome first hides the loader that was shown by the get-code click or by the
        // captcha resend.
        viewModel.smsResult.observe(this) { result ->
            dismissLoading()
            when (result.code) {
                0 -> {
                    ToastUtils.show(result.message)
                    // Starts at 60. Each tick disables the button and formats the remaining value
                    // into the label. When it finishes, the button is re-enabled with the retry
                    // text.
                    TimeUtils.countdown(this, 60, onTime = {
                        binding.tvPasswordForgetGetCode.isEnabled = false
                        binding.tvPasswordForgetGetCode.text = String.format(resources.getString(R.string.get_sms_code_text), it)
                    }, onFinish = {
                        binding.tvPasswordForgetGetCode.isEnabled = true
                        binding.tvPasswordForgetGetCode.setText(R.string.get_sms_code_again)
                    })
                }
                -1 -> {
                    ToastUtils.show(result.message)
                    // Closes the captcha popup if the failed request came from it.
                    picVerifyCodePop?.dismiss()
                }
                -2 -> {  // 需要图片验证码验证
                    ToastUtils.show(result.message)
                    // The listener is replaced on each -2 result. On submit it stores both captcha
                    // values in the view model, resends the SMS request and closes the popup.
                    picVerifyCodePop?.submitListener = PicVerifyCodePop.OnPicCodeSubmitListener { captcha, verificationCode ->
                        viewModel.captcha.value = captcha
                        viewModel.verificationCode.value = verificationCode
                        viewModel.sendSmsCode()
                        picVerifyCodePop?.dismiss()
                    }
                    // If the popup is already open, a fresh image is loaded in place. Otherwise
                    // the popup is shown.
                    if (picVerifyCodePop?.isShowing!!)
                        picVerifyCodePop?.loadCaptcha()
                    else
                        picVerifyCodePop?.onShow()
                }
            }
        }

        viewModel.resetResult.observe(this) { result ->
            dismissLoading()
            // A non-zero code keeps the screen open so the user can correct the input. Code 0
            // closes it.
            if (result.code != 0) ToastUtils.show(result.message)
            else {
                ToastUtils.show(result.message)
                finish()
            }
        }

        viewModel.loginResult.observe(this) { result ->
            dismissLoading()
            ToastUtils.show(result.message)

            // Announces the outcome on two event-bus channels, "finish" on "login" and true on
            // "loginIn", before closing this screen.
            LiveEventBus.get("login").post("finish")
            LiveEventBus.get("loginIn").post(true)

            finish()
        }
    }

    override fun initObserver() {
        binding.ivPasswordForgetBack.setOnClickListener {
            finish()
        }
        binding.ivPasswordForgetClear.setOnClickListener {
            binding.etPasswordForgetMobile.setText(null)
        }
        // The number is not passed to sendSmsCode. The mobile watcher has already copied it into
        // viewModel.account.
        binding.tvPasswordForgetGetCode.setOnClickListener {
            val phone = binding.etPasswordForgetMobile.text.toString()
            if (phone.isEmpty()) {
                ToastUtils.show("请先填写手机号码")
                return@setOnClickListener
            }
            if (!PasswordValidator.isValidPhone(phone)) {
                ToastUtils.show("请先填写正确的手机号码")
                return@setOnClickListener
            }
            showLoading()
            viewModel.sendSmsCode()
        }
        binding.etPasswordForgetMobile.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateSubmitEnabled()
                // The clear button is shown only while the field has text.
                binding.ivPasswordForgetClear.visibility = if (s.toString().isNotEmpty()) View.VISIBLE else View.GONE
                viewModel.account.value = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        binding.etPasswordForgetCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateSubmitEnabled()
                // The SMS-code field is stored in the view model's confirmPassword.
                viewModel.confirmPassword.value = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        binding.etRegisterPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The first password field is not sent to the view model. It only drives the
                // enabled state and the match check.
                updateSubmitEnabled()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        binding.etRegisterPasswordConfirm.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateSubmitEnabled()
                // Only the confirmation field's text reaches viewModel.password, and submit checks
                // that it equals the first field.
                viewModel.password.value = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        binding.cbRegisterPassword.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked)
                binding.etRegisterPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
            else
                binding.etRegisterPassword.transformationMethod = PasswordTransformationMethod.getInstance()

            // Puts the cursor back at the end of the text after the transformation is swapped.
            binding.etRegisterPassword.setSelection(binding.etRegisterPassword.length())
        }
        binding.cbRegisterPasswordConfirm.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked)
                binding.etRegisterPasswordConfirm.transformationMethod = HideReturnsTransformationMethod.getInstance()
            else
                binding.etRegisterPasswordConfirm.transformationMethod = PasswordTransformationMethod.getInstance()

            binding.etRegisterPasswordConfirm.setSelection(binding.etRegisterPasswordConfirm.length())
        }
        binding.btnPasswordForgetSubmit.setOnClickListener {
            // The two fields are compared exactly, so trailing spaces count. The format check then
            // runs on the trimmed first password. For example, "abc123 " typed in both fields
            // passes the match, and then "abc123" is validated.
            if (!isPasswordMatched()) {
                ToastUtils.show("两次输入的密码不一致")
                return@setOnClickListener
            }
            val pwd = binding.etRegisterPassword.text.toString()
            if (!PasswordValidator.isValidPassword(pwd.trim())) {
                ToastUtils.show("密码格式不正确，请重试")
                return@setOnClickListener
            }
            showLoading()
            viewModel.resetPassword()

        }
    }

    private fun updateSubmitEnabled() {
        // All four fields must be non-empty and the first password must be at least 6 characters.
        // A 5-character password keeps the button disabled even when everything else is filled.
        binding.btnPasswordForgetSubmit.isEnabled = binding.etPasswordForgetMobile.text.isNotEmpty() && binding.etPasswordForgetCode.text.isNotEmpty() && binding.etRegisterPassword.text.isNotEmpty() && binding.etRegisterPasswordConfirm.text.isNotEmpty() && binding.etRegisterPassword.text.length >= 6
    }

    private fun isPasswordMatched(): Boolean {
        val passWord = binding.etRegisterPassword.text.toString()
        val passWordResult = binding.etRegisterPasswordConfirm.text.toString()

        // This is a plain string equality check. Two empty fields count as matched, but submit
        // stays disabled for empty fields anyway.
        return passWord == passWordResult
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the popup if it is still showing as the activity is destroyed.
        if (picVerifyCodePop?.isShowing!!)
            picVerifyCodePop?.dismiss()
    }
}
