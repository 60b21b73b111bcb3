/*
 * Changes the account's phone number: the screen shows the current number it was started with,
 * then collects a new number, an SMS code and a password and submits them through
 * SettingViewModel. Text watchers copy each field into newPhone, code and password and recheck the
 * submit button after every edit. A code request that comes back rate-limited opens the captcha
 * dialog, and the dialog's result sends the request again with captcha values. A successful send
 * starts a countdown on the code button, and a true mobileLiveData result closes the screen.
 */
package com.telveria.ykt.user.ui.setting

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import androidx.activity.viewModels
import com.telveria.ykt.base.ui.setClickDelay
import com.telveria.ykt.base.utils.ValidationUtils
import com.telveria.ykt.base.utils.time.ServerTime
import com.telveria.ykt.base.widget.ToastUtils
import com.telveria.ykt.common.provider.DialogResultController
import com.telveria.ykt.user.R
import com.telveria.ykt.user.databinding.UserActivityPhoneModifyBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PhoneModifyActivity :
    Hilt_PhoneModifyActivity<UserActivityPhoneModifyBinding>(
        UserActivityPhoneModifyBinding::inflate
    ) {

    @Inject
    lateinit var iCaptchaProvide: DialogResultController

    private val settingViewModel: SettingViewModel by viewModels()

    private var newPhone: String = ""
    private var code = ""
    private var password = ""


    companion object {
        /**
         * The "phone" extra key must match the one initView reads. FLAG_ACTIVITY_CLEAR_TOP clears
         * activities above an existing instance in the task instead of stacking a second copy on
         * top of them.
         */
        fun start(context: Context, mobile: String) {
            val intent = Intent(context, PhoneModifyActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("phone", mobile)
            context.startActivity(intent)
        }
    }


    override fun initView() {
        // This is null when the activity is started without the extra, and the label is then left
        // without a number.
        val phone = intent.getStringExtra("phone")
        binding.tvModifyPhone.text = phone
    }


    override fun initData() {

        // Every result's message is shown as a toast, including the rate-limited one, before the
        // status code is checked.
        settingViewModel.smsCodeLiveData.observe(this) { result ->
            ToastUtils.show(result.msg)

            when (result.code) {
                // code sent: start the resend countdown
                SettingViewModel.STATUS_OK -> {
                    // The button is disabled again on each tick, so it stays off while the
                    // countdown of 60 runs. onFinish re-enables it and switches its label to the
                    // resend text.
                    ServerTime.observeCountDown(
                        this,
                        60,
                        onTick = { millisUntilFinished ->
                            binding.tvMobileModifyGetCode.isEnabled = false

                            val text = getString(R.string.user_get_sms_code_text)
                            binding.tvMobileModifyGetCode.text = String.format(text, millisUntilFinished)
                        },
                        onFinish = {
                            binding.tvMobileModifyGetCode.isEnabled = true
                            binding.tvMobileModifyGetCode.setText(R.string.user_get_sms_code_again)
                        }
                    )
                }

                // captcha required before the code can be sent
                SettingViewModel.STATUS_RATE_LIMITED -> {
                    iCaptchaProvide.showDialog(supportFragmentManager)
                }
            }
        }

        settingViewModel.mobileLiveData.observe(this) {
            if (it) {
                finish()
            }
        }
        // The captcha result's second value goes into sendSmsCode's second argument and its first
        // value into the third. newPhone is read when the result arrives, so an edit made while
        // the dialog is open changes the number that is sent.
        iCaptchaProvide.getResultLiveData().observe(this) {
            settingViewModel.sendSmsCode(newPhone, it.second, it.first)
        }
    }

    override fun initAction() {

        binding.ivToolbarBack.setOnClickListener { finish() }

        binding.cbMobileModifyPasswordVisible.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.etModifyPassword.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
            } else {
                binding.etModifyPassword.transformationMethod =
                    PasswordTransformationMethod.getInstance()
            }
            // Moves the cursor back to the end of the text after the transformation method is
            // swapped.
            binding.etModifyPassword.setSelection(binding.etModifyPassword.length())
        }

        binding.etModifyNewPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                newPhone = s.toString()
                // The code button turns on at exactly 11 characters. The tap handler still runs
                // the full isPhoneNumber check, so a string of 11 characters that fails validation
                // only shows a toast.
                binding.tvMobileModifyGetCode.isEnabled = newPhone.length == 11
                updateSubmitState()
            }
        })

        binding.etModifyCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                code = s.toString()
                updateSubmitState()
            }
        })

        binding.etModifyPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                password = s.toString()
                updateSubmitState()
            }
        })

        setClickDelay(binding.tvMobileModifyGetCode) {
            if (TextUtils.isEmpty(newPhone)) {
                ToastUtils.show("请先填写手机号码")
                return@setClickDelay
            }
            if (!ValidationUtils.isPhoneNumber(newPhone)) {
                ToastUtils.show("请先填写正确的手机号码")
                return@setClickDelay
            }

            // The first request passes null for both captcha values. They are filled in only on
            // the retry from the captcha result.
            settingViewModel.sendSmsCode(newPhone, null, null)
        }

        // Nothing is checked again here. The button can be tapped only after updateSubmitState has
        // enabled it.
        setClickDelay(binding.btnModifyPhoneSubmit) {
            settingViewModel.modifyMobile(newPhone, code, password)
        }
    }

    /**
     * The button needs all three fields valid at once. For example, a valid number and password
     * with the code "123" (3 characters, not 4) keep it disabled.
     */
    private fun updateSubmitState() {
        binding.btnModifyPhoneSubmit.isEnabled =
            ValidationUtils.isPhoneNumber(newPhone)
                    && code.length == 4
                    && ValidationUtils.isPassword(password)
    }
}
