package com.telveria.ykt.view.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.telveria.ykt.AboutActivityBinding;
import com.telveria.ykt.R;
import com.telveria.ykt.framework.mvp.BaseMvpActivity;
import com.telveria.ykt.framework.support.toast.Tip;
import com.telveria.ykt.view.contract.IActivityAboutContract;
import com.telveria.ykt.view.presenter.AboutPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.Calendar;

public class AboutActivity extends BaseMvpActivity<AboutPresenter>
    implements IActivityAboutContract.View {

  private AboutActivityBinding binding;
  private RxPermissions mPermissions;

  public static Intent getIntent(Context context) {
    Intent intent = new Intent(context, AboutActivity.class);
    // CLEAR_TOP means that if this activity is already in the task, the activities above it are
    // finished instead of stacking a second copy.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void initDataBinding() {
    binding = DataBindingUtil.setContentView(this, R.layout.activity_about);
  }

  @Override
  protected void initView() {
    mPresenter = new AboutPresenter(this);
    mPresenter.attachView(this);
  }

  @Override
  protected void initData() {
    mPermissions = new RxPermissions(this);

    // The year comes from the device clock each time the screen is filled, not from a build
    // constant.
    int currentYear = Calendar.getInstance().get(Calendar.YEAR);
    binding.tvCopyRight.setText("© " + currentYear + " 示例公司");
    binding.tvAppVersionName.setText("V1.6.25");
  }

  @Override
  protected void initAction() {
    binding.ivToolbarBack.setOnClickListener(v -> this.finish());
    binding.tvCustomService.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The number dialed is whatever text the customer-service view shows, so that text must be
        // a phone number.
        mPermissions.request(Manifest.permission.CALL_PHONE)
            .as(bindAutoDispose())
            .subscribe(granted -> {
              if (granted) {
                // ACTION_DIAL with a tel: URI opens the dialer prefilled with the number; the user
                // still places the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + binding.tvCustomService.getText().toString()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
              } else {
                Tip.toast(AboutActivity.this, "请打开所需权限");
              }
            });
      }
    });
  }

  @Override
  public void showLoading() {

  }

  @Override
  public void hideLoading() {

  }
}
