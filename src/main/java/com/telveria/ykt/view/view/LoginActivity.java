/*
 * Runs the login screen, offering SMS-code and password login through a LoginViewModel bound to
 * the layout, while LoginPresenter makes the network calls and reports back through the on*
 * callbacks. A successful token response stores the access and refresh tokens, the account and the
 * logged-in flag in SharedCacheUtils, then asks the presenter for Youzan access info. That last
 * callback syncs YouzanSDK when it can and then posts LoginSuccess on RxBus, and this activity's
 * own subscription answers it by finishing. A picture-code popup appears when a verification code
 * is rejected, and a 60-second timer locks the get-code button after an SMS is sent.
 */
package com.telveria.ykt.view.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;

import com.telveria.ykt.LoginActivityBinding;
import com.telveria.ykt.R;
import com.telveria.ykt.framework.bus.RxBus;
import com.telveria.ykt.framework.mvp.BaseMvpActivity;
import com.telveria.ykt.framework.network.LoginFailThrowable;
import com.telveria.ykt.framework.support.toast.Tip;
import com.telveria.ykt.framework.utils.SharedCacheUtils;
import com.telveria.ykt.network.entity.LoginSuccess;
import com.telveria.ykt.network.entity.SMSCodeResult;
import com.telveria.ykt.network.entity.TokenRefreshResult;
import com.telveria.ykt.network.entity.YZAccessResult;
import com.telveria.ykt.view.contract.IActivityLoginContract;
import com.telveria.ykt.view.custom.menu.PicVerifyCodePop;
import com.telveria.ykt.view.presenter.LoginPresenter;
import com.telveria.ykt.view.vm.LoginViewModel;
import com.youzan.androidsdk.YouzanSDK;
import com.youzan.androidsdk.YouzanToken;

public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements IActivityLoginContract.View, PicVerifyCodePop.OnItemClickListener {

    private LoginViewModel mViewModel;

    private LoginActivityBinding binding;

    private PicVerifyCodePop mPicVerifyCodePop;
    private SMSCountDownTimer mCountDownTimer;

    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // With CLEAR_TOP, any LoginActivity already in the task is brought forward and the
        // activities above it are cleared, instead of a second login screen being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initDataBinding() {
        // Every later use of binding in initView and initAction depends on this assignment having
        // already run.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
    }

    @Override
    protected void initView() {
        // The presenter has to exist and be attached before the view model is built, because the
        // view model receives it.
        mPresenter = new LoginPresenter(this);
        mPresenter.attachView(this);
        mViewModel = new LoginViewModel(this, mPresenter);
        binding.setVm(mViewModel);

        mViewModel.setLoginMode(getString(R.string.login_mode_sms));
        mViewModel.setCodeText(getString(R.string.get_sms_code));
        mViewModel.setAccount(SharedCacheUtils.getInstance(this).getUserAccount());
        mViewModel.setAccountHint(getResources().getString(R.string.login_mode_account_hint));

        mPicVerifyCodePop = new PicVerifyCodePop(this);

        mViewModel.setAccount(SharedCacheUtils.getInstance(this).getUserAccount());
        // The selection is posted so the caret goes to the end of the account after the field has
        // taken the prefilled text.
        binding.etLoginAccount.post(() -> binding.etLoginAccount.setSelection(binding.etLoginAccount.length()));

    }

    @Override
    protected void initAction() {
        binding.ivToolbarBack.setOnClickListener(v -> finish());
        mPicVerifyCodePop.setOnItemClickListener(this);
        // The subscription is tied to the activity lifecycle through bindAutoDispose. Any
        // LoginSuccess post closes this screen, including the one sent from onGetYZAccessInfo.
        RxBus.getInstance().toObservable(LoginSuccess.class)
                .as(bindAutoDispose())
                .subscribe(loginSuccess -> {
                    finish();
                });
        binding.cbLoginPasswordVisible.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                binding.etLoginPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                binding.etLoginPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Keeps the caret at the end of the password after the visibility toggle.
            binding.etLoginPassword.setSelection(binding.etLoginPassword.length());
        });
    }

    @Override
    public void onLoginPassword(boolean isSuccess, TokenRefreshResult result, LoginFailThrowable throwable) {

        if (!isSuccess) {
            Tip.toast(this, throwable.getMessage());
            // A rejected verification code opens the picture-code popup. The showing check keeps
            // it from being opened twice.
            if (throwable.isCodeFailed()) {
                if (null != mPicVerifyCodePop && !mPicVerifyCodePop.isShowing()) {
                    mPicVerifyCodePop.showPopupWindow();
                }
            }
            return;
        }
        Tip.toast(this, "登录成功");

        SharedCacheUtils.getInstance(this).setAccessToken(result.getAccess_token());
        SharedCacheUtils.getInstance(this).setRefreshToken(result.getRefresh_token());
        SharedCacheUtils.getInstance(this).setUserAccount(mViewModel.getAccount());
        SharedCacheUtils.getInstance(this).setLogin(true);
        // Login is not complete yet: the screen only closes once onGetYZAccessInfo posts
        // LoginSuccess.
        mPresenter.getYZAccessInfo();
    }

    @Override
    public void onGetSMSCode(boolean isSuccess, SMSCodeResult result, LoginFailThrowable throwable) {
        if (!isSuccess) {
            // On this path only a failed code check produces a toast and the popup. Other failures
            // return without a message.
            if (throwable.isCodeFailed()) {
                if (null != mPicVerifyCodePop && !mPicVerifyCodePop.isShowing()) {
                    mPicVerifyCodePop.showPopupWindow();
                }
                Tip.toast(this, throwable.getMessage());

            }
            return;
        }
        // The request got through, but the server marked it unsuccessful, so its own message is
        // shown.
        if (!result.isSuccess()) {
            Tip.toast(this, result.getMsg());
            return;
        }
        Tip.toast(this, "验证码已发送");
        binding.tvLoginGetCode.setEnabled(false);
        //验证码倒计时
        mCountDownTimer = new SMSCountDownTimer(60 * 1000, 1000);
        mCountDownTimer.start();
    }

    @Override
    public void onLoginSMSCode(boolean isSuccess, TokenRefreshResult result, LoginFailThrowable throwable) {
        if (!isSuccess) {
            Tip.toast(this, throwable.getMessage());
            return;
        }
        Tip.toast(this, "登录成功");
        SharedCacheUtils.getInstance(this).setAccessToken(result.getAccess_token());
        SharedCacheUtils.getInstance(this).setRefreshToken(result.getRefresh_token());
        SharedCacheUtils.getInstance(this).setUserAccount(mViewModel.getAccount());
        SharedCacheUtils.getInstance(this).setLogin(true);
        mPresenter.getYZAccessInfo();
    }

    @Override
    public void onGetYZAccessInfo(boolean isSuccess, YZAccessResult result, String message) {
        if (!isSuccess) {
            // LoginSuccess is still posted on failure, so the screen closes with the login tokens
            // already saved. Only the Youzan sync is skipped.
            Tip.toast(this, message);
            RxBus.getInstance().post(new LoginSuccess());
            return;
        }
        SharedCacheUtils.getInstance(this).setYZAccessToken(result.getAccessToken());
        SharedCacheUtils.getInstance(this).setYZCookieKey(result.getCookieKey());
        SharedCacheUtils.getInstance(this).setYZCookieValue(result.getCookieValue());

        // The token is built from the values just written, read back from the cache.
        YouzanToken token = new YouzanToken();
        token.setAccessToken(SharedCacheUtils.getInstance(this).getYZAccessToken());
        token.setCookieKey(SharedCacheUtils.getInstance(this).getYZCookieKey());
        token.setCookieValue(SharedCacheUtils.getInstance(this).getYZCookieValue());
        YouzanSDK.sync(getApplicationContext(), token);
        RxBus.getInstance().post(new LoginSuccess());
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onPicCodeSubmit(String picCode, String picCodeId) {
        // The popup is dismissed here only in SMS mode. In password mode it stays open while the
        // code is retried.
        if (mViewModel.isSMSLogin()) {
            if (null != mPicVerifyCodePop && mPicVerifyCodePop.isShowing()) {
                mPicVerifyCodePop.dismiss();
            }
        }
        mViewModel.loginPicCode(picCode, picCodeId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The popup is dismissed with the activity so its window does not outlive it.
        if (null != mPicVerifyCodePop && mPicVerifyCodePop.isShowing()) {
            mPicVerifyCodePop.dismiss();
        }

        if (null != mCountDownTimer) {
            // Cancelling stops later ticks from updating the view model and binding after destroy.
            mCountDownTimer.cancel();
        }
    }

    //短信验证码倒计时
    private class SMSCountDownTimer extends CountDownTimer {

        public SMSCountDownTimer(long millisInFuture, long countDownInterval) {
            //参数依次为总时长,和计时的时间间隔
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Rounding absorbs timer jitter before one is subtracted. For example, 59 996 ms left
            // gives round(59.996) = 60, minus 1 = 59, and 1 000 ms left shows 0.
            int time = (int) (Math.round(millisUntilFinished / 1000.0) - 1);
            String text = String.format(getResources().getString(R.string.get_sms_code_text), time);
            mViewModel.setCodeText(text);

        }

        @Override
        public void onFinish() {
            mViewModel.setCodeText("重新获取");
            // Gives the user the get-code button back once the countdown ends.
            binding.tvLoginGetCode.setEnabled(true);
        }
    }
}
