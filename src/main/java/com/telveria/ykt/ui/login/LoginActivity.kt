/*
 * Runs a login screen with two modes, SMS code and password, and passes user input to
 * LoginViewModel, then reacts to the view model's result streams. initData fills in the cached
 * account and asks for SMS mode. initAction attaches the observers and click handlers. Changes to
 * loginType drive updateLoginModeUi, and each text watcher copies its field into the view model
 * and then recomputes whether the login button is enabled. A result code of -2 from login or from
 * the SMS request opens one shared PicVerifyCodePop; what a captcha submission then retries
 * depends on which of the two requests opened it. The agreement tick is kept only in
 * agreementChecked and blocks the login click while it is false.
 */
package com.telveria.ykt.ui.login

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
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
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telveria.ykt.LoginActivityBinding
import com.telveria.ykt.R
import com.telveria.ykt.framework.activity.BaseActivity
import com.telveria.ykt.framework.app.AppConfig
import com.telveria.ykt.framework.click.ViewClickUtils
import com.telveria.ykt.framework.utils.KeyboardUtils
import com.telveria.ykt.framework.utils.SharedCacheUtils
import com.telveria.ykt.framework.utils.time.TimeUtils
import com.telveria.ykt.framework.widget.ToastUtils
import com.telveria.ykt.ui.login.passwordforget.PasswordForgetActivity
import com.telveria.ykt.ui.login.viewmodel.LoginViewModel
import com.telveria.ykt.ui.login.viewmodel.LoginViewModel.GetSmsResult
import com.telveria.ykt.ui.login.viewmodel.LoginViewModel.LoginResult
import com.telveria.ykt.ui.login.viewmodel.LoginViewModel.LoginType
import com.telveria.ykt.ui.login.viewmodel.LoginViewModel.LoginVerifyResult
import com.telveria.ykt.ui.register.RegisterActivity
import com.telveria.ykt.widgets.menu.PicVerifyCodePop
import com.telveria.ykt.widgets.menu.PicVerifyCodePop.OnPicCodeSubmitListener

class LoginActivity : BaseActivity() {

    /**
     * The viewModels delegate creates the view model lazily on first access and scopes it to this
     * activity, so it survives configuration changes.
     */
    private val viewModel by viewModels<LoginViewModel>()
    /**
     * Assigned in initView; any earlier read of this lateinit property throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dataBinding: LoginActivityBinding
    /**
     * Created the first time a -2 result arrives and reused afterwards. Its submit listener is
     * replaced on every -2, so the most recent caller decides whether a submission retries login
     * or SMS sending.
     */
    private var picVerifyCodePop: PicVerifyCodePop? = null

    //协议是否选中
    private var agreementChecked = false

    override fun initView() {
        // DataBindingUtil inflates the layout, sets it as the content view and returns the
        // generated binding.
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_login)
    }

    override fun initData() {
        val sp = SharedCacheUtils.getInstance(this)

        //初始化账号
        val lastAccount = sp.lastAccount()
        dataBinding.etLoginAccount.setText(lastAccount)
        // The account watcher added in initAction also writes this field; this explicit write
        // keeps the view model in step whether or not that watcher is attached yet.
        viewModel.account.value = lastAccount // 同步到ViewModel
        // 光标移到末尾
        dataBinding.etLoginAccount.setSelection(lastAccount.length)

        //初始化选择短信登录
        viewModel.loginType.postValue(LoginViewModel.LoginType.SMS)

        //初始化协议文字
        setupAgreementText()

        // postValue just above is delivered later on the main thread, so loginType may still be
        // unset here; that falls to the else branch, which checks account and SMS code.
        updateLoginButtonState()

        //清空密码框
        dataBinding.etLoginPassword.text = null
        // Filters act only on later edits, so a cached account longer than 11 characters is kept
        // as it is. updateLoginModeUi reapplies these settings whenever the mode changes.
        dataBinding.etLoginAccount.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(11))
        dataBinding.etLoginAccount.inputType = InputType.TYPE_CLASS_PHONE
    }

    /**
     * 初始化协议文字的可点击效果
     */
    private fun setupAgreementText() {
        // Each title is wrapped in book-title brackets, and the brackets become part of the
        // clickable range found below.
        val userAgreement = "《${resources.getString(R.string.user_agreement)}》"
        val privacy = "《${resources.getString(R.string.privacy)}》"
        val childAgreement = "《${resources.getString(R.string.child_agreement)}》"
        // Each indexOf below returns the first occurrence, so two identical titles would both be
        // spanned over the first copy.
        val text = "登录即代表你阅读并同意${userAgreement}" + privacy + childAgreement
        val spannableText = SpannableStringBuilder(text)

        // 用户协议点击
        spannableText.setSpan(
            UserAgreementSpan(),
            text.indexOf(userAgreement),
            text.indexOf(userAgreement) + userAgreement.length,
            SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // 隐私政策点击
        spannableText.setSpan(
            PrivacyPolicySpan(),
            text.indexOf(privacy),
            text.indexOf(privacy) + privacy.length,
            SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 儿童协议点击
        spannableText.setSpan(
            ChildAgreementSpan(),
            text.indexOf(childAgreement),
            text.indexOf(childAgreement) + childAgreement.length,
            SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // A transparent highlight hides the tint LinkMovementMethod draws on a tapped span.
        dataBinding.tvLoginAgreement.highlightColor = 0
        dataBinding.tvLoginAgreement.text = spannableText
        // Without LinkMovementMethod the TextView does not deliver taps to the ClickableSpans, and
        // their onClick never runs.
        dataBinding.tvLoginAgreement.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun initListener() {

        // The observer is bound to this activity's lifecycle. Only the exact payload "finish"
        // closes the screen; any other string is ignored.
        LiveEventBus.get("login", String::class.java).observe(this, Observer { s ->
            //关闭登录页面
            if (s == "finish") {
                finish()
            }
        })
    }

    override fun initAction() {

        viewModel.verifyResult.observe(this, object : Observer<LoginVerifyResult> {
            override fun onChanged(e: LoginVerifyResult) {
                // Runs before the code check, so the loading indicator is hidden for every code,
                // including codes not handled below.
                dismissLoading()

                // 按结果码分支处理
                when (e.code) {
                    0 -> {
                        // A verified user without a password is routed to the set-password screen
                        // in a new task. A user who has one gets the "loginIn" event instead.
                        if (!e.isSetPwd) {
                            //去设置密码
                            ARouter.getInstance().build("/app/SetPwdAct")
                                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
                        } else {
                            //关闭登录页面
                            LiveEventBus.get("loginIn", Boolean::class.java).post(true)
                        }
                        // Both success branches reach this point, so the callback and finish
                        // happen whether or not the password screen was opened.
                        ViewInjector.instance.onLoginSuccess()
                        finish()
                    }

                    -1 -> {
                        // The -1 and -2 branches behave the same way: they only show the message.
                        ToastUtils.show(e.message)
                    }

                    -2 -> {
                        ToastUtils.show(e.message)
                    }

                }
            }
        })

        // Receives the outcome of viewModel.login(), which is started from the login button and
        // from a captcha submission.
        viewModel.loginResult.observe(this, object : Observer<LoginResult> {
            override fun onChanged(o: LoginResult) {
                dismissLoading()

                // 按结果码分支处理
                when (o.code) {
                    0 -> {
                        ToastUtils.show(o.message)
                        LiveEventBus.get("loginIn", Boolean::class.java).post(true)
                        ViewInjector.instance.onLoginSuccess()
                        finish()
                    }

                    -1 -> {
                        dismissLoading()
                        ToastUtils.show(o.message)
                        //清空验证码和密码输入框，需要重新登录
                        dataBinding.etLoginCode.text = null
                        dataBinding.etLoginPassword.text = null
                        dataBinding.tvBottomLogin.text = o.message
                        // Closes the captcha popup if this failure followed a captcha retry.
                        picVerifyCodePop?.dismiss()
                    }

                    -2 -> {
                        //需要图形验证码
                        ToastUtils.show(o.message)
                        if (picVerifyCodePop == null) {
                            picVerifyCodePop = PicVerifyCodePop(this@LoginActivity)
                        }
                        // This listener retries login, overwriting any SMS handler set by an
                        // earlier smsResult of -2.
                        picVerifyCodePop!!.setSubmitListener(object : OnPicCodeSubmitListener {
                            override fun onPicCodeSubmit(key: String, code: String) {
                                viewModel.captchaKey.value = key
                                viewModel.captcha.value = code
                                picVerifyCodePop!!.dismiss()
                                viewModel.login()
                            }
                        })
                        // The popup's own code decides how it loads and shows the captcha.
                        picVerifyCodePop!!.onShow()
                    }
                }
            }
        })

        viewModel.smsResult.observe(this, object : Observer<GetSmsResult> {
            override fun onChanged(result: GetSmsResult) {
                dismissLoading()

                // 按结果码分支处理
                when (result.code) {
                    0 -> {
                        // Code 0 means the SMS was sent. The countdown below disables the get-code
                        // button for 60 seconds.
                        ToastUtils.show(result.message)
                        //发送验证码成功，等待60S才能再次获取
                        TimeUtils.countdown(
                            this@LoginActivity,
                            60,
                            CountdownTickAction(),
                            CountdownEndAction()
                        )
                        //返回内容为数字时直接填入验证码
                        try {
                            // The parsed value is discarded; parseInt serves only as a test. A
                            // message such as "123456" is filled into the code field, while a text
                            // message, or a digit string above Int.MAX_VALUE, throws and is only
                            // logged.
                            Integer.parseInt(result.message)
                            dataBinding.etLoginCode.setText(result.message)
                        } catch (e: NumberFormatException) {
                            e.printStackTrace()
                        }
                    }

                    -1 -> {
                        //失败
                        ToastUtils.show(result.message)
                        // Closes the popup if the SMS request came from a captcha submission.
                        picVerifyCodePop?.dismiss()
                    }

                    -2 -> {
                        //需要先刷新图形验证码
                        val code = result.message
                        ToastUtils.show(code)
                        if (picVerifyCodePop == null) {
                            picVerifyCodePop = PicVerifyCodePop(this@LoginActivity)
                        }
                        // A captcha submission started from this branch resends the SMS instead of
                        // retrying login.
                        picVerifyCodePop!!.setSubmitListener(PicCodeSubmitHandler())
                        // If the popup is already open because an earlier captcha was wrong, only
                        // a fresh image is loaded instead of showing it again.
                        if (picVerifyCodePop!!.isShowing) {
                            picVerifyCodePop!!.loadCaptcha()
                        } else {
                            picVerifyCodePop!!.onShow()
                        }
                    }
                }
            }
        })

        // Fires on every change, including the SMS value posted in initData, so the first layout
        // is always set up here.
        viewModel.loginType.observe(this, object : Observer<LoginType?> {
            override fun onChanged(t: LoginType?) {
                updateLoginModeUi()
            }

        })

        // Each switch clears the input of the mode being left, so stale text from the hidden field
        // doesn't stay there. The UI updates once the posted value reaches the observer.
        dataBinding.loginModeText.setOnClickListener(View.OnClickListener {
            //切换登录模式
            if (viewModel.loginType.value == LoginType.PASSWORD) {
                //密码登录模式，切换到短信登录模式
                viewModel.loginType.postValue(LoginType.SMS)
                //清空密码输入框
                dataBinding.etLoginPassword.text = null
            } else {
                //短信登录模式，切换到密码登录模式
                viewModel.loginType.postValue(LoginType.PASSWORD)
                //清空验证码输入框
                dataBinding.etLoginCode.text = null
            }
        })

        dataBinding.etLoginAccount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The account watcher copies the whole current text each time it changes, then
                // re-evaluates the button.
                viewModel.account.value = s.toString()
                updateLoginButtonState()
            }
        })

        dataBinding.etLoginPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Keeps viewModel.password in step with the field, including the clears done on
                // mode switches and failed logins.
                viewModel.password.value = s.toString()
                updateLoginButtonState()
            }
        })

        dataBinding.etLoginCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Fills viewModel.smsCode, including the code auto-filled from the SMS result.
                viewModel.smsCode.value = s.toString()
                updateLoginButtonState()
            }
        })

        //登录按钮点击逻辑
        ViewClickUtils.setOnClick(dataBinding.tvButtonLogin, object : () -> Unit {
            // Hides the keyboard before the agreement check, so it is hidden even when login is
            // refused.
            override fun invoke() {
                //隐藏键盘
                KeyboardUtils.hideKeyboard(this@LoginActivity)
                if (!agreementChecked) {
                    ToastUtils.show("请先勾选同意下方协议")
                    return
                }
                // The loading indicator is dismissed by whichever result observer receives the
                // response.
                showLoading()
                viewModel.login()
            }
        })

        //发送短信验证码
        ViewClickUtils.setOnClick(dataBinding.tvLoginGetCode, object : () -> Unit {
            override fun invoke() {
                // Unlike login, sending an SMS code does not require the agreement tick.
                showLoading()
                viewModel.sendSmsCode()
            }
        })

        dataBinding.ivCheckAgreement.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The selected state is set from the flag before the flag flips, so both end up
                // with the same value. For example, false becomes selected = true and then
                // agreementChecked = true.
                dataBinding.ivCheckAgreement.isSelected = !agreementChecked
                agreementChecked = !agreementChecked
            }
        })

        //清除账号名字
        dataBinding.clearAccountButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // This fires the account watcher, which empties viewModel.account and disables the
                // login button.
                dataBinding.etLoginAccount.text = null
            }
        })

        //密码是否可见
        dataBinding.passwordVisibleCheckBox.setOnCheckedChangeListener(object :
            CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                if (isChecked) {
                    // HideReturnsTransformationMethod shows the password as plain text;
                    // PasswordTransformationMethod masks it again.
                    dataBinding.etLoginPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance())
                } else {
                    dataBinding.etLoginPassword.setTransformationMethod(PasswordTransformationMethod.getInstance())
                }
                // Moves the cursor to the end after the transformation changes.
                dataBinding.etLoginPassword.setSelection(dataBinding.etLoginPassword.length())
            }
        })

        //点击返回按钮
        dataBinding.backButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                //如果当前是密码登录，则切换到验证码登录
                handleBackPress()
            }
        })

        //点击注册
        dataBinding.registerText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Registration and password reset run as separate activities stacked above this
                // one.
                startActivity(RegisterActivity.getIntent(this@LoginActivity))
            }
        })

        //点击忘记密码
        dataBinding.tvLoginForgetPassword.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                startActivity(PasswordForgetActivity.getIntent(this@LoginActivity))
            }
        })
    }

    companion object {
        @JvmStatic
        fun getIntent(context: Context): Intent {
            // Builds the intent used by other code to open this screen.
            var intent = Intent(context, LoginActivity::class.java)
            // With CLEAR_TOP, an existing LoginActivity in the task is brought forward and the
            // activities above it are finished.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // NEW_TASK lets a Context that is not an Activity start this screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            return intent
        }
    }

    /**
     * 返回处理：密码登录时切换到短信登录，否则关闭页面
     */
    private fun handleBackPress() {
        // Like the mode toggle, going back from password mode returns to SMS mode and clears the
        // password instead of closing the screen.
        if (viewModel.loginType.value == LoginType.PASSWORD) {
            viewModel.loginType.postValue(LoginType.SMS)
            dataBinding.etLoginPassword.text = null
        } else {
            finish()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The key is handled only on ACTION_DOWN and consumed by returning true, so the default
        // back behaviour never runs. Other keys go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            handleBackPress()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun updateLoginModeUi() {
        // A null loginType falls into the empty else branch and leaves the UI unchanged.
        when (viewModel.loginType.value) {
            LoginType.PASSWORD -> {
                //密码模式
                dataBinding.loginModeText.setText(R.string.login_mode_sms)
                // Emptying the get-code label also overwrites any running countdown text while the
                // SMS row is hidden.
                dataBinding.tvLoginGetCode.text = ""
                dataBinding.rlLoginPasswordContainer.visibility = View.VISIBLE
                dataBinding.rlLoginSmsContainer.visibility = View.GONE
                dataBinding.tvLoginForgetPassword.visibility = View.VISIBLE
                //account
                dataBinding.etLoginAccount.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(50))
                dataBinding.etLoginAccount.inputType = InputType.TYPE_CLASS_TEXT
                dataBinding.etLoginAccount.setHint(R.string.login_mode_account_hint)
                //tips
                dataBinding.tvLoginTips.text = "密码登录仅适用于已注册的用户"
            }

            LoginType.SMS -> {
                //手机号验证码模式
                dataBinding.loginModeText.setText(R.string.login_mode_password)
                dataBinding.tvLoginGetCode.setText(R.string.get_sms_code)
                dataBinding.rlLoginPasswordContainer.visibility = View.GONE
                dataBinding.rlLoginSmsContainer.visibility = View.VISIBLE
                dataBinding.tvLoginForgetPassword.visibility = View.GONE
                //account
                dataBinding.etLoginAccount.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(11))
                dataBinding.etLoginAccount.inputType = InputType.TYPE_CLASS_PHONE
                dataBinding.etLoginAccount.setHint(R.string.login_mode_sms_hint)
                //tips
                dataBinding.tvLoginTips.text = "新用户登录后将自动创建账号"
            }

            else -> {
            }
        }
    }

    /**
     * 根据输入内容是否为空更新登录按钮状态，不判断密码或者验证码是否正确
     */
    private fun updateLoginButtonState() {
        // Checks only for non-empty fields, and only the pair for the current mode. For example,
        // in password mode an account plus a password enables the button even when the code field
        // is empty.
        if (viewModel.loginType.value == LoginType.PASSWORD) {
            dataBinding.tvButtonLogin.isEnabled = !TextUtils.isEmpty(dataBinding.etLoginAccount.text)
                    && !TextUtils.isEmpty(dataBinding.etLoginPassword.text)
        } else {
            dataBinding.tvButtonLogin.isEnabled = !TextUtils.isEmpty(dataBinding.etLoginAccount.text)
                    && !TextUtils.isEmpty(dataBinding.etLoginCode.text)
        }
    }

    /**
     * Called by TimeUtils.countdown with the remaining time. The button stays disabled and shows
     * the number until the end action runs.
     */
    private inner class CountdownTickAction : (Long) -> Unit {
        override fun invoke(time: Long) {
            val getCodeText = dataBinding.tvLoginGetCode
            getCodeText.isEnabled = false
            getCodeText.text = "" + time
        }
    }

    /**
     * Re-enables the get-code button and restores its label so a new code can be requested.
     */
    private inner class CountdownEndAction : () -> Unit {
        override fun invoke() {
            val getCodeText = dataBinding.tvLoginGetCode
            getCodeText.isEnabled = true
            dataBinding.tvLoginGetCode.setText(R.string.get_sms_code)
        }
    }

    //处理图形验证码输入
    private inner class PicCodeSubmitHandler : OnPicCodeSubmitListener {
        /**
         * Stores the captcha key and code in the view model before resending, so the request
         * carries them, then closes the popup.
         */
        override fun onPicCodeSubmit(key: String, code: String) {
            viewModel.captchaKey.value = key
            viewModel.captcha.value = code
            viewModel.sendSmsCode()
            picVerifyCodePop!!.dismiss()
        }
    }

    // 定义点击事件
    private class UserAgreementSpan : ClickableSpan() {
        /**
         * Each span opens the web view route with its own agreement URL from AppConfig. As nested
         * rather than inner classes, the spans hold no reference to the activity.
         */
        override fun onClick(widget: View) {
            ARouter.getInstance().build("/framework/webviewActivity")
                .withString("url", AppConfig.userAgreementUrl).navigation()
        }

        override fun updateDrawState(ds: TextPaint) {
            // super applies the link colour, and underlining is then switched off.
            super.updateDrawState(ds)
            ds.isUnderlineText = false // 去掉下划线
        }
    }

    // 定义点击事件
    private class PrivacyPolicySpan : ClickableSpan() {
        override fun onClick(widget: View) {
            // Same route as the user agreement, with the privacy policy URL.
            ARouter.getInstance().build("/framework/webviewActivity")
                .withString("url", AppConfig.privacyPolicyUrl).navigation()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false // 去掉下划线
        }
    }

    // 定义点击事件
    private class ChildAgreementSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            // Same route, with the child agreement URL.
            ARouter.getInstance().build("/framework/webviewActivity")
                .withString("url", AppConfig.childAgreementUrl).navigation()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false // 去掉下划线
        }
    }
}
