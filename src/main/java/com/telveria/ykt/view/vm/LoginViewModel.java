/*
 * Holds the login screen's bound inputs and switches between password login and SMS-code login
 * through the isSMSLogin flag. Each field setter calls notifyVm, which raises one fixed list of
 * property ids, so derived getters such as isCanLogin are re-read after any edit. The click
 * handlers check those derived values and forward the account plus either password or code to the
 * presenter, with null captcha data. loginPicCode repeats the request for the current mode with a
 * captcha id and answer attached.
 */
package com.telveria.ykt.view.vm;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.view.View;

import com.telveria.ykt.R;
import com.telveria.ykt.framework.support.toast.Tip;
import com.telveria.ykt.view.contract.IActivityLoginContract;
import com.telveria.ykt.view.view.PasswordForgetActivity;
import com.telveria.ykt.view.view.RegisterActivity;

import org.apache.commons.lang.StringUtils;

/**
 * Login - ViewModel
 */

public class LoginViewModel extends BaseObservable{

    private Context context;
    /**
     * All login and code requests are forwarded here; this class only gathers and checks input.
     */
    private IActivityLoginContract.Presenter presenter;

    private String accountHint;
    private String account;
    private String code;
    private String password;
    /**
     * Label of the mode switch: it names the mode the user can switch to, so in SMS mode it holds
     * the password-mode string.
     */
    private String loginMode;
    private String codeText;
    /**
     * Selects the second credential: code when true, password when false.
     */
    private boolean isSMSLogin;


    public LoginViewModel(Context context, IActivityLoginContract.Presenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    @Bindable
    public String getAccountHint() {
        return accountHint;
    }

    public void setAccountHint(String accountHint) {
        this.accountHint = accountHint;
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
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
        notifyVm();
    }

    @Bindable
    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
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
    public String getLoginMode() {
        return loginMode;
    }

    @Bindable
    public boolean isSMSLogin() {
        return isSMSLogin;
    }

    public void setLoginMode(String loginMode) {
        this.loginMode = loginMode;
        notifyVm();
    }

    public void setSMSLogin(boolean SMSLogin) {
        // No notification is raised here; changeLoginMode follows it with setters that do notify.
        isSMSLogin = SMSLogin;
    }

    @Bindable
    public boolean isAccountEmpty() {
        // isBlank treats null, empty and whitespace-only text alike, so "  " counts as empty.
        return StringUtils.isBlank(account);
    }

    @Bindable
    public boolean isPasswordEmpty() {
        return StringUtils.isBlank(password);
    }

    @Bindable
    public boolean isCanLogin() {
        // Example: in SMS mode, account "a" and code "1234" give true even with password null; in
        // password mode the same inputs give false until password is non-blank.
        if (isSMSLogin) {
            return !isAccountEmpty() && !StringUtils.isBlank(code);
        } else {
            return !isAccountEmpty() && !isPasswordEmpty();
        }
    }

    /**
     * 清空帐号
     */
    public void clearAccount(View view) {
        setAccount("");
    }

    /**
     * 账号登录/手机登录
     */
    public void changeLoginMode(View view) {
        // Toggles first, so the branches below test the new mode.
        setSMSLogin(!isSMSLogin);
        if (isSMSLogin) {
            setLoginMode(context.getString(R.string.login_mode_password));
            setAccountHint(context.getString(R.string.login_mode_sms_hint));
        } else {
            setLoginMode(context.getString(R.string.login_mode_sms));
            setAccountHint(context.getString(R.string.login_mode_account_hint));
        }
    }

    /**
     * 登录
     */
    public void login(View view) {
        // Re-checks the same rule the view binds to, so a click with missing input sends nothing.
        if (!isCanLogin()) {
            return;
        }
        if (isSMSLogin) {
            presenter.loginSMSCode(account, code); //指-手机登录
        } else {
            // The two nulls are the captcha answer and id, which loginPicCode fills in.
            presenter.loginPassword(account, password, null, null); //指 - 帐号登录
        }
    }

    public void loginPicCode(String captchaId, String captchaCode) {
        // In SMS mode the captcha goes with the code request, not the login; the presenter takes
        // the answer before the id, the reverse of this method's parameters.
        if (isSMSLogin) {
            presenter.getSMSCode(account, captchaCode, captchaId);
        } else {
            presenter.loginPassword(account, password, captchaCode, captchaId);
        }
    }

    /**
     * 发送短信验证码
     */
    public void getSMSCode(View view) {
        // Only the account is needed to request a code; whitespace alone counts as empty.
        if (isAccountEmpty()) {
            Tip.toast(context, "请先输入手机号码");
            return;
        }
        presenter.getSMSCode(account, null, null);
    }

    /**
     * 忘记密码
     */
    public void passwordForget(View view) {
        context.startActivity(PasswordForgetActivity.getIntent(context));
    }

    /**
     * 注册
     */
    public void register(View view) {
        context.startActivity(RegisterActivity.getIntent(context));
    }

    // Ids of the generated data binding properties
    private void notifyVm() {
        // Any setter calling this notifies the whole list, not just its own property, so a view
        // bound to any listed property re-reads it after a change to any single field.
        notifyPropertyChanged(51);
        notifyPropertyChanged(14);
        notifyPropertyChanged(11);
        notifyPropertyChanged(30);
        notifyPropertyChanged(7);
        notifyPropertyChanged(24);
        notifyPropertyChanged(48);
        notifyPropertyChanged(32);
        notifyPropertyChanged(46);
        notifyPropertyChanged(35);
    }
}
