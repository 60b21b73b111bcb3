/*
 * Lets the user enter a new password and submit it through SetPwdViewModel. initView inflates the
 * layout into dataBinding, which the other setup methods then use. The confirm button's enabled
 * state is recomputed on every text change, a checkbox toggles masking, and confirm validates the
 * password before calling changePassword. When the view model reports success through
 * boolLiveData, the activity posts true on LiveEventBus and closes.
 */
package com.telveria.ykt.ui.setting.setpwd

import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telveria.ykt.R
import com.telveria.ykt.databinding.ActivitySetPwdSettingBinding
import com.telveria.ykt.framework.activity.BaseActivity
import com.telveria.ykt.framework.ext.setOnClick
import com.telveria.ykt.framework.utils.KeyboardUtils
import com.telveria.ykt.framework.utils.PasswordValidator
import com.telveria.ykt.framework.widget.ToastUtils
import com.telveria.ykt.ui.setpwd.SetPwdViewModel

class SetPwdSettingActivity : BaseActivity() {

    private lateinit var dataBinding: ActivitySetPwdSettingBinding

    private val viewModel: SetPwdViewModel by viewModels()

    override fun initData() {

    }

    /**
     * dataBinding is lateinit, so this must run before initListener or initObserver read it.
     */
    override fun initView() {
        dataBinding =
            DataBindingUtil.setContentView(this@SetPwdSettingActivity, R.layout.activity_set_pwd_setting)
    }

    override fun initListener() {

        // Sets the button state once at start, before any text change has fired, so an empty field
        // leaves it disabled.
        updateConfirmButton()

        // Only a true value posts the event and finishes; false leaves the screen open so the user
        // can try again.
        viewModel.boolLiveData.observe(this) {
            if (it) {
                LiveEventBus.get("", Boolean::class.java)
                    .post(true)
                finish()
            }
        }
    }

    override fun initObserver() {

        dataBinding.ivPasswordModifyCancel.setOnClick {
            finish()
        }

        dataBinding.etSetpwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                updateConfirmButton()
            }
        })

        dataBinding.cbSetpwdVisible.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                dataBinding.etSetpwd.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
            } else {
                dataBinding.etSetpwd.transformationMethod =
                    PasswordTransformationMethod.getInstance()
            }
            // Moves the cursor to the end of the text after switching between masked and plain
            // display.
            dataBinding.etSetpwd.setSelection(dataBinding.etSetpwd.length())
        }

        dataBinding.tvSetpwdConfirm.setOnClick {
            KeyboardUtils.hideKeyboard(this)
            // Validation uses the trimmed text, while the button counts the untrimmed length: "
            // abcd" has length 6 and enables the button, but only "abcd" reaches
            // PasswordValidator.
            val password = dataBinding.etSetpwd.text.toString().trim()
            if (PasswordValidator.isValid(password)) {
                // The result arrives asynchronously through boolLiveData, which initListener
                // observes.
                viewModel.changePassword(password)
            } else {
                ToastUtils.show("")
            }

        }
    }



    // The confirm button is only enabled once at least 6 characters have been entered
    private fun updateConfirmButton() {
        dataBinding.tvSetpwdConfirm.isEnabled =
            dataBinding.etSetpwd.text.toString().isNotEmpty() && dataBinding.etSetpwd.text.length >= 6
    }
}
