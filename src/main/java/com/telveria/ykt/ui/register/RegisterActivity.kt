/*
 * Drives the sign-up screen: the text fields feed a RegisterViewModel and decide whether the
 * submit button is enabled, while three LiveData streams from that view model report the outcome
 * of sending the SMS code, registering and logging in. Getting a code first passes local mobile
 * checks and then calls sendSmsCode. A graphic-code reply opens PicVerifyCodePop, whose submit
 * handler stores the entered codes and calls sendSmsCode again. The get-code and submit clicks
 * call showLoading, and each observer calls dismissLoading. A login result broadcasts on two
 * LiveEventBus channels and closes the screen.
 */
package com.telveria.ykt.ui.register

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telveria.ykt.R
import com.telveria.ykt.RegisterActivityBinding
import com.telveria.ykt.framework.activity.BaseActivity
import com.telveria.ykt.framework.utils.PasswordValidator
import com.telveria.ykt.framework.utils.time.TimeUtils
import com.telveria.ykt.base.widget.toast.ToastUtils
import com.telveria.ykt.widgets.menu.PicVerifyCodePop

class RegisterActivity : BaseActivity() {

    companion object {

        /**
         * 创建[Intent]
         * @param context 上下文
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, RegisterActivity::class.java).apply {
                // FLAG_ACTIVITY_CLEAR_TOP means that if this activity already exists in the task,
                // the activities above it are closed rather than a second copy stacking on top.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
        }
    }

    /**
     * Created lazily on first access and scoped to this activity, so its LiveData survives
     * configuration changes.
     */
    private val viewModel by viewModels<RegisterViewModel>()
    /**
     * Reading this before initView assigns it throws UninitializedPropertyAccessException, so
     * initView has to run before every other hook that touches the views.
     */
    private lateinit var binding: RegisterActivityBinding
    /**
     * Nullable and created in initListener; the observers and onDestroy reach it only through safe
     * calls.
     */
    private var mPicVerifyCodePop: PicVerifyCodePop? = null

    override fun initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register)
    }

    override fun initListener() {
        binding.tvRegisterGetCode.text = "获取验证码"
        // One popup instance is reused for every graphic-code round, so its listener and captcha
        // are reset in place rather than rebuilt.
        mPicVerifyCodePop = PicVerifyCodePop(this)

        // Sets the button state once before any edit, since the text watchers only react to
        // changes.
        updateSubmitButton()
    }

    override fun initData() {
        // 监听发送信息状态
        viewModel.smsState.observe(this) { status ->
            dismissLoading()
            when (status.code) {
                //成功
                RegisterViewModel.CODE_SUCCESS -> {
                    ToastUtils.show(status.message)
                    // Starts the resend countdown: the first callback disables the button and
                    // formats the value it receives into get_sms_code_text, and the second
                    // re-enables it with get_sms_code_again.
                    TimeUtils.countdown(this, 60, {
                        binding.tvRegisterGetCode.isEnabled = false
                        val format = resources.getString(R.string.get_sms_code_text)
                        val cr = String.format(format, it)
                        binding.tvRegisterGetCode.text = cr
                    }, {
                        binding.tvRegisterGetCode.isEnabled = true
                        binding.tvRegisterGetCode.setText(R.string.get_sms_code_again)
                    })
                }
                //失败
                RegisterViewModel.CODE_FAILURE -> {
                    ToastUtils.show(status.message)
                    // A failed send closes the graphic-code popup if it is open.
                    mPicVerifyCodePop?.dismiss()
                }
                //图形验证码
                RegisterViewModel.CODE_ACCOUNT_ERROR -> {
                    ToastUtils.show(status.message)
                    // The listener writes both entered values into the view model before calling
                    // sendSmsCode again, so the retry carries them, then dismisses the popup; this
                    // path does not call showLoading.
                    mPicVerifyCodePop?.setSubmitListener(object : PicVerifyCodePop.OnPicCodeSubmitListener {
                        override fun onPicCodeSubmit(inviteCode: String, smsCode: String) {
                            viewModel.inviteCode.value = inviteCode
                            viewModel.smsCode.value = smsCode
                            viewModel.sendSmsCode()
                            mPicVerifyCodePop?.dismiss()
                        }
                    })
                    //刷新验证码
                    if (mPicVerifyCodePop?.isShowing!!) {
                        // An already open popup just loads a new captcha; a closed one is shown
                        // instead.
                        mPicVerifyCodePop?.loadCaptcha()
                    } else {
                        mPicVerifyCodePop?.showPopupWindow()
                    }
                }
            }
        }

        // 监听注册状态
        viewModel.registerState.observe(this) { state ->
            dismissLoading()
            // Registration only shows the message; the screen stays open until loginState emits.
            ToastUtils.show(state.message)

        }

        // 监听登录状态
        viewModel.loginState.observe(this) { state ->
            dismissLoading()
            // Posts "finish" on the "login" channel and "main" on "sendScore" before closing, so
            // subscribers elsewhere can react to the completed sign-in.
            ToastUtils.show(state.message)
            //发送finish消息
            LiveEventBus.get<String>("login").post("finish")
            //发送sendScore事件
            LiveEventBus.get<String>("sendScore").post("main")

            finish()
        }
    }

    override fun initObserver() {
        binding.toolbarBackIcon.setOnClickListener {
            finish()
        }
        //清理手机号码
        binding.ivRegisterMobileClear.setOnClickListener {
            binding.etRegisterMobile.setText(null)
        }
        //清理学生姓名
        binding.ivRegisterStudentNameClear.setOnClickListener {
            binding.etRegisterStudentName.setText(null)
        }
        //获取验证码
        binding.tvRegisterGetCode.setOnClickListener {
            // Checks run in order, emptiness first and then PasswordValidator.isValidMobile, and
            // each stops with its own toast before any request or loading indicator.
            val mobile = binding.etRegisterMobile.text.toString()
            if (mobile.isEmpty()) {
                ToastUtils.show("请先填写手机号码")
                return@setOnClickListener
            }

            if (!PasswordValidator.isValidMobile(mobile)) {
                ToastUtils.show("请先填写正确的手机号码")
                return@setOnClickListener
            }

            // The loading shown here is cleared by the smsState observer whatever code comes back.
            showLoading()
            viewModel.sendSmsCode()
        }

        // 输入监听
        binding.etRegisterMobile.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                updateSubmitButton()
                // The clear icon shows only while the field holds text: typing "1" shows it, and
                // deleting back to "" hides it.
                binding.ivRegisterMobileClear.visibility =
                    if (s.toString().isNotEmpty()) View.VISIBLE else View.GONE
                // Each edit pushes the full current text into viewModel.mobile, so the view model
                // holds the latest number.
                viewModel.mobile.value = s.toString()
            }
        })

        binding.etRegisterCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                updateSubmitButton()
                viewModel.nickname.value = s.toString()
            }
        })

        binding.etRegisterPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                updateSubmitButton()
            }
        })

        binding.etRegisterPasswordConfirm.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                updateSubmitButton()
                viewModel.password.value = s.toString()
            }
        })

        binding.etRegisterStudentName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                updateSubmitButton()
                binding.ivRegisterStudentNameClear.visibility =
                    if (s.toString().isNotEmpty()) View.VISIBLE else View.GONE
                viewModel.confirmPassword.value = s.toString()
            }
        })

        // 创建一个 CheckedChangeListener
        binding.passwordVisibleCheck.setOnCheckedChangeListener { _, isChecked ->
            // 根据 isChecked 的状态更改 EditText 的输入
            if (isChecked) {
                // 密码可见
                binding.etRegisterPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                // 密码不可见
                binding.etRegisterPassword.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            // Switching transformationMethod can move the cursor, so it is put back at the end of
            // the current text.
            binding.etRegisterPassword.setSelection(binding.etRegisterPassword.text.length)
        }

        binding.confirmPasswordVisibleCheck.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // 密码可见
                binding.etRegisterPasswordConfirm.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                // 密码不可见
                binding.etRegisterPasswordConfirm.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            binding.etRegisterPasswordConfirm.setSelection(binding.etRegisterPasswordConfirm.text.length)
        }


        // 注册
        binding.btnRegisterSubmit.setOnClickListener {
            // A mismatch stops here before showLoading, so no loading dialog is left open.
            if (!isPasswordMatched()) {
                ToastUtils.show("两次输入的密码不一致")
                return@setOnClickListener
            }

            showLoading()

            viewModel.register()
        }

    }

    /**
     * 更新注册按钮状态
     */
    private fun updateSubmitButton() {
        // All five fields must be non-empty and both password fields at least 6 characters long.
        // For example, a 5-character password such as "abc12" keeps the button disabled even when
        // every other field is filled.
        binding.btnRegisterSubmit.isEnabled =
            binding.etRegisterMobile.text.isNotEmpty() && binding.etRegisterCode.text.isNotEmpty() &&
                    binding.etRegisterPassword.text.isNotEmpty() && binding.etRegisterPasswordConfirm.text.isNotEmpty()
                    && binding.etRegisterStudentName.text.isNotEmpty() && binding.etRegisterPassword.text.length >= 6 &&
                    binding.etRegisterPasswordConfirm.text.length >= 6

    }

    /**
     * 检测两次密码输入是否一致
     */
    private fun isPasswordMatched(): Boolean {
        val password = binding.etRegisterPassword.text.toString()
        val confirmPassword = binding.etRegisterPasswordConfirm.text.toString()
        // Exact string comparison, so case and spaces count: "Abc123" and "abc123" do not match.
        return password == confirmPassword
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses the popup if it is still showing, so its window does not outlive the destroyed
        // activity.
        if (mPicVerifyCodePop?.isShowing!!) {
            mPicVerifyCodePop?.dismiss()
        }
    }

}
