/*
 * Runs a forgot-password screen: the user enters a phone number, requests an SMS code, types a new
 * password twice and submits a reset. The text watchers copy input into the view model's LiveData
 * fields, so the view model reads those fields rather than the views. Send-code, reset and login
 * results come back through three LiveData streams that close the loading dialog and show toasts.
 * A code result of CODE_ACCOUNT_INVALID opens an injected captcha dialog, whose result is written
 * into the view model before the SMS request is sent again.
 */
package com.telveria.ykt.login.ui.passwordforget

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.activity.viewModels
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telveria.ykt.base.utils.AppUtils
import com.telveria.ykt.base.utils.ValidationUtils
import com.telveria.ykt.base.utils.time.ServerTime
import com.telveria.ykt.base.widget.toast.ToastUtils
import com.telveria.ykt.common.provider.DialogResultController
import com.telveria.ykt.login.R
import com.telveria.ykt.login.databinding.LoginActivityPasswordForgetBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.jvm.JvmStatic

@AndroidEntryPoint
class PasswordForgetActivity :Hilt_PasswordForgetActivity<LoginActivityPasswordForgetBinding>(LoginActivityPasswordForgetBinding::inflate) {

    companion object {
        @JvmStatic
        fun getIntent(context: Context): Intent {
            val intent = Intent(context, PasswordForgetActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            return intent
        }

    }

    /**
     * Supplies the captcha dialog and the LiveData that carries its result as a pair of code and
     * token.
     */
    @Inject
    lateinit var iCaptchaProvide: DialogResultController

    private val viewModel by viewModels<PasswordForgetViewModel>()

    override fun initView() {
        binding.tvPasswordForgetGetCode.text = "获取验证码"
        // All fields are empty at this point, so this starts the submit button disabled.
        updateSubmitButton()
        binding.ivAppIcon.setImageBitmap(AppUtils.getAppIcon(this))
    }

    override fun initData() {
        // Each branch first closes the loading dialog; any other code value only closes the
        // dialog.
        viewModel.smsState.observe(this) {
            dismissLoadingDialog()
            when (it.code) {
                PasswordForgetViewModel.CODE_SUCCESS -> {
                    ToastUtils.show(it.message)
                    // Counts down from 60. The first callback keeps the button disabled and shows
                    // the remaining count; the second re-enables it with the resend text, so no
                    // new request can start mid-countdown.
                    ServerTime.observeCountDown(this, 60, { countDown ->
                        binding.tvPasswordForgetGetCode.isEnabled = false
                        binding.tvPasswordForgetGetCode.text = String.format(
                            resources.getString(R.string.login_get_sms_code_text),
                            countDown
                        )
                    }, {
                        binding.tvPasswordForgetGetCode.isEnabled = true
                        binding.tvPasswordForgetGetCode.setText(R.string.login_get_sms_code_again)
                    })
                }

                PasswordForgetViewModel.CODE_ACCOUNT_INVALID -> {
                    // Shows the captcha instead of a toast; the retry happens in the result
                    // observer below.
                    iCaptchaProvide.showDialog(supportFragmentManager)
                }

                PasswordForgetViewModel.CODE_FAILURE -> {
                    ToastUtils.show(it.message)
                }
            }
        }

        viewModel.resetState.observe(this) {
            dismissLoadingDialog()
            // Both branches show the server message; only success also closes the screen.
            if (it.code != PasswordForgetViewModel.CODE_SUCCESS) {
                ToastUtils.show(it.message)
            } else {
                ToastUtils.show(it.message)
                finish()
            }
        }

        viewModel.loginState.observe(this) {
            dismissLoadingDialog()
            ToastUtils.show(it.message)
            // Broadcasts on two event-bus channels so that other observers of those keys can react
            // before this screen closes.
            LiveEventBus.get<String>("login").post("finish")
            LiveEventBus.get<Boolean>("loginIn").post(true)
            finish()
        }

        iCaptchaProvide.getResultLiveData().observe(this) {
            // The captcha fields must be set before sendSmsCode, which is called straight away
            // with no local phone check and no loading dialog.
            viewModel.captchaCode.value = it.first
            viewModel.captchaToken.value = it.second
            viewModel.sendSmsCode()
        }
    }

    override fun initAction() {
        binding.ivToolbarBack.setOnClickListener {
            finish()
        }

        // 清空手机号
        binding.ivPasswordForgetClear.setOnClickListener {
            // Setting null empties the field, which fires afterTextChanged: the clear icon is
            // hidden and the phone is set to "".
            binding.etPasswordForgetMobile.setText(null)
        }
        // 获取验证码
        binding.tvPasswordForgetGetCode.setOnClickListener {
            val mobileNumber = binding.etPasswordForgetMobile.text.toString()
            if (mobileNumber.isEmpty()) {
                ToastUtils.show("请先填写手机号码")
                return@setOnClickListener
            }
            if (!ValidationUtils.isPhoneNumber(mobileNumber)) {
                ToastUtils.show("请先填写正确的手机号码")
                return@setOnClickListener
            }
            showLoadingDialog()
            // The view model takes the number from its phone field, which the mobile watcher keeps
            // in step with this input.
            viewModel.sendSmsCode()
        }
        // 手机号输入框状态监听
        binding.etPasswordForgetMobile.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Toggles the clear icon by content, e.g. "1" shows it and "" hides it.
            override fun afterTextChanged(s: Editable?) {
                updateSubmitButton()
                binding.ivPasswordForgetClear.visibility = if (s.toString().isNotEmpty()) View.VISIBLE else View.GONE
                viewModel.phone.value = s.toString()

            }

        })
        // 短信验证码输入框状态监听
        binding.etPasswordForgetCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                updateSubmitButton()
                // The view model gets the SMS code only through this field.
                viewModel.smsCode.value = s.toString()
            }

        })
        // 输入密码状态监听
        binding.etRegisterPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The first password field only refreshes the button state; its text does not go
                // to the view model.
                updateSubmitButton()
            }
        })
        // 确认密码输入框状态监听
        binding.etRegisterPasswordConfirm.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                updateSubmitButton()
                // newPassword comes only from the confirm field. Submit checks that both fields
                // match first, so the value sent is the same as the first field.
                viewModel.newPassword.value = s.toString()
            }
        })
        // 密码可见状态
        binding.cbPasswordForgetVisible.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.etRegisterPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                binding.etRegisterPassword.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            // Moves the cursor back to the end of the text after the transformation change.
            binding.etRegisterPassword.setSelection(binding.etRegisterPassword.length())
        }
        // 确认密码可见状态
        binding.cbPasswordForgetAgainVisible.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.etRegisterPasswordConfirm.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                binding.etRegisterPasswordConfirm.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            binding.etRegisterPasswordConfirm.setSelection(binding.etRegisterPasswordConfirm.length())
        }
        // 重置密码按钮
        binding.btnPasswordForgetSubmit.setOnClickListener {
            // Runs the match check before the format check, so a mismatch is reported even when
            // the format is also bad. The format check trims; the match check does not.
            if (!passwordsMatch()) {
                ToastUtils.show("两次输入的密码不一致")
                return@setOnClickListener
            }
            if (!ValidationUtils.isPassword(binding.etRegisterPassword.text.toString().trim())) {
                ToastUtils.show("密码格式不正确，请重试")
                return@setOnClickListener
            }
            showLoadingDialog()
            viewModel.resetPassword()
        }
    }

    /**
     * 更新提交按钮状态
     */
    private fun updateSubmitButton() {
        // Enables submit only when all four fields have text and the password has at least 6
        // characters, e.g. "12345" keeps it disabled and "123456" enables it. The confirm field
        // has no length rule here.
        binding.btnPasswordForgetSubmit.isEnabled =
            binding.etPasswordForgetMobile.text.isNotEmpty() &&
                    binding.etPasswordForgetCode.text.isNotEmpty() &&
                    binding.etRegisterPassword.text.isNotEmpty() &&
                    binding.etRegisterPasswordConfirm.text.isNotEmpty() &&
                    binding.etRegisterPassword.text.length >= 6
    }

    /**
     * 验证密码是否一致
     */
    private fun passwordsMatch(): Boolean {
        // Compares the exact untrimmed text, so "abc123 " and "abc123" do not match.
        return binding.etRegisterPassword.text.toString() == binding.etRegisterPasswordConfirm.text.toString()
    }

    /**
     * Only delegates to the base class. The LiveData observers above are tied to this activity's
     * lifecycle and are removed when it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
    }
}
