/*
 * Backs the forgot-password form: mobile number, SMS code and a new password typed twice. Every
 * field setter calls notifyVm, which raises a fixed list of property ids, so the emptiness checks
 * and isCanSubmit are re-read after each edit. The user first requests a code with getSMSCode,
 * which is blocked while mobile is blank, and may repeat it with captcha data through
 * loginPicCode. submit then checks that the two passwords match before calling resetPassword with
 * mobile, code and password.
 */
package com.telveria.ykt.view.vm;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.view.View;

import com.telveria.ykt.framework.support.toast.Tip;
import com.telveria.ykt.view.contract.IActivityPasswordForgetContract;

import org.apache.commons.lang.StringUtils;

/**
 * PasswordForget - ViewModel
 */

public class PasswordForgetViewModel extends BaseObservable{

    private Context context;
    private IActivityPasswordForgetContract.Presenter presenter;

    private String password;
    private String passwordAgain;
    private String mobile;
    private String code;
    /**
     * Label for the code-request control, set from outside through setCodeText.
     */
    private String codeText;

    public PasswordForgetViewModel(Context context, IActivityPasswordForgetContract.Presenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    @Bindable
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
        notifyVm();
    }

    @Bindable
    public String getPasswordAgain() {
        return passwordAgain;
    }

    public void setPasswordAgain(String passwordAgain) {
        this.passwordAgain = passwordAgain;
        notifyVm();
    }

    @Bindable
    public String getCodeText() {
        return codeText;
    }

    public void setCodeText(String codeText) {
        this.codeText = codeText;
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
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
        notifyVm();
    }

    @Bindable
    public boolean isMobileEmpty() {
        return StringUtils.isBlank(mobile);
    }

    @Bindable
    public boolean isPasswordEmpty() {
        return StringUtils.isBlank(password);
    }

    @Bindable
    public boolean isPasswordAgainEmpty() {
        return StringUtils.isBlank(passwordAgain);
    }

    @Bindable
    public boolean isCodeEmpty() {
        return StringUtils.isBlank(code);
    }

    @Bindable
    public boolean isCanSubmit() {
        // The length rule applies to both entries: "12345" fails (5 < 6) while "123456" passes.
        // The blank checks come first and && stops at the first false, so length() is only reached
        // for non-null values.
        return !isMobileEmpty()
                && !isCodeEmpty()
                && !isPasswordEmpty()
                && !isPasswordAgainEmpty()
                && password.length() >= 6
                && passwordAgain.length() >= 6;
    }

    public void submit(View view) {
        // Equality is not part of isCanSubmit, so mismatched entries still enable the button and
        // are rejected here with a toast.
        if (!password.equals(passwordAgain)){
            Tip.toast(context, "两次输入的密码不一致");
            return;
        }
        // passwordAgain is not sent; it only served the match check.
        presenter.resetPassword(mobile, code, password);
    }

    public void clearMobile(View view) {
        // Clears through the setter so that the usual notifications run.
        setMobile("");
    }

    public void clearPasswordAgain(View view) {
        setPasswordAgain("");
    }

    public void getSMSCode(View view) {
        // A whitespace-only number is rejected too, before the presenter is contacted.
        if (isMobileEmpty()) {
            Tip.toast(context, "请先输入手机号码");
            return;
        }
        presenter.getSMSCode(mobile, null, null);
    }

    public void loginPicCode(String captchaId, String captchaCode) {
        // Retry of the code request with captcha data; the presenter receives the answer before
        // the id.
        presenter.getSMSCode(mobile, captchaCode, captchaId);
    }

    // Ids of the generated data binding properties
    private void notifyVm() {
        notifyPropertyChanged(39);
        notifyPropertyChanged(32);
        notifyPropertyChanged(14);
        notifyPropertyChanged(29);
        notifyPropertyChanged(8);
        notifyPropertyChanged(46);
        notifyPropertyChanged(52);
        notifyPropertyChanged(5);
        notifyPropertyChanged(7);
        notifyPropertyChanged(9);
    }
}
