/*
 * Runs the forgotten-password flow: request an SMS code, reset the password, then log straight in
 * with the new one. Each presenter answer arrives in a callback that starts the next step.
 * onResetPassword calls loginPassword, onLoginPassword caches the tokens and requests Youzan
 * credentials, and onGetYZAccessInfo syncs them to the SDK before posting LoginSuccess on RxBus
 * and closing. When the server rejects the SMS request for a code reason, a picture verification
 * popup collects a code and passes it back through the view model. A 60-second SMSCountDownTimer
 * disables the get-code button and rewrites its label every second.
 */
package com.telveria.ykt.view.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;

import com.telveria.ykt.PasswordForgetActivityBinding;
import com.telveria.ykt.R;
import com.telveria.ykt.framework.bus.RxBus;
import com.telveria.ykt.framework.mvp.BaseMvpActivity;
import com.telveria.ykt.framework.network.LoginFailThrowable;
import com.telveria.ykt.framework.support.toast.Tip;
import com.telveria.ykt.framework.utils.SharedCacheUtils;
import com.telveria.ykt.network.entity.LoginSuccess;
import com.telveria.ykt.network.entity.ResetPasswordResult;
import com.telveria.ykt.network.entity.SMSCodeResult;
import com.telveria.ykt.network.entity.TokenRefreshResult;
import com.telveria.ykt.network.entity.YZAccessResult;
import com.telveria.ykt.view.contract.IActivityPasswordForgetContract;
import com.telveria.ykt.view.custom.menu.PicVerifyCodePop;
import com.telveria.ykt.view.presenter.PasswordForgetPresenter;
import com.telveria.ykt.view.vm.PasswordForgetViewModel;
import com.youzan.androidsdk.YouzanSDK;
import com.youzan.androidsdk.YouzanToken;

public class PasswordForgetActivity extends BaseMvpActivity<PasswordForgetPresenter> implements IActivityPasswordForgetContract.View, PicVerifyCodePop.OnItemClickListener {

    private PasswordForgetActivityBinding binding;
    private PasswordForgetViewModel mViewModel;
    /**
     * Created only after a code has been sent, and null until then, which onDestroy checks.
     */
    private SMSCountDownTimer mCountDownTimer;
    private PicVerifyCodePop mPicVerifyCodePop;

    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, PasswordForgetActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_password_forget);
    }

    @Override
    protected void initView() {
        mPresenter = new PasswordForgetPresenter(this);
        mPresenter.attachView(this);
        mViewModel = new PasswordForgetViewModel(this, mPresenter);
        binding.setVm(mViewModel);

        // Initial label of the get-code button, replaced by the countdown text once a code is
        // sent.
        mViewModel.setCodeText("获取验证码");

        // Built once and reused for every failed request; its listener is set in initAction.
        mPicVerifyCodePop = new PicVerifyCodePop(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initAction() {
        binding.ivToolbarBack.setOnClickListener(view -> {
            this.finish();
        });

        mPicVerifyCodePop.setOnItemClickListener(this);

        binding.cbPasswordForgetVisible.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                binding.etRegisterPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                binding.etRegisterPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Changing the transformation resets the cursor, so it is put back after the last
            // character.
            binding.etRegisterPassword.setSelection(binding.etRegisterPassword.length());
        });

        binding.cbPasswordForgetAgainVisible.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                binding.etRegisterPasswordConfirm.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                binding.etRegisterPasswordConfirm.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            binding.etRegisterPasswordConfirm.setSelection(binding.etRegisterPasswordConfirm.length());
        });
    }

    @Override
    public void onGetSMSCode(boolean result, SMSCodeResult smsCodeResult, LoginFailThrowable throwable) {
        if (!result) {
            // Only a code failure shows its message and opens the picture code popup, and the
            // popup is not reopened while already showing.
            if (throwable.isCodeFailed()) {
                if (null != mPicVerifyCodePop && !mPicVerifyCodePop.isShowing()) {
                    mPicVerifyCodePop.showPopupWindow();
                }
                Tip.toast(this, throwable.getMessage());
            }
            return;
        }

        // A successful call can still carry a refusal from the server; in that case its message is
        // shown and no countdown starts.
        if (!smsCodeResult.isSuccess()) {
            Tip.toast(this, smsCodeResult.getMsg());
            return;
        }

        Tip.toast(this, "验证码已发送");
        // Disabled here and re-enabled only in SMSCountDownTimer.onFinish, which blocks repeat
        // requests during the countdown.
        binding.tvPasswordForgetGetCode.setEnabled(false);
        // 60000 ms in total with a tick every 1000 ms gives one label update per second.
        mCountDownTimer = new SMSCountDownTimer(60000, 1000);
        mCountDownTimer.start();
    }

    @Override
    public void onResetPassword(boolean result, ResetPasswordResult resetPasswordResult, LoginFailThrowable throwable) {
        if (!result) { // 失败 -- 错误
            Tip.toast(this, throwable.getMessage());
            return;
        }

        // The result data is a string flag, and only "true" chains into a login with the mobile
        // number and new password from the view model. The server message is shown either way.
        if (resetPasswordResult.getData().equals("true")) { // 修改成功，登录
            mPresenter.loginPassword(mViewModel.getMobile(), mViewModel.getPassword());
        }

        Tip.toast(this, resetPasswordResult.getMsg());
    }

    @Override
    public void onLoginPassword(boolean result, TokenRefreshResult tokenRefreshResult, LoginFailThrowable throwable) {
        if (!result) {
            Tip.toast(this, throwable.getMessage());
            return;
        }

        Tip.toast(this, "登录成功");

        // Tokens, account and login flag are cached before shop credentials are fetched, so the
        // app counts as logged in even if that fetch fails.
        SharedCacheUtils.getInstance(this).setAccessToken(tokenRefreshResult.getAccess_token());
        SharedCacheUtils.getInstance(this).setRefreshToken(tokenRefreshResult.getRefresh_token());
        SharedCacheUtils.getInstance(this).setUserAccount(mViewModel.getMobile());
        SharedCacheUtils.getInstance(this).setLogin(true);

        mPresenter.getYZAccessInfo();
    }

    @Override
    public void onGetYZAccessInfo(boolean result, YZAccessResult data, String msg) {
        if (!result) {
            Tip.toast(this, msg);
            // Shop credentials are optional here: the failure is shown, but LoginSuccess is still
            // posted and the screen closes.
            RxBus.getInstance().post(new LoginSuccess());
            finish();
            return;
        }

        SharedCacheUtils.getInstance(this).setYZAccessToken(data.getAccessToken());
        SharedCacheUtils.getInstance(this).setYZCookieKey(data.getCookieKey());
        SharedCacheUtils.getInstance(this).setYZCookieValue(data.getCookieValue());

        // The token is rebuilt from the values just cached, the same SharedCacheUtils keys that
        // OrderActivity.initYZAuth reads.
        YouzanToken token = new YouzanToken();
        token.setAccessToken(SharedCacheUtils.getInstance(this).getYZAccessToken());
        token.setCookieKey(SharedCacheUtils.getInstance(this).getYZCookieKey());
        token.setCookieValue(SharedCacheUtils.getInstance(this).getYZCookieValue());

        YouzanSDK.sync(getApplicationContext(), token);

        RxBus.getInstance().post(new LoginSuccess());
        finish();
    }


    @Override
    public void onPicCodeSubmit(String validateCode, String uuid) {
        // The popup is closed before the code is handed on, so a later failure can show it again.
        if (null != mPicVerifyCodePop && mPicVerifyCodePop.isShowing()) {
            mPicVerifyCodePop.dismiss();
        }
        mViewModel.loginPicCode(validateCode, uuid);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Dismissing the popup and cancelling the timer stops them from touching this activity
        // after it is destroyed.
        if (null != mPicVerifyCodePop && mPicVerifyCodePop.isShowing()) {
            mPicVerifyCodePop.dismiss();
        }

        if (null != mCountDownTimer) {
            mCountDownTimer.cancel();
        }
    }

    private class SMSCountDownTimer extends CountDownTimer {

        public SMSCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Subtracting one makes the label end at zero. With 60000 ms left it shows 59, and
            // with 5000 ms left it shows 4.
            int second = (int)(Math.round(millisUntilFinished/1000.0) - 1);
            // The label comes from a string resource formatted with the remaining seconds.
            final String text = String.format(getResources().getString(R.string.get_sms_code_text), second);

            mViewModel.setCodeText(text);
        }

        @Override
        public void onFinish() {
            // Resets the label and re-enables the button so that a new code can be requested.
            mViewModel.setCodeText("重新获取");
            binding.tvPasswordForgetGetCode.setEnabled(true);
        }
    }
}
