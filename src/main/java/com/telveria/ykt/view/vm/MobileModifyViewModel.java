/*
 * Backs the change-mobile form: the user requests an SMS code for a new number, then submits that
 * number with the code and a password. Field setters call notifyVm, which raises a fixed list of
 * property ids, while setCodeText raises a single id. The first code request carries null captcha
 * data; loginPicCode repeats it with a captcha id and answer.
 */
package com.telveria.ykt.view.vm;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.view.View;

import com.telveria.ykt.view.contract.IActivityMobileModifyContract;

import org.apache.commons.lang.StringUtils;

/**
 * MobileModify - ViewModel
 */

public class MobileModifyViewModel extends BaseObservable{

    private Context context;
    private IActivityMobileModifyContract.Presenter presenter;

    /**
     * Held for display only; submit and the code requests use newMobile instead.
     */
    private String mobile;
    private String newMobile;
    /**
     * Passed to modifyMobile alongside the new number and code.
     */
    private String password;
    private String code;
    private String codeText;

    public MobileModifyViewModel(Context context, IActivityMobileModifyContract.Presenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    @Bindable
    public String getCodeText() {
        return codeText;
    }

    public void setCodeText(String codeText) {
        this.codeText = codeText;
        // Raises a single id rather than the notifyVm list, so changing this label does not make
        // the view re-read the form fields.
        notifyPropertyChanged(46);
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
    public String getNewMobile() {
        return newMobile;
    }

    public void setNewMobile(String newMobile) {
        this.newMobile = newMobile;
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
    public boolean isCanSubmit() {
        // All three inputs must be non-blank, and the current mobile plays no part. Example: code
        // " " gives false, because whitespace counts as blank.
        return !StringUtils.isBlank(newMobile)
                && !StringUtils.isBlank(password)
                && !StringUtils.isBlank(code);
    }

    public void submit(View view) {
        // No check is made here; the three fields are passed as they are.
        presenter.modifyMobile(newMobile, code, password);
    }

    @Bindable
    public boolean isCanGetSMSCode() {
        // Code requests are tied to the new number, so they are allowed once it is non-blank.
        return !isNewMobileEmpty();
    }

    @Bindable
    public boolean isNewMobileEmpty() {
        return StringUtils.isBlank(newMobile);
    }

    public void getSMSCode(View view) {
        // The code goes to the new number, not the current one; both captcha arguments are null on
        // this first attempt.
        presenter.getSMSCode(newMobile, null, null);
    }

    public void loginPicCode(String captchaId, String captchaCode) {
        // Same request with captcha data; the presenter receives the answer before the id.
        presenter.getSMSCode(newMobile, captchaCode, captchaId);
    }


    // Ids of the generated data binding properties
    private void notifyVm() {
        notifyPropertyChanged(39);
        notifyPropertyChanged(52);
        notifyPropertyChanged(14);
        notifyPropertyChanged(32);
        notifyPropertyChanged(13);
        notifyPropertyChanged(31);
        notifyPropertyChanged(46);
    }
}
