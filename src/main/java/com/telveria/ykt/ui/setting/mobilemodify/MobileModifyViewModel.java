/*
 * A data-binding view model that holds the mobile-change form fields and the SMS button label. It
 * turns button clicks into presenter requests. Each field setter notifies the same fixed group of
 * property ids, so derived values such as isSubmittable are read again whenever any field changes.
 */
package com.telveria.ykt.ui.setting.mobilemodify;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class MobileModifyViewModel extends BaseObservable {
    private String originalMobile;
    private String password;
    private String mobile;
    private String smsCode;
    private String smsButtonText;

    private Context context;
    private MobileModifyContract.MobileModifyPresenterContract presenter;

    public MobileModifyViewModel(Context context, MobileModifyContract.MobileModifyPresenterContract presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    @Bindable
    public String getSmsButtonText() {
        return smsButtonText;
    }

    /**
     * Notifies only one property id, so a label change does not re-evaluate the other bound
     * values.
     */
    public void setSmsButtonText(String smsButtonText) {
        this.smsButtonText = smsButtonText;
        notifyPropertyChanged(14);
    }

    @Bindable
    public String getOriginalMobile() {
        return originalMobile;
    }

    public void setOriginalMobile(String originalMobile) {
        this.originalMobile = originalMobile;
        refreshBindings();
    }


    @Bindable
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
        refreshBindings();
    }

    @Bindable
    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
        refreshBindings();
    }

    @Bindable
    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
        refreshBindings();
    }

    @Bindable
    public boolean isSubmittable() {
        // True only when mobile, password and SMS code are all non-empty; for example, with a
        // mobile and a code entered but no password, it is false.
        return !TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(password) && !TextUtils.isEmpty(smsCode);
    }

    public void onSubmitClick(View view) {
        presenter.modifyMobile(mobile, smsCode, password);
    }

    @Bindable
    public boolean isMobileNotEmpty() {
        return !isMobileEmpty();
    }

    @Bindable
    public boolean isMobileEmpty() {
        return TextUtils.isEmpty(mobile);
    }

    public void onSendSmsClick(View view) {
        // Sends the first SMS request with both codes null; a picture code is added only when the
        // server asks for one.
        presenter.requestSmsCode(mobile, null, null);
    }

    public void sendSmsCode(String token, String verifyCode) {
        // The token parameter is passed as requestSmsCode's authCode and verifyCode as its
        // verifyCode, so the caller's argument order decides which value the server sees as which.
        presenter.requestSmsCode(mobile, verifyCode, token);
    }

    // 通知数据绑定属性 id 对应的控件刷新.
    private void refreshBindings() {
        // Seven ids are notified on every field change, whichever field changed.
        notifyPropertyChanged(34);
        notifyPropertyChanged(8);
        notifyPropertyChanged(42);
        notifyPropertyChanged(12);
        notifyPropertyChanged(38);
        notifyPropertyChanged(7);
        notifyPropertyChanged(14);
    }
}
