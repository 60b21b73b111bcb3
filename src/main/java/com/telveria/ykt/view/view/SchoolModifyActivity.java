/*
 * Lets the user edit their school name. The current name arrives as an intent extra and is set on
 * the bound view model, which is built with the presenter. onModifySchool either toasts the error,
 * or toasts success, posts a SchoolNameModify on RxBus and closes the screen.
 */
package com.telveria.ykt.view.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.telveria.ykt.R;
import com.telveria.ykt.SchoolModifyActivityBinding;
import com.telveria.ykt.framework.bus.RxBus;
import com.telveria.ykt.framework.mvp.BaseMvpActivity;
import com.telveria.ykt.framework.support.toast.Tip;
import com.telveria.ykt.network.entity.SchoolNameModify;
import com.telveria.ykt.view.contract.IActivitySchoolModifyContract;
import com.telveria.ykt.view.presenter.SchoolModifyPresenter;
import com.telveria.ykt.view.vm.SchoolModifyViewModel;

public class SchoolModifyActivity extends BaseMvpActivity<SchoolModifyPresenter> implements IActivitySchoolModifyContract.View {

    /**
     * The extra key is written by getIntent and read in initData.
     */
    private static final String KEY_SCHOOL = "key_school";

    private SchoolModifyActivityBinding binding;
    private SchoolModifyViewModel mViewModel;

    public static Intent getIntent(Context context, String school) {
        Intent intent = new Intent(context, SchoolModifyActivity.class);
        intent.putExtra(KEY_SCHOOL, school);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_school_modify);
    }

    @Override
    protected void initView() {
        mPresenter = new SchoolModifyPresenter(this);
        mPresenter.attachView(this);
        // Relies on binding already being set by initDataBinding; the view model shares the
        // presenter that was just attached.
        mViewModel = new SchoolModifyViewModel(this, mPresenter);
        binding.setVm(mViewModel);
    }

    @Override
    protected void initData() {
        String oldSchool = getIntent().getStringExtra(KEY_SCHOOL);
        // When no extra was passed, getStringExtra returns null, and that null is what the view
        // model receives.
        mViewModel.setSchool(oldSchool);
        //将字符光标放到文字末尾
        binding.etSchoolModifyNewName.post(() -> binding.etSchoolModifyNewName.setSelection(binding.etSchoolModifyNewName.getText().length()));
    }

    @Override
    protected void initAction() {
        // Cancel closes the screen without sending or posting anything.
        binding.ivSchoolModifyCancel.setOnClickListener(v -> finish());
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onModifySchool(boolean success, String school, String errorMessage) {
        if (!success) {
            Tip.toast(this, errorMessage);
            return;
        }
        Tip.toast(this, "学校修改成功");
        // The event carries the view model's current school, not the school argument passed into
        // this callback.
        RxBus.getInstance().post(new SchoolNameModify(mViewModel.getSchool()));
        finish();
    }
}
