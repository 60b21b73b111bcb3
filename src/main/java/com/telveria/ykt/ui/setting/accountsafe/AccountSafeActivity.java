/*
 * Shows the account and security screen. It loads the user through the presenter, fills in the
 * name and masked phone, and chooses set-password or change-password from the returned password
 * field. It reloads the user whenever a setPwd event arrives and updates the name from
 * UserNameModify events on RxBus. Its rows open the phone, password and account-logout screens.
 */
package com.telveria.ykt.ui.setting.accountsafe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.telveria.ykt.AccountSafeActivityBinding;
import com.telveria.ykt.R;
import com.telveria.ykt.framework.event.RxBus;
import com.telveria.ykt.framework.mvp.BaseMvpActivity;
import com.telveria.ykt.framework.utils.SharedCacheUtils;
import com.telveria.ykt.framework.widget.ToastUtils;
import com.telveria.ykt.network.entity.UserInfo;
import com.telveria.ykt.network.entity.UserNameModify;
import com.telveria.ykt.ui.setting.mobilemodify.MobileModifyActivity;
import com.telveria.ykt.ui.setting.passwordmodify.PasswordModifyActivity;
import com.telveria.ykt.ui.setting.setpwd.SetPwdSettingActivity;

/**
 * 账号与安全页
 */
public class AccountSafeActivity extends BaseMvpActivity<AccountSafePresenter> implements AccountSafeContract.ContactAssistTeacherViewContract {
    private AccountSafeActivityBinding binding;

    /**
     * Stays false until onGetUserInfo runs, so a tap on the password row before the load finishes
     * opens the set-password screen.
     */
    private boolean hasPassword = false;

    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, AccountSafeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_account_safe);
    }

    @Override
    protected void initPresenter() {
        presenter = new AccountSafePresenter(this);
        presenter.attachView(this);
    }

    @Override
    protected void initData() {
        presenter.loadUserInfo();


        // Observed with this activity as owner. Any posted value, true or false, triggers a full
        // reload of the user rather than a local flag change.
        LiveEventBus.get("setPwd", Boolean.class)
                .observe(this, new Observer() {
                    @Override
                    public void onChanged(Object o) {
                        onPwdSet((Boolean) o);
                    }

                    public void onPwdSet(Boolean pwd) {
                         ((AccountSafePresenter) presenter).loadUserInfo();
                    }
                });
    }

    @Override
    protected void initListeners() {
        binding.titleBar.titleText.setText("账号与安全");

        binding.titleBar.backButton.setOnClickListener(this::onBackClick);

        binding.passwordItem.setOnClickListener(this::onPasswordClick);

        binding.mobileItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the text shown in phoneText, which is the masked form from getHidePhone,
                // not the full number stored through SharedCacheUtils.
                startActivity(MobileModifyActivity.getIntent(AccountSafeActivity.this, binding.phoneText.getText().toString()));
            }
        });

        binding.logoutAccountItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(AccountSafeActivity.this, LogoutAccountActivity.class));
            }
        });


        // A name changed elsewhere is written straight into userNameText without reloading the
        // user.
        RxBus.getInstance().toObservable(UserNameModify.class)
                .as(bindAutoDispose())
                .subscribe(modify -> onUserNameModified(modify));
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onPasswordClick(View view) {
        // hasPassword comes from the last onGetUserInfo and decides between changing an existing
        // password and setting a first one.
        if (hasPassword) {
            startActivity(PasswordModifyActivity.getIntent(this));
        } else {
            startActivity(new Intent(this, SetPwdSettingActivity.class));
        }
    }

    private void onUserNameModified(UserNameModify userNameModify) throws Exception {
        binding.userNameText.setText(userNameModify.getName());
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onGetUserInfo(boolean result, UserInfo userInfo, String errorMsg) {
        // On failure only the toast is shown, and the views keep their earlier values.
        if (!result) {
            ToastUtils.show(errorMsg);
            return;
        }

        if (userInfo == null) {
            return;
        }

        // 用户名与手机号
        binding.userNameText.setText(userInfo.getUsername());
        // The view shows the masked phone, while the full number from getPhone is stored through
        // SharedCacheUtils.
        binding.phoneText.setText(userInfo.getHidePhone());
        SharedCacheUtils.getInstance(this).setPhone(userInfo.getPhone());

        // 密码是否存在
        if (!TextUtils.isEmpty(userInfo.getPassword()) && "noPassword".equals(userInfo.getPassword())) {
            hasPassword = false;
            binding.passwordLabel.setText("设置密码");
            binding.passwordActionText.setText("去设置");
        } else{
            hasPassword = true;
            binding.passwordLabel.setText("当前密码");
            binding.passwordActionText.setText("修改密码");
        }
    }
}
