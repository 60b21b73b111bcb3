/*
 * Screen for changing the account's mobile number. It creates the presenter and a data-binding
 * view model; the view model turns button clicks into presenter requests. Results come back
 * through onGetSMSCode and onModifyMobile. When the SMS request fails because a picture code is
 * required, a popup collects it and onPicCodeSubmit sends the request again. After an SMS code is
 * sent, the button is disabled for a 60-step countdown.
 */
package com.telveria.ykt.ui.setting.mobilemodify;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;

import com.telveria.ykt.MobileModifyActivityBinding;
import com.telveria.ykt.R;
import com.telveria.ykt.framework.mvp.BaseMvpActivity;
import com.telveria.ykt.framework.network.ApiException;
import com.telveria.ykt.framework.utils.time.TimeUtils;
import com.telveria.ykt.framework.widget.ToastUtils;
import com.telveria.ykt.network.entity.ModifyMobileResult;
import com.telveria.ykt.network.entity.SMSCodeResult;
import com.telveria.ykt.widgets.menu.PicVerifyCodePop;

import kotlin.Unit;

/**
 * @description 手机号变更
 */
public class MobileModifyActivity extends BaseMvpActivity<MobileModifyPresenter> implements MobileModifyContract.MobileModifyView, PicVerifyCodePop.OnPicCodeSubmitListener {
    private static final String KEY_MOBILE = "key_mobile";

    /**
     * CLEAR_TOP means that if this activity is already in the task, the activities above it are
     * cleared. The current mobile number travels as the KEY_MOBILE extra.
     */
    public static Intent getIntent(Context context, String mobile) {
        Intent intent = new Intent(context, MobileModifyActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(KEY_MOBILE, mobile);
        return intent;
    }

    private MobileModifyActivityBinding binding;
    private MobileModifyViewModel viewModel;

    private PicVerifyCodePop picCodePop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mobile_modify);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initViewModel() {
        // The presenter is attached before the view model is built, because the view model sends
        // every request through it.
        presenter = new MobileModifyPresenter(this);
        presenter.attachView(this);
        viewModel = new MobileModifyViewModel(this, presenter);

        String mobile = getIntent().getStringExtra(KEY_MOBILE);
        viewModel.setOriginalMobile(mobile);
        viewModel.setSmsButtonText(getString(R.string.get_sms_code));
        binding.setViewModel(viewModel);

        // The popup is created here, so setListeners, which registers the submit listener on it,
        // must run after initViewModel.
        picCodePop = new PicVerifyCodePop(this);
    }

    @Override
    protected void setListeners() {
        binding.backButton.setOnClickListener(view -> onBackClick(view));
        picCodePop.setSubmitListener(this);
        binding.passwordToggle.setOnCheckedChangeListener((compoundButton, b) -> onPasswordToggled(compoundButton, b));
    }

    /**
     * Switches the password field between visible and masked text depending on the toggle state.
     */
    private void onPasswordToggled(CompoundButton compoundButton, boolean toggled) {
        if (toggled) {
            // 显示密码.
            binding.passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            // 隐藏密码.
            binding.passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // 设置光标位置.
        binding.passwordEdit.setSelection(binding.passwordEdit.length());
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onGetSMSCode(boolean success, SMSCodeResult resultObj, ApiException exception) {
        if (!success) {
            // Only a failure that demands a picture code shows feedback: the popup opens unless it
            // is already showing, and a toast appears. Any other failed request returns without a
            // message.
            if (exception.isPicCodeRequired()) {
                // Show the picture verification code popup.
                if (picCodePop != null && !picCodePop.isShowing()) {
                    picCodePop.onShow();
                }
                ToastUtils.show((CharSequence) exception.getMessage());
            }
            return;
        }

        // The request itself succeeded here, but the result can still report failure, in which
        // case its message is shown and the countdown is not started.
        if (!resultObj.isSuccess()) {
            ToastUtils.show((CharSequence) resultObj.getMsg());
            return;
        }

        ToastUtils.show((CharSequence) "\u9a8c\u8bc1\u7801\u5df2\u53d1\u9001");
        binding.smsCodeButton.setEnabled(false);
        // Disables the button, then counts 60 steps: each tick relabels the button, and the end
        // callback enables it again.
        TimeUtils.countDown(this, 60, countDownValue -> updateCountdown(countDownValue), () -> resetSmsButton());
    }

    /**
     * Fills the remaining count into the format resource, so a tick value of 42 puts 42 into the
     * button label. Returns null to match the Kotlin Unit-returning callback.
     */
    private Unit updateCountdown(Long aLong) {
        String text = String.format(getResources().getString(R.string.get_sms_code_text), aLong);
        viewModel.setSmsButtonText(text);
        return null;
    }

    /**
     * Runs when the countdown ends, relabelling the button and enabling it again.
     */
    private Unit resetSmsButton() {
        // 更新按钮文字.
        viewModel.setSmsButtonText("\u91cd\u65b0\u83b7\u53d6");
        binding.smsCodeButton.setEnabled(true);
        return null;
    }

    @Override
    public void onModifyMobile(boolean success, ModifyMobileResult resultObj, ApiException exception) {
        if (!success) {
            ToastUtils.show((CharSequence) exception.getMessage());
            return;
        }

        // The result message is always shown, but the screen closes only when the data field is
        // exactly the string "true"; any other value keeps the form open.
        ToastUtils.show((CharSequence) resultObj.getMsg());

        if (resultObj.getData().equals("true")) {
            finish();
        }
    }

    @Override
    public void onPicCodeSubmit(String code, String smsToken) {
        // The popup is closed before the new request, so a second picture-code prompt can open
        // again if the server asks for one.
        if (picCodePop != null && picCodePop.isShowing()) {
            picCodePop.dismiss();
        }

        viewModel.sendSmsCode(code, smsToken);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Closes the popup if it is still showing, so it is not left open after the activity is
        // destroyed.
        if (picCodePop != null && picCodePop.isShowing()) {
            picCodePop.dismiss();
        }
    }
}
