/*
 * Collects a new password twice and submits it through SetPwdViewModel. Typing in either field
 * re-runs refreshSubmitState, so the confirm button is enabled only while both fields hold the
 * same text of at least six characters. On submit, the trimmed confirm text is checked by
 * PasswordUtils and passed to changePassword. A true value from boolLiveData, like the skip
 * button, posts login events and finishes the screen. At start the view model also loads a salt
 * score, which is shown as a routed dialog unless the score is -1.
 */
package com.telveria.ykt.ui.setpwd

import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telveria.ykt.R
import com.telveria.ykt.databinding.ActivitySetPwdBinding
import com.telveria.ykt.framework.activity.BaseActivity
import com.telveria.ykt.framework.ext.click
import com.telveria.ykt.framework.utils.KeyboardUtils
import com.telveria.ykt.framework.utils.PasswordUtils
import com.telveria.ykt.framework.widget.ToastUtils

class SetPwdActivity : BaseActivity() {

    private val viewModelDelegate: SetPwdViewModel by viewModels()
    private lateinit var dataBinding: ActivitySetPwdBinding

    override fun initView() {
        // dataBinding is lateinit, so reading it in initListener or initObserver before this
        // assignment throws UninitializedPropertyAccessException.
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_set_pwd)
    }

    override fun initData() {

    }

    override fun initListener() {
        // Sets the starting button state before any typing, so with both fields empty the button
        // starts disabled.
        refreshSubmitState()
        viewModelDelegate.loadSaltScore()
        viewModelDelegate.boolLiveData.observe(this, Observer {
            if (it) {
                navigateToLogin()
            }
        })

        viewModelDelegate.saltScoreLiveData.observe(this, Observer {
            // A score of -1 skips the dialog; any other score goes to the routed dialog together
            // with the message.
            if (it.score != -1) {
                // The navigation result is cast with as, so a route that yields anything but a
                // DialogFragment throws here.
                val saltScoreDialog = ARouter.getInstance().build("/salt_score/dialog")
                    .withString("msg", it.message)
                    .withInt("score", it.score)
                    .navigation() as DialogFragment
                saltScoreDialog.show(supportFragmentManager,"saltScoreDialog")
            }
        })
    }

    override fun initObserver() {
        dataBinding.tvSetpwdSkip.click { navigateToLogin() }
        //设置密码输入框监听
        dataBinding.etSetpwd.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                refreshSubmitState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        //确认密码输入框监听
        dataBinding.etSetpwdConfirm.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                refreshSubmitState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        //设置密码可见性
        dataBinding.cbSetpwdVisible.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                dataBinding.etSetpwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                dataBinding.etSetpwd.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            // Swapping the transformation method can move the cursor, so this puts it back at the
            // end of the text.
            dataBinding.etSetpwd.setSelection(dataBinding.etSetpwd.length())
        }

        //确认密码可见性
        dataBinding.cbSetpwdAgainVisible.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                dataBinding.etSetpwdConfirm.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                dataBinding.etSetpwdConfirm.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            dataBinding.etSetpwdConfirm.setSelection(dataBinding.etSetpwdConfirm.length())
        }

        dataBinding.tvSetpwdConfirm.click {
            KeyboardUtils.hideSoftInput(this)
            // Only the confirm field is read, because the enable check already made it equal the
            // first field. That check compares untrimmed text, so "abc12 " enables the button but
            // "abc12" is what reaches isValid.
            val confirmPassWord = dataBinding.etSetpwdConfirm.text.toString().trim()
            if (PasswordUtils.isValid(confirmPassWord)) {
                viewModelDelegate.changePassword(confirmPassWord)
            } else {
                ToastUtils.show("")
            }
        }
    }

    /**
     * 通知已登录并切换到首页，然后关闭当前页面
     */
    private fun navigateToLogin() {
        // Both events are posted before finish, so subscribers to these keys receive them as the
        // screen closes.
        LiveEventBus.get("loginIn", Boolean::class.java).post(true)
        LiveEventBus.get("main", Int::class.java).post(0)
        finish()
    }


    /**
     * 刷新提交按钮状态
     */
    private fun refreshSubmitState() {
        // Example: "abc123" in both fields enables the button. "abc12" in both fields fails the
        // length check, and "abc123" against "abc124" fails the equality check.
        dataBinding.tvSetpwdConfirm.isEnabled =
                dataBinding.etSetpwd.text.isNotEmpty()
                && dataBinding.etSetpwdConfirm.text.isNotEmpty()
                && dataBinding.etSetpwd.text.toString() == dataBinding.etSetpwdConfirm.text.toString()
                && dataBinding.etSetpwd.text.length >= 6
    }
}
