/*
 * Screen for changing the account's phone number, started with the current number as an intent
 * extra and bound to MobileModifyViewModel, which holds the number and the get-code button text.
 * MobileModifyPresenter reports SMS-code and modify-number results through onGetSMSCode and
 * onModifyMobile. A code request that fails as a code failure opens a picture-code popup, whose
 * submit is passed to the view model. A successful send disables the get-code button and starts a
 * 60-second SMSCountDownTimer that rewrites the button text on each tick and re-enables the button
 * at the end. onDestroy dismisses the popup and cancels the timer.
 */
package com.telveria.ykt.view.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;

import com.telveria.ykt.MobileModifyActivityBinding;
import com.telveria.ykt.R;
import com.telveria.ykt.framework.mvp.BaseMvpActivity;
import com.telveria.ykt.framework.network.LoginFailThrowable;
import com.telveria.ykt.framework.support.toast.Tip;
import com.telveria.ykt.network.entity.ModifyMobileResult;
import com.telveria.ykt.network.entity.SMSCodeResult;
import com.telveria.ykt.view.contract.IActivityMobileModifyContract;
import com.telveria.ykt.view.custom.menu.PicVerifyCodePop;
import com.telveria.ykt.view.presenter.MobileModifyPresenter;
import com.telveria.ykt.view.vm.MobileModifyViewModel;

/**
 * 更换手机号
 */
public class MobileModifyActivity extends BaseMvpActivity<MobileModifyPresenter>
        implements IActivityMobileModifyContract.View, PicVerifyCodePop.OnItemClickListener {

    /**
     * getIntent stores the current mobile number under this key and initView reads it back.
     */
    private static final String KEY_MOBILE = "key_mobile";

    public static Intent getIntent(Context context, String mobile) {
        Intent intent = new Intent(context, MobileModifyActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(KEY_MOBILE, mobile);
        return intent;
    }

    private MobileModifyActivityBinding binding;
    private MobileModifyViewModel mViewModel;

    private PicVerifyCodePop mPicVerifyCodePop;
    private SMSCountDownTimer mCountDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mobile_modify);
    }

    @Override
    protected void initView() {
        mPresenter = new MobileModifyPresenter(this);
        mPresenter.attachView(this);

        mViewModel = new MobileModifyViewModel(this, mPresenter);
        // The number passed in goes straight into the view model; if the extra is absent,
        // getStringExtra returns null.
        String mobile = getIntent().getStringExtra(KEY_MOBILE);
        mViewModel.setMobile(mobile);
        // Initial button label; SMSCountDownTimer later overwrites it on each tick and sets its
        // own final text.
        mViewModel.setCodeText(getString(R.string.get_sms_code));
        binding.setVm(mViewModel);
        mPicVerifyCodePop = new PicVerifyCodePop(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initAction() {
        binding.ivToolbarBack.setOnClickListener(v -> finish());

        mPicVerifyCodePop.setOnItemClickListener(this);

        // 密码可见性设置
        binding.cbMobileModifyPasswordVisible.setOnCheckedChangeListener((v, isChecked) -> {
            if (isChecked) {
                binding.etMobileModifyPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                binding.etMobileModifyPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            binding.etMobileModifyPassword.setSelection(binding.etMobileModifyPassword.length());
        });
    }

    @Override
    public void onGetSMSCode(boolean isSuccess, SMSCodeResult result, LoginFailThrowable e) {
        if (!isSuccess) {
            // Only code failures get feedback: the picture-code popup opens if it is not already
            // showing and the message is shown; other failures return with no message.
            if (e.isCodeFailed()) {
                // 验证码错误时，弹出图形验证码PopupWindow
                if (mPicVerifyCodePop != null && !mPicVerifyCodePop.isShowing()) {
                    mPicVerifyCodePop.showPopupWindow();
                }
                Tip.toast(this, e.getMessage());
            }
            return;
        }
        // The request went through but the result reports failure; its message is shown and no
        // countdown starts.
        if (!result.isSuccess()) {
            Tip.toast(this, result.getMsg());
            return;
        }
        Tip.toast(this, "验证码已发送");
        // The button is disabled before the timer starts, so no new code can be requested until
        // onFinish enables it again.
        binding.tvMobileModifyGetCode.setEnabled(false);
        // 60,000 ms in total, ticking every 1,000 ms.
        mCountDownTimer = new SMSCountDownTimer(60 * 1000, 1000);
        mCountDownTimer.start();
    }

    @Override
    public void onModifyMobile(boolean isSuccess, ModifyMobileResult result, LoginFailThrowable e) {
        if (!isSuccess) {
            Tip.toast(this, e.getMessage());
            return;
        }
        Tip.toast(this, result.getMsg());
        // The screen closes only when data is the string "true"; otherwise it stays open after
        // showing the server message.
        if (result.getData().equals("true")) {
            finish();
        }
    }

    /**
     * {@link PicVerifyCodePop.OnItemClickListener} 接口实现
     *
     * @param key 图形验证码 key
     * @param val 图形验证码
     */
    @Override
    public void onPicCodeSubmit(String key, String val) {
        // The popup is closed first, then the key and entered value are handed to loginPicCode on
        // the view model.
        if (mPicVerifyCodePop != null && mPicVerifyCodePop.isShowing()) {
            mPicVerifyCodePop.dismiss();
        }
        mViewModel.loginPicCode(key, val);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Dismisses a showing popup and stops a running timer, whose callbacks write to binding
        // and mViewModel, so neither outlives the activity.
        if (mPicVerifyCodePop != null && mPicVerifyCodePop.isShowing()) {
            mPicVerifyCodePop.dismiss();
        }
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showLoading() {
    }

    private class SMSCountDownTimer extends CountDownTimer {

        public SMSCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            // Remaining milliseconds are rounded to whole seconds and reduced by one: with 59,998
            // ms left, rounding gives 60 and the label shows 59, so the first tick reads one below
            // the full 60.
            int timer = (int) (Math.round((double) l / 1000) - 1);
            // The seconds value is formatted into the get_sms_code_text resource string.
            String text = String.format(getResources().getString(R.string.get_sms_code_text), timer);
            mViewModel.setCodeText(text);
        }

        @Override
        public void onFinish() {
            // The final label is fixed text, and the button can be used again.
            mViewModel.setCodeText("重新获取");
            binding.tvMobileModifyGetCode.setEnabled(true);
        }
    }
}
