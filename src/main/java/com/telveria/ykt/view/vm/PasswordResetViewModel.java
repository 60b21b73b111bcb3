/*
 * Backs a password-reset form driven by mobile number and SMS code, with the new password typed
 * twice. Field setters call notifyVm, while setCodeText raises a single id of its own. getSMSCode
 * sends the code request with null captcha data, and loginPicCode repeats it with a captcha id and
 * answer. submit compares the two passwords and only on a match calls resetPassword with mobile,
 * code and password.
 */
package com.telveria.ykt.view.vm;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.view.View;

import com.telveria.ykt.framework.support.toast.Tip;
import com.telveria.ykt.view.contract.IActivityPasswordResetContract;

import org.apache.commons.lang.StringUtils;

/**
 * PasswordReset - ViewModel
 */

public class PasswordResetViewModel extends BaseObservable{

    private Context context;
    private IActivityPasswordResetContract.Presenter presenter;

    private String mobile;
    private String password;
    private String passwordConfirm;
    private String code;
    /**
     * Label for the code-request control, set from outside.
     */
    private String codeText;

    public PasswordResetViewModel(Context context, IActivityPasswordResetContract.Presenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    @Bindable
    public String getCodeText() {
        return codeText;
    }

    public void setCodeText(String codeText) {
        this.codeText = codeText;
        // Raises only this one id instead of the notifyVm list, so a label change does not refresh
        // the form fields.
        notifyPropertyChanged(46);
    }

    @Bindable
    public boolean isCanGetSMSCode() {
        // Only a non-blank mobile is needed to request a code.
        return !isMobileEmpty();
    }

    @Bindable
    public boolean isMobileEmpty() {
        return StringUtils.isBlank(mobile);
    }

    @Bindable
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
        notifyVm();
    }

    @Bindable
    public String getPasswordConfirm() {
        return passwordConfirm;
    }

    public void setPasswordConfirm(String passwordConfirm) {
        this.passwordConfirm = passwordConfirm;
        notifyVm();
    }

    @Bindable
    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
        notifyVm();
    }

    @Bindable
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
        notifyVm();
    }

    public void getSMSCode(View view) {
        // Both captcha arguments are null on this first attempt; loginPicCode supplies them.
        presenter.getSMSCode(mobile, null, null);
    }

    public void loginPicCode(String captchaId, String captchaCode) {
        // The presenter receives the captcha answer before its id, the reverse of this method's
        // parameters.
        presenter.getSMSCode(mobile, captchaCode, captchaId);
    }

    @Bindable
    public boolean isCanSubmit() {
        // isPasswordAgainEmpty reads passwordConfirm. Both entries must be non-blank and at least
        // 6 long: "abcde" (5) fails, "abcdef" passes. Short-circuiting keeps length() away from
        // null fields.
        return !isMobileEmpty()
                && !isCodeEmpty()
                && !isPasswordEmpty()
                && !isPasswordAgainEmpty()
                && password.length() >= 6
                && passwordConfirm.length() >= 6;
    }

    @Bindable
    public boolean isPasswordAgainEmpty() {
        return StringUtils.isBlank(passwordConfirm);
    }

    @Bindable
    public boolean isPasswordEmpty() {
        return StringUtils.isBlank(password);
    }

    @Bindable
    public boolean isCodeEmpty() {
        return StringUtils.isBlank(code);
    }


    public void submit(View view) {
        // Matching is checked here, not in isCanSubmit, so differing entries still enable the
        // button and end in this toast.
        if (!password.equals(passwordConfirm)){
            Tip.toast(context, "两次输入的密码不一致");
            return;
        }
        // passwordConfirm is not sent; it only served the match check.
        presenter.resetPassword(mobile, code, password);
    }

    // Ids of the generated data binding properties
    private void notifyVm() {
        // Every setter that calls this raises the whole list, so a view bound to any listed
        // property re-reads it after any single field changes.
        notifyPropertyChanged(39);
        notifyPropertyChanged(14);
        notifyPropertyChanged(32);
        notifyPropertyChanged(16);
        notifyPropertyChanged(8);
        notifyPropertyChanged(31);
        notifyPropertyChanged(46);
        notifyPropertyChanged(52);
    }

}
