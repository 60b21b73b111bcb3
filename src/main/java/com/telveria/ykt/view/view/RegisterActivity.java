/*
 * Runs sign-up for a mobile number, then logs the user straight in and fetches Youzan shop
 * credentials before closing. Results arrive through the contract callbacks as a chain: onRegister
 * starts the password login, onLoginPassword stores the tokens and asks for the Youzan access
 * info, and onGetYZAccessInfo syncs the Youzan SDK, posts LoginSuccess on RxBus and finishes. An
 * SMS-code failure flagged as needing a picture code opens PicVerifyCodePop, and its submit is
 * handed back to the view model. After each code is sent, a 60-second SMSCountDownTimer locks the
 * get-code button and drives its label.
 */
package com.telveria.ykt.view.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;

import com.telveria.ykt.R;
import com.telveria.ykt.RegisterActivityBinding;
import com.telveria.ykt.framework.bus.RxBus;
import com.telveria.ykt.framework.mvp.BaseMvpActivity;
import com.telveria.ykt.framework.network.LoginFailThrowable;
import com.telveria.ykt.framework.support.toast.Tip;
import com.telveria.ykt.framework.utils.SharedCacheUtils;
import com.telveria.ykt.network.entity.LoginSuccess;
import com.telveria.ykt.network.entity.RegisterResult;
import com.telveria.ykt.network.entity.SMSCodeResult;
import com.telveria.ykt.network.entity.TokenRefreshResult;
import com.telveria.ykt.network.entity.YZAccessResult;
import com.telveria.ykt.view.contract.IActivityRegisterContract;
import com.telveria.ykt.view.custom.menu.PicVerifyCodePop;
import com.telveria.ykt.view.presenter.RegisterPresenter;
import com.telveria.ykt.view.vm.RegisterViewModel;
import com.youzan.androidsdk.YouzanSDK;
import com.youzan.androidsdk.YouzanToken;

public class RegisterActivity extends BaseMvpActivity<RegisterPresenter> implements IActivityRegisterContract.View, PicVerifyCodePop.OnItemClickListener {

    private RegisterActivityBinding binding;
    private RegisterViewModel mViewModel;
    private PicVerifyCodePop mPicVerifyCodePop;
    /**
     * Holds the most recent countdown; a new one is created each time a code is sent successfully.
     */
    private SMSCountDownTimer mCountDownTimer;

    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        // If a RegisterActivity is already in the task, the activities above it are closed instead
        // of another copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register);
    }

    @Override
    protected void initView() {
        // Relies on binding already being set by initDataBinding; the presenter is created and
        // attached before the view model receives it.
        mPresenter = new RegisterPresenter(this);
        mPresenter.attachView(this);
        mViewModel = new RegisterViewModel(this, mPresenter);
        binding.setVm(mViewModel);
        // Gives the get-code button its starting label; SMSCountDownTimer later overwrites this
        // text through the same setter.
        mViewModel.setCodeText(getString(R.string.get_sms_code));

        // Created once per screen, so the showing checks in onGetSMSCode and onPicCodeSubmit
        // always refer to the same pop-up.
        mPicVerifyCodePop = new PicVerifyCodePop(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initAction() {
        binding.ivToolbarBack.setOnClickListener(v -> finish());
        mPicVerifyCodePop.setOnItemClickListener(this);

        // Changing the transformation method moves the cursor, so each toggle puts it back at the
        // end of the text.
        binding.cbRegisterPasswordVisible.setOnCheckedChangeListener((buttonView, isChecked) -> {
            //隐藏或显示密码
            if (isChecked) {
                binding.etRegisterPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                binding.etRegisterPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            //设置光标位置
            binding.etRegisterPassword.setSelection(binding.etRegisterPassword.length());
        });
        binding.cbRegisterPasswordConfirmVisible.setOnCheckedChangeListener((buttonView, isChecked) -> {
            //隐藏或显示密码
            if (isChecked) {
                binding.etRegisterPasswordConfirm.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                binding.etRegisterPasswordConfirm.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            //设置光标位置
            binding.etRegisterPasswordConfirm.setSelection(binding.etRegisterPasswordConfirm.length());
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onGetSMSCode(boolean success, SMSCodeResult result, LoginFailThrowable error) {
        // On failure, only an error flagged isCodeFailed gets a response: the pop-up opens if it
        // is not already showing, and the error is toasted. Other failures show nothing, and error
        // is read without a null check here.
        if (!success) {
            if (error.isCodeFailed()) {
                //弹出图形验证码
                if (mPicVerifyCodePop != null && !mPicVerifyCodePop.isShowing()) {
                    mPicVerifyCodePop.showPopupWindow();
                }
                Tip.toast(this, error.getMessage());
            }
        } else {
            if (result.isSuccess()) {
                //成功发送
                Tip.toast(this, "验证码已发送");
                // The button stays disabled until SMSCountDownTimer.onFinish enables it again.
                binding.tvRegisterGetCode.setEnabled(false);
                // Counts down for 60,000 ms and ticks every 1,000 ms, which gives one label update
                // per second.
                mCountDownTimer = new SMSCountDownTimer(60 * 1000, 1000);
                mCountDownTimer.start();
            } else {
                //其他情况
                Tip.toast(this, result.getMsg());
            }
        }
    }

    @Override
    public void onRegister(boolean success, RegisterResult result, LoginFailThrowable error) {
        if (!success) {
            //失败
            Tip.toast(this, error.getMessage());
            return;
        }
        // The transport call succeeded, but the server can still reject the sign-up, and its
        // message is shown.
        if (!result.isSuccess()) {
            //注册失败
            Tip.toast(this, result.getMsg());
            return;
        }
        //注册成功，使用账号密码登录
        mPresenter.loginPassword(mViewModel.getMobile(), mViewModel.getPassword());
    }

    @Override
    public void onLoginPassword(boolean success, TokenRefreshResult result, LoginFailThrowable error) {
        if (!success) {
            //登录失败
            Tip.toast(this, error.getMessage());
            return;
        }
        Tip.toast(this, "登录成功");
        //成功时回调
        SharedCacheUtils.getInstance(this).setAccessToken(result.getAccess_token());
        SharedCacheUtils.getInstance(this).setRefreshToken(result.getRefresh_token());
        SharedCacheUtils.getInstance(this).setUserAccount(mViewModel.getMobile());
        SharedCacheUtils.getInstance(this).setLogin(true);
        //获取有赞access_token
        mPresenter.getYZAccessInfo();
    }

    @Override
    public void onGetYZAccessInfo(boolean success, YZAccessResult result, String errorMessage) {
        // Even when the Youzan info fails, LoginSuccess is still posted and the screen closes,
        // because the app login is already stored.
        if (!success) {
            Tip.toast(this, errorMessage);
            RxBus.getInstance().post(new LoginSuccess());
            finish();
            return;
        }
        SharedCacheUtils.getInstance(this).setYZAccessToken(result.getAccessToken());
        SharedCacheUtils.getInstance(this).setYZCookieKey(result.getCookieKey());
        SharedCacheUtils.getInstance(this).setYZCookieValue(result.getCookieValue());

        // The token is filled from the values read back from the cache just written, not directly
        // from result.
        YouzanToken token = new YouzanToken();
        token.setAccessToken(SharedCacheUtils.getInstance(this).getYZAccessToken());
        token.setCookieKey(SharedCacheUtils.getInstance(this).getYZCookieKey());
        token.setCookieValue(SharedCacheUtils.getInstance(this).getYZCookieValue());

        // The Youzan SDK receives the token before LoginSuccess subscribers are notified.
        YouzanSDK.sync(getApplicationContext(), token);
        RxBus.getInstance().post(new LoginSuccess());
        finish();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onPicCodeSubmit(String picCodeId, String picCode) {
        // The pop-up is closed first, then the picture-code id and the typed code go to the view
        // model so it can retry.
        if (mPicVerifyCodePop != null && mPicVerifyCodePop.isShowing()) {
            mPicVerifyCodePop.dismiss();
        }
        mViewModel.onPicCodeSubmit(picCodeId, picCode);
    }

    private class SMSCountDownTimer extends CountDownTimer {

        public SMSCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Rounds the remaining time to whole seconds and subtracts one. For example, 59,998 ms
            // left rounds to 60 and shows 59, and 1,020 ms left rounds to 1 and shows 0.
            int count = (int) (Math.round(millisUntilFinished / 1000.00) - 1);
            String text = String.format(getResources().getString(R.string.get_sms_code_text), count);
            mViewModel.setCodeText(text);
        }

        @Override
        public void onFinish() {
            // Restores the button with a "get again" label once the 60 seconds have run out.
            mViewModel.setCodeText("重新获取");
            binding.tvRegisterGetCode.setEnabled(true);
        }
    }
}
