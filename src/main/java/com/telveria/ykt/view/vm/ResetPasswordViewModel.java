/*
 * Backs a new-password form through data binding: the two setters store the password and its
 * confirmation and raise a fixed set of change ids, so bound views can re-read isCanSubmit. submit
 * compares the two values, shows a toast when they differ and otherwise forwards the password to
 * the presenter.
 */
package com.telveria.ykt.view.vm;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.view.View;

import com.telveria.ykt.framework.support.toast.Tip;
import com.telveria.ykt.view.contract.IActivityResetPasswordContract;

import org.apache.commons.lang.StringUtils;

/**
 * 修改密码
 */
public class ResetPasswordViewModel extends BaseObservable {

    private Context context;
    private IActivityResetPasswordContract.Presenter presenter;

    private String password; // 新密码
    private String passwordAgain; // 确认新密码

    public ResetPasswordViewModel(Context context, IActivityResetPasswordContract.Presenter presenter) {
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
    public boolean isCanSubmit() {
        // Tests only blankness and length, so "abc123" with "abc124" passes here; the mismatch is
        // caught in submit.
        return !StringUtils.isBlank(password)
                && !StringUtils.isBlank(passwordAgain)
                && password.length() >= 6
                && passwordAgain.length() >= 6;
    }

    public void submit(View view) {

        if(!password.equals(passwordAgain)) {
            Tip.toast(context, "两次输入的密码不一致");
            return;
        }

        presenter.submit(password);

    }

    // data binding property ids
    private void notifyVm() {
        notifyPropertyChanged(14);
        notifyPropertyChanged(29);
        notifyPropertyChanged(52);
    }

}
