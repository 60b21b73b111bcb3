/*
 * Drives a login screen with two modes, SMS code and password, with the mode held in the view
 * model's loginType and the form restyled on every change. Text watchers copy each field into the
 * view model and recompute which buttons are enabled. The login and get-code buttons show a
 * loading dialog, then call submit or sendSmsCode, and the results come back as LiveData. On
 * success the screen posts "loginIn" on the event bus, calls mLoginProvide.onLoadMore and
 * finishes; CODE_ERROR_ACCOUNT opens a captcha dialog whose result is stored in the view model
 * before the request for the current mode is repeated. Back first leaves password mode for SMS
 * mode and only then closes the screen.
 */
package com.telveria.ykt.login.ui.login

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.View
import android.widget.CompoundButton
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telveria.ykt.base.app.AppConstants
import com.telveria.ykt.base.ui.setClickDelay
import com.telveria.ykt.base.utils.AppPreferences
import com.telveria.ykt.base.utils.AppUtils
import com.telveria.ykt.base.utils.KeyboardUtils
import com.telveria.ykt.base.utils.ValidationUtils
import com.telveria.ykt.base.utils.time.ServerTime
import com.telveria.ykt.base.widget.toast.ToastUtils
import com.telveria.ykt.common.provider.DialogResultController
import com.telveria.ykt.common.provider.LoadingViewModel
import com.telveria.ykt.login.R
import com.telveria.ykt.login.databinding.LoginActivityLoginBinding
import com.telveria.ykt.login.ui.passwordforget.PasswordForgetActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity<LoginActivityLoginBinding>(LoginActivityLoginBinding::inflate) {
    /**
     * Created lazily, so the provider is first asked when a lifecycle method touches viewModel; it
     * is scoped to this activity.
     */
    private val viewModel: LoginViewModel by lazy {
        ViewModelProvider(this)[LoginViewModel::class.java]
    }

    /**
     * Shows the captcha dialog and exposes its result as LiveData of a pair (code, token), which
     * initData observes to retry the pending request.
     */
    @Inject
    lateinit var iCaptchaProvide: DialogResultController

    /**
     * Only receives onLoadMore, and only after a successful login or verification, just before
     * finish.
     */
    @Inject
    lateinit var mLoginProvide: LoadingViewModel

    /**
     * Prefills the account from stored preferences and requests SMS mode as the default.
     */
    override fun initView() {
        val mAppPreferences = AppPreferences.getInstance(this)

        // The stored account is used through its length for the cursor, so it is read as a
        // non-null string.
        val mMobile = mAppPreferences.account
        binding.etLoginAccount.setText(mMobile)
        // The view model is updated directly as well as the field, so its account matches the
        // shown text even if no watcher is attached yet.
        viewModel.account.setValue(mMobile)
        // Puts the cursor after the last character, e.g. an 11-character account gives selection
        // 11.
        binding.etLoginAccount.setSelection(mMobile.length)
        
        // 默认为短信验证码登录模式
        viewModel.loginType.postValue(LoginViewModel.LoginType.SMS)

        // 设置用户协议文本
        setupAgreementText()

        // postValue delivers later, so loginType may still be null here; the else branch then
        // applies the SMS rules (account plus code, get-code at 11 characters).
        updateButtonsEnabled()
        
        // 清空密码输入框
        binding.etLoginPassword.setText(null)
        // Same phone constraints as the SMS branch of updateLoginModeUi: at most 11 characters and
        // a phone keypad.
        binding.etLoginAccount.filters = arrayOf(InputFilter.LengthFilter(11))
        binding.etLoginAccount.inputType = InputType.TYPE_CLASS_PHONE
        binding.ivAppIcon.setImageBitmap(AppUtils.getAppIcon(this))

    }

    /**
     * Builds one sentence with three bracketed document titles and turns each title into a link
     * that opens the web view route with its own URL.
     */
    private fun setupAgreementText() {
        val agreementText1 = "《${resources.getString(R.string.login_user_agreement)}》"
        val agreementText2 = "《${resources.getString(R.string.login_privacy)}》"
        val agreementText3 = "《${resources.getString(R.string.login_child_agreement)}》"
        // Each span range below runs from indexOf(title) to indexOf(title) + title length within
        // this combined string; e.g. a 6-character title starting at index 10 covers indices 10 to
        // 16.
        val processedText = "登录即代表你阅读并同意$agreementText1$agreementText2$agreementText3"

        // 创建可点击的文本
        val spannableString = SpannableStringBuilder(processedText)

        // 1. 设置《用户协议》为可点击
        val clickableSpan1 = object : ClickableSpan() {
            // Opens the ARouter route "/web/webviewActivity" with the URL passed under the key
            // "url"; the other two spans differ only in the URL.
            override fun onClick(widget: View) {
                // 直接跳转到 WebView
                ARouter.getInstance()
                    .build("/web/webviewActivity")
                    .withString("url", AppConstants.CUSTOM_CLAUSE_URL)
                    .navigation()
            }

            // super keeps the default link colour; only the underline is removed.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }

        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the title outside the
        // link.
        spannableString.setSpan(
            clickableSpan1,
            processedText.indexOf(agreementText1),
            processedText.indexOf(agreementText1) + agreementText1.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 2. 设置《隐私协议》为可点击
        val clickableSpan2 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // 直接跳转到 WebView
                ARouter.getInstance()
                    .build("/web/webviewActivity")
                    .withString("url", AppConstants.PRIVACY_CLAUSE_URL)
                    .navigation()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }

        spannableString.setSpan(
            clickableSpan2,
            processedText.indexOf(agreementText2),
            processedText.indexOf(agreementText2) + agreementText2.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 3. 设置《儿童隐私协议》为可点击
        val clickableSpan3 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // 直接跳转到 WebView
                ARouter.getInstance()
                    .build("/web/webviewActivity")
                    .withString("url", AppConstants.CHILDREN_PRIVACY_URL)
                    .navigation()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false  // 不显示下划线
            }
        }

        spannableString.setSpan(
            clickableSpan3,
            processedText.indexOf(agreementText3),
            processedText.indexOf(agreementText3) + agreementText3.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 设置文本和可点击效果
        binding.tvLoginAgreement.highlightColor = android.graphics.Color.TRANSPARENT
        // Assigns the text after the spans are set; the transparent highlight colour above hides
        // the tap highlight on links.
        binding.tvLoginAgreement.text = spannableString
        // Without LinkMovementMethod the TextView does not dispatch touches to ClickableSpan, and
        // the titles would not open anything.
        binding.tvLoginAgreement.setMovementMethod(LinkMovementMethod.getInstance())
    }

    /**
     * Registers every observer against this activity's lifecycle, so none fire after it is
     * destroyed.
     */
    override fun initData() {
        // Any component posting "finish" on the "login" channel closes this screen; other strings
        // are ignored.
        LiveEventBus.get("login", String::class.java).observe(this,
            object : Observer<String> {
                override

                fun onChanged(s: String ){
                    if (s == "finish") {
                        finish()
                    }
                }
            })
        // 订阅登录结果
        viewModel.loginResult.observe(this) { d ->
            dismissLoadingDialog()
            // Only these three codes are handled; any other code just dismisses the loading
            // dialog.
            when(d.code){
                LoginViewModel.CODE_SUCCESS ->{
                    ToastUtils.show(d.message)
                    // Tells observers of the "loginIn" channel that login succeeded before this
                    // screen closes.
                    LiveEventBus.get("loginIn", Boolean::class.java).post(true)
                    mLoginProvide.onLoadMore()
                    finish()
                }
                LoginViewModel.CODE_ERROR ->{
                    dismissLoadingDialog()
                    ToastUtils.show(d.message)
                    // Both secret fields are cleared so a retry needs fresh input; the error text
                    // also stays visible in tvBottomLogin.
                    binding.etLoginCode.setText(null)
                    binding.etLoginPassword.setText(null)
                    binding.tvBottomLogin.text = d.message
                }
                LoginViewModel.CODE_ERROR_ACCOUNT ->{
                    // An account-level error needs a captcha; the dialog result observed below
                    // stores it and repeats the login.
                    iCaptchaProvide.showDialog(supportFragmentManager)
                }
            }

        }
        // 订阅短信验证码发送结果
        viewModel.smsResult.observe(this){
            d ->
            dismissLoadingDialog()
            when(d.code){
                LoginViewModel.CODE_SUCCESS ->{
                    ToastUtils.show(d.message)
                    // Starts a 60-second countdown tied to this activity: each tick disables the
                    // get-code button and shows the seconds left, and onFinish re-enables it with
                    // its normal label.
                    ServerTime.observeCountDown(
                        this@LoginActivity, 60,
                        onTick = { second ->                     binding.tvLoginGetCode.isEnabled = false
                            binding.tvLoginGetCode.text = second.toString()
                        },
                                                   onFinish = {
                       binding.tvLoginGetCode.isEnabled = true
                       binding.tvLoginGetCode.setText(R.string.login_get_sms_code)
                   }
                        )

                    // If the message parses as an integer it is treated as the code and filled in,
                    // e.g. "123456"; a text message throws and is only logged, and a null message
                    // skips parsing so setText(null) clears the field.
                    try {
                        d.message?.toInt()
                        binding.etLoginCode.setText(d.message)
                    } catch (e: NumberFormatException) {
                        e.printStackTrace() // 输出异常栈信息
                    }


                }
                LoginViewModel.CODE_ERROR ->{
                    ToastUtils.show(d.message)
                }
                LoginViewModel.CODE_ERROR_ACCOUNT ->{
                    iCaptchaProvide.showDialog(supportFragmentManager)
                }
            }
        }
        // 订阅登录模式结果
        viewModel.loginType.observe(this){
            // Every mode change, including the initial SMS post, restyles the form through
            // updateLoginModeUi.
            updateLoginModeUi()
        }
        //订阅图形验证码结果
        iCaptchaProvide.getResultLiveData().observe(this){
            // Stores the captcha code and token first, because the repeated request reads them
            // from the view model.
            d ->
            if (viewModel.loginType.value== LoginViewModel.LoginType.PASSWORD){
                viewModel.captchaCode.value = d.first
                viewModel.captchaToken.value = d.second
                viewModel.submit()
            }else{
                viewModel.captchaCode.value = d.first
                viewModel.captchaToken.value = d.second
                viewModel.sendSmsCode()
            }
        }
        // On success, an account without a password is routed to "/login/SetPwdAct" with
        // saltScoreInfo under "data"; otherwise "loginIn" is posted, and both paths then call
        // onLoadMore and finish.
        viewModel.verifyResult.observe(this){ d ->
            dismissLoadingDialog()
            when(d.code){
                LoginViewModel.CODE_SUCCESS ->{
                    if(!d.isSetPwd){
                        ARouter.getInstance()
                            .build("/login/SetPwdAct")
                            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .withString("data", d.saltScoreInfo)
                            .navigation()

                    }else{
                        LiveEventBus.get("loginIn", Boolean::class.java).post(true)
                    }
                  mLoginProvide.onLoadMore()
                    finish()
                }
                LoginViewModel.CODE_ERROR ->{
                    ToastUtils.show(d.message)
                }
                LoginViewModel.CODE_ERROR_ACCOUNT ->{
                    ToastUtils.show(d.message)
                }
            }
        }
    }

    /**
     * Wires mode switching, text watchers and button clicks to the view model.
     */
    override fun initAction() {
        // 登录方式切换
        binding.tvLoginMode.setOnClickListener {
            // Switches to the other mode and clears the input of the mode being left; the UI
            // changes when the posted value is delivered.
            if (viewModel.loginType.value == LoginViewModel.LoginType.PASSWORD) {
                viewModel.loginType.postValue(LoginViewModel.LoginType.SMS)
                binding.etLoginPassword.setText(null)
            } else {
                viewModel.loginType.postValue(LoginViewModel.LoginType.PASSWORD)
                binding.etLoginCode.setText(null)
            }
        }
        // 输入框输入监听
        binding.etLoginAccount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            // Each edit is copied into the view model and the buttons are re-evaluated; the
            // password and code watchers below follow the same pattern.
            override fun afterTextChanged(editable: Editable) {
                viewModel.account.setValue(java.lang.String.valueOf(editable))
                updateButtonsEnabled()
            }
        })
        binding.etLoginPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable) {
                viewModel.password.setValue(java.lang.String.valueOf(editable))
                updateButtonsEnabled()
            }
        })
        binding.etLoginCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable) {
                viewModel.smsCode.setValue(java.lang.String.valueOf(editable))
                updateButtonsEnabled()
            }
        })
        // 登录按钮点击
        binding.tvButtonLogin.setClickDelay {
            // The agreement checkbox is the selected state of ivCheckAgreement, toggled by its own
            // click listener below.
            KeyboardUtils.hideSoftInput(this)
            if (!binding.ivCheckAgreement.isSelected) {
                ToastUtils.show("请先勾选同意下方协议")
                return@setClickDelay
            }
            // The dialog is dismissed by whichever result observer receives the response.
            showLoadingDialog()
            viewModel.submit()
        }
        // 获取验证码发送
        binding.tvLoginGetCode.setClickDelay {
            // A request is sent only for a non-empty number that passes
            // ValidationUtils.isValidPhone; each failure shows its own toast.
            val phone = binding.etLoginAccount.text.toString()
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.show("请先填写手机号码")
                return@setClickDelay
            }
            if (!ValidationUtils.isValidPhone(phone)) {
                ToastUtils.show("请先填写正确的手机号码")
                return@setClickDelay
            }
            showLoadingDialog()
            viewModel.sendSmsCode()
        }
        // 勾选同意协议
        binding.ivCheckAgreement.setOnClickListener { binding.ivCheckAgreement.isSelected = !binding.ivCheckAgreement.isSelected }
        // 清空账号
        binding.ibLoginAccountClear.setOnClickListener { binding.etLoginAccount.setText(null) }
        // Checked shows the password as plain text and unchecked masks it again.
        binding.cbLoginPasswordVisible.setOnCheckedChangeListener { compoundButton: CompoundButton, b: Boolean ->
            if (b) {
                binding.etLoginPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                binding.etLoginPassword.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            // Puts the cursor back at the end after the swap, e.g. an 8-character password gives
            // selection 8.
            binding.etLoginPassword.setSelection(binding.etLoginPassword.length())
        }
        // The toolbar arrow and the hardware back key share handleBackPress.
        binding.ivToolbarBack.setOnClickListener { handleBackPress() }
        // 注册
        binding.tvRegister.setOnClickListener {
        }
        // 忘记密码
        binding.tvLoginForgetPassword.setOnClickListener { startActivity(PasswordForgetActivity.getIntent(this@LoginActivity)) }
    }

    /**
     * 处理返回按钮点击事件
     */
    private fun handleBackPress() {
        // In password mode back returns to SMS mode and clears the password; in SMS mode, or with
        // no mode set yet, it closes the screen.
        if (viewModel.loginType.value == LoginViewModel.LoginType.PASSWORD) {
            viewModel.loginType.postValue(LoginViewModel.LoginType.SMS)
            // 清空密码输入框
            binding.etLoginPassword.setText(null)
        } else {
            finish()
        }
    }

    /**
     * 重写onKeyDown方法来拦截返回按钮
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Consumes only the back key-down event; every other key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            handleBackPress()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Applies the layout for the current mode; a null loginType leaves the UI as it is.
     */
    private fun updateLoginModeUi() {
        val loginType =  viewModel.loginType.value
        if (loginType != null) {
            when(loginType){
                LoginViewModel.LoginType.PASSWORD -> {
                    binding.tvLoginMode.setText(R.string.login_mode_sms)
                    // The get-code label is emptied while its SMS container is hidden.
                    binding.tvLoginGetCode.text = ""
                    binding.rlLoginPasswordContainer.visibility = View.VISIBLE
                    binding.rlLoginSmsContainer.visibility = View.GONE
                    binding.tvLoginForgetPassword.visibility = View.VISIBLE
                    // Password mode accepts any text account of up to 50 characters, while SMS
                    // mode limits it to 11 phone characters.
                    binding.etLoginAccount.filters = arrayOf(InputFilter.LengthFilter(50))
                    binding.etLoginAccount.inputType = InputType.TYPE_CLASS_TEXT
                    binding.etLoginAccount.setHint(R.string.login_mode_account_hint)
                    binding.tvLoginTips.text = "密码登录仅适用于已注册的用户"
                }
                LoginViewModel.LoginType.SMS -> {
                    binding.tvLoginMode.setText(R.string.login_mode_password)
                    binding.tvLoginGetCode.setText(R.string.login_get_sms_code)
                    binding.rlLoginPasswordContainer.visibility = View.GONE
                    binding.rlLoginSmsContainer.visibility = View.VISIBLE
                    binding.tvLoginForgetPassword.visibility = View.GONE
                    binding.etLoginAccount.filters = arrayOf(InputFilter.LengthFilter(11))
                    binding.etLoginAccount.inputType = InputType.TYPE_CLASS_PHONE
                    binding.etLoginAccount.setHint(R.string.login_mode_sms_hint)
                    binding.tvLoginTips.text = "新用户登录后将自动创建账号"
                }
                else -> {

                }
            }

        }
    }

    /**
     * In password mode login needs a non-empty account and password; otherwise it needs an account
     * and a code, and get-code needs at least 11 characters, e.g. 10 typed characters keep it
     * disabled and the 11th enables it.
     */
    private fun updateButtonsEnabled() {
        if (viewModel.loginType.value == LoginViewModel.LoginType.PASSWORD) {
            val enable = !(TextUtils.isEmpty(binding.etLoginAccount.text) || TextUtils.isEmpty(binding.etLoginPassword.text))
            binding.tvButtonLogin.isEnabled = enable
        } else {
            val enable = !(TextUtils.isEmpty(binding.etLoginAccount.text) || TextUtils.isEmpty(binding.etLoginCode.text))
            binding.tvButtonLogin.isEnabled = enable
            binding.tvLoginGetCode.isEnabled = !TextUtils.isEmpty(binding.etLoginAccount.text) && binding.etLoginAccount.text.length >= 11
        }
    }



    /**
     * NEW_TASK lets a non-activity context start this screen, and CLEAR_TOP removes activities
     * above an existing instance in its task.
     */
    companion object {
        @JvmStatic
        fun getIntent(context: Context): Intent {
            return Intent(context, LoginActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }
}
