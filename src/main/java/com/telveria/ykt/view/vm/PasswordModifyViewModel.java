/*
 * Backs the change-password form: current password, new password and confirmation. Setters call
 * notifyVm, so isCanSubmit is re-read after each edit. submit requires the two new entries to
 * match and passes the new password before the current one to modifyPassword. reset leaves for the
 * password-reset screen instead.
 */
package com.telveria.ykt.view.vm;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.view.View;

import com.telveria.ykt.framework.support.toast.Tip;
import com.telveria.ykt.view.contract.IActivityPasswordModifyContract;
import com.telveria.ykt.view.view.PasswordResetActivity;

import org.apache.commons.lang.StringUtils;

/**
 * PasswordModify - ViewModel
 */

public class PasswordModifyViewModel extends BaseObservable{

    private Context context;
    private IActivityPasswordModifyContract.Presenter presenter;

    private String password;
    /**
     * The new password; the current one is held in password.
     */
    private String new_password;
    private String passwordConfirm;

    public PasswordModifyViewModel(Context context, IActivityPasswordModifyContract.Presenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    @Bindable
    public String getNew_password() {
        return new_password;
    }

    public void setNew_password(String new_password) {
        this.new_password = new_password;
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
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
        notifyVm();
    }

    @Bindable
    public boolean isCanSubmit() {
        // The 6-character minimum applies only to the new entries; the current password just has
        // to be non-blank. Example: password "a" with new and confirm both "abcdef" gives true.
        return !StringUtils.isBlank(password)
                && !StringUtils.isBlank(new_password)
                && !StringUtils.isBlank(passwordConfirm)
                && new_password.length() >= 6
                && passwordConfirm.length() >= 6;
    }

    public void submit(View view) {
        // Exact, case-sensitive comparison; a mismatch shows a toast and nothing is sent.
        if (!new_password.equals(passwordConfirm)){
            Tip.toast(context, "两次输入的密码不一致");
            return;
        }
        // Argument order is new password first, then current.
        presenter.modifyPassword(new_password, password);
    }

    public void reset(View view) {
        // Navigation only; no field values are passed to the next screen.
        context.startActivity(PasswordResetActivity.getIntent(context));
    }

    // Ids of the generated data binding properties
    private void notifyVm() {
        notifyPropertyChanged(14);
        notifyPropertyChanged(16);
        notifyPropertyChanged(52);
        notifyPropertyChanged(45);
    }
}
