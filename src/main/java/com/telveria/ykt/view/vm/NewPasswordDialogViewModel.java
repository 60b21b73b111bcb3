/*
 * Backs a dialog where the user types a new password twice. Both setters call notifyVm, so the
 * emptiness flags and isCanSubmit are re-read after each edit. submit proceeds only when the two
 * entries are equal; otherwise it shows a toast and the presenter is not called. The presenter
 * comes from the Mine screen's contract, so the new password is set through that screen.
 */
package com.telveria.ykt.view.vm;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.view.View;

import com.telveria.ykt.framework.support.toast.Tip;
import com.telveria.ykt.view.contract.IFragmentMineContract;

import org.apache.commons.lang.StringUtils;

/**
 * NewPasswordDialog - ViewModel
 */

public class NewPasswordDialogViewModel extends BaseObservable{

    private Context context;
    private IFragmentMineContract.Presenter presenter;

    private String password;
    private String passwordConfirm;

    public NewPasswordDialogViewModel(Context context, IFragmentMineContract.Presenter presenter) {
        this.context = context;
        this.presenter = presenter;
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
    public boolean isPasswordEmpty() {
        return StringUtils.isBlank(password);
    }

    @Bindable
    public boolean isPasswordConfirmEmpty() {
        return StringUtils.isBlank(passwordConfirm);
    }

    @Bindable
    public boolean isCanSubmit() {
        // Checks only that both entries are non-blank; matching is left to submit. Example: "abc"
        // and "abd" enable the button, and the click then shows the mismatch toast.
        return !isPasswordEmpty() && !isPasswordConfirmEmpty();
    }

    public void submit(View view) {
        // The comparison is exact and case-sensitive with no trimming, so "abc " and "abc" differ.
        if (!password.equals(passwordConfirm)){
            Tip.toast(context, "两次输入的密码不一致");
            return;
        }
        // Only the first entry is sent; the confirmation served only the match check.
        presenter.setNewPassword(password);
    }

    // Ids of the generated data binding properties
    private void notifyVm() {
        notifyPropertyChanged(14);
        notifyPropertyChanged(16);
        notifyPropertyChanged(7);
        notifyPropertyChanged(37);
        notifyPropertyChanged(52);
    }
}
