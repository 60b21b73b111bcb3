/*
 * Account security screen. On start it asks AccountSafePresenter for the user's info and shows the
 * user name and the phone value from getHidePhone. It links to the password and phone-change
 * screens. It keeps the name current by listening for UserNameModify events on RxBus, so a rename
 * made elsewhere updates this field without a new request. That subscription is bound through
 * bindAutoDispose like the presenter calls.
 */
package com.telveria.ykt.view.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.telveria.ykt.AccountSafeActivityBinding;
import com.telveria.ykt.R;
import com.telveria.ykt.framework.bus.RxBus;
import com.telveria.ykt.framework.mvp.BaseMvpActivity;
import com.telveria.ykt.framework.support.toast.Tip;
import com.telveria.ykt.network.entity.UserInfo;
import com.telveria.ykt.network.entity.UserNameModify;
import com.telveria.ykt.view.contract.IActivityAccountSafeContract;
import com.telveria.ykt.view.presenter.AccountSafePresenter;

public class AccountSafeActivity extends BaseMvpActivity<AccountSafePresenter>
    implements IActivityAccountSafeContract.View {

  private AccountSafeActivityBinding binding;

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
  protected void initDataBinding() {
    binding = DataBindingUtil.setContentView(this, R.layout.activity_account_safe);
  }

  @Override
  protected void initView() {
    mPresenter = new AccountSafePresenter(this);
    mPresenter.attachView(this);
  }

  @Override
  protected void initData() {
    // The result comes back through onGetUserInfo.
    mPresenter.getUserInfo();
  }

  @Override
  protected void initAction() {
    binding.ivToolbarBack.setOnClickListener(v -> this.finish());
    binding.rlAccountSafePasswordModify.setOnClickListener(v -> this.startActivity(PasswordModifyActivity.getIntent(this)));
    binding.rlAccountSafeMobileModify.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The phone passed on is the text currently shown: whatever onGetUserInfo last set, or the
        // layout's initial text if the info has not arrived yet.
        startActivity(MobileModifyActivity.getIntent(AccountSafeActivity.this,binding.tvAccountSafeMobile.getText().toString()));
      }
    });

    RxBus.getInstance()
        .toObservable(UserNameModify.class)
        .as(bindAutoDispose())
        .subscribe(userNameModify -> binding.tvAccountSafeUsername.setText(userNameModify.getName()));
  }

  @Override
  public void onGetUserInfo(boolean isSuccess, UserInfo userInfo, String msg) {
    // A failed load only shows a toast; the fields keep their previous text.
    if (!isSuccess) {
      Tip.toast(this, msg);
      return;
    }
    // A success with no user info leaves the screen unchanged and shows nothing.
    if (userInfo == null)
      return;

    binding.tvAccountSafeUsername.setText(userInfo.getUsername());
    binding.tvAccountSafeMobile.setText(userInfo.getHidePhone());
  }

  @Override
  public void showLoading() {

  }

  @Override
  public void hideLoading() {

  }
}
