/*
 * Launch screen: two seconds after start it runs three presenter requests in a fixed chain, first
 * the dictionary, then teacher info, then assist teacher info. Each callback shows a toast on
 * failure but still starts the next step, so a failed request never blocks startup. The final
 * callback opens MainActivity and closes this screen.
 */
package com.telveria.ykt.view.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.telveria.ykt.R;
import com.telveria.ykt.StartUpActivityBinding;
import com.telveria.ykt.framework.mvp.BaseMvpActivity;
import com.telveria.ykt.framework.support.toast.Tip;
import com.telveria.ykt.view.contract.IActivityStartUpContract;
import com.telveria.ykt.view.presenter.StartUpPresenter;

/**
 * 类说明：启动页
 */

public class StartUpActivity extends BaseMvpActivity<StartUpPresenter> implements IActivityStartUpContract.View {
    private StartUpActivityBinding binding;

    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, StartUpActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_start_up);
    }

    @Override
    protected void initView() {
        mPresenter = new StartUpPresenter(this);
        mPresenter.attachView(this);
    }

    @Override
    protected void initData() {
        // The delay is posted on the image view, so the first request starts 2000 ms later on the
        // main thread.
        binding.ivStartUp.postDelayed(() -> mPresenter.getAllDict(), 2000);
    }

    @Override
    protected void initAction() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onGetAllDict(boolean result, String msg) {
        if (!result) {
            Tip.toast(this, msg);
        }
        // Runs whatever the outcome of the previous step, and the next request is issued only from
        // this callback.
        mPresenter.getTeacherInfo(-1, -1);
    }

    @Override
    public void onGetTeacherInfo(boolean result, String msg) {
        if (!result) {
            Tip.toast(this, msg);
        }
        mPresenter.getAssistTeacherInfo(-1, -1);
    }

    @Override
    public void onGetAssistTeacherInfo(boolean result, String msg) {
        if (!result) {
            Tip.toast(this, msg);
        }
        // 跳转到主页面
        startActivity(MainActivity.getIntent(this));
        finish();
    }
}
