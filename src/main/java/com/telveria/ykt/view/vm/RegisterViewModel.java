/*
 * Backs a registration form through data binding: setters store the mobile number, both passwords,
 * student name and verification code, and each one raises the same batch of change ids so bound
 * views can re-read the blank checks and isCanRegister. Click handlers check input first, then
 * hand off to the presenter: getSMSCode needs a mobile number, onPicCodeSubmit repeats that
 * request with picture-code values, and register needs a complete form and matching passwords.
 */
package com.telveria.ykt.view.vm;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.view.View;

import com.telveria.ykt.framework.support.toast.Tip;
import com.telveria.ykt.view.contract.IActivityRegisterContract;

import org.apache.commons.lang.StringUtils;

/**
 * 注册
 */
public class RegisterViewModel extends BaseObservable {

    private Context context;
    private IActivityRegisterContract.Presenter presenter;

    private String mobile; // 手机号
    private String password; // 密码
    private String passwordConfirm; // 重复密码
    private String studentName; // 学生姓名
    private String code; // 验证码

    /**
     * Only written through setCodeText; nothing in this class calls that setter.
     */
    private String codeText; // 验证码显示文本

    public RegisterViewModel(Context context, IActivityRegisterContract.Presenter presenter) {
        this.context = context;
        this.presenter = presenter;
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
    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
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

    @Bindable
    public boolean isMobileEmpty() {
        return StringUtils.isBlank(mobile);
    }

    @Bindable
    public boolean isPasswordEmpty() {
        return StringUtils.isBlank(password);
    }

    @Bindable
    public boolean isPasswordConfirmEmpty() {
        return StringUtils.isBlank(passwordConfirm);
    }

    @Bindable
    public boolean isStudentNameEmpty() {
        return StringUtils.isBlank(studentName);
    }


    @Bindable
    public boolean isCodeEmpty() {
        return StringUtils.isBlank(code);
    }

    @Bindable
    public boolean isCanRegister() {

        // Passing needs every field non-blank and both passwords at least six characters long; the
        // blank checks run first, so length() is never called on a null password. Example:
        // password "12345" with everything else filled still returns false.
        return !isMobileEmpty()
                && !isPasswordEmpty()
                && !isPasswordConfirmEmpty()
                && password.length() >= 6
                && passwordConfirm.length() >= 6
                && !isStudentNameEmpty()
                && !isCodeEmpty();

    }

    public void clearMobile(View view) {
        // Goes through the setter rather than the field, so clearing also raises change
        // notifications and isMobileEmpty can be re-read.
        setMobile("");
    }

    public void clearStudentName(View view) {
        setStudentName("");
    }

    public void getSMSCode(View view) {

        if(isMobileEmpty()) {
            Tip.toast(context, "请先输入手机号码");
            return;
        }

        // The two nulls send the request without picture-code values; onPicCodeSubmit sends the
        // same request with them filled in.
        presenter.getSMSCode(mobile, null, null);

    }

    @Bindable
    public String getCodeText() {
        return codeText;
    }

    public void setCodeText(String codeText) {
        this.codeText = codeText;
        notifyVm();
    }

    public void register(View view) {

        // Returns without a message when the form is incomplete; this also rules out a null
        // password before equals is called below.
        if(!isCanRegister()) return;

        if(!password.equals(passwordConfirm)) {
            Tip.toast(context, "两次输入的密码不一致");
            return;
        }

        presenter.register(mobile, code, password, studentName);
    }


    public void onPicCodeSubmit(String validateId, String validateCode) {
        // Reuses the stored mobile number and passes validateCode before validateId, the same
        // positions that getSMSCode fills with null.
        presenter.getSMSCode(mobile, validateCode, validateId);
    }

    // data binding property ids
    private void notifyVm() {
        // Every setter raises this same set of thirteen ids, so a change to one field also
        // notifies listeners of ids beyond that field's own.
        notifyPropertyChanged(39);
        notifyPropertyChanged(14);
        notifyPropertyChanged(46);
        notifyPropertyChanged(16);
        notifyPropertyChanged(32);
        notifyPropertyChanged(26);
        notifyPropertyChanged(8);
        notifyPropertyChanged(7);
        notifyPropertyChanged(37);
        notifyPropertyChanged(23);
        notifyPropertyChanged(5);
        notifyPropertyChanged(11);
        notifyPropertyChanged(44);
    }

}
