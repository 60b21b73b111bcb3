/*
 * Lets the user edit their real name. The static getIntent puts the current name into the launch
 * intent, and initData places it in the view model bound to the layout. The presenter that the
 * view model holds reports the outcome through onModifyName. On success the new name is broadcast
 * on RxBus so other screens can update, and the screen closes.
 */
package com.telveria.ykt.view.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.telveria.ykt.NameModifyActivityBinding;
import com.telveria.ykt.R;
import com.telveria.ykt.framework.bus.RxBus;
import com.telveria.ykt.framework.mvp.BaseMvpActivity;
import com.telveria.ykt.framework.support.toast.Tip;
import com.telveria.ykt.network.entity.UserRealNameModify;
import com.telveria.ykt.view.contract.IActivityNameModifyContract;
import com.telveria.ykt.view.presenter.NameModifyPresenter;
import com.telveria.ykt.view.vm.NameModifyViewModel;

public class NameModifyActivity extends BaseMvpActivity<NameModifyPresenter> implements IActivityNameModifyContract.View {

    private NameModifyActivityBinding binding;
    private NameModifyViewModel mViewModel;

    /**
     * Extra key used both when building the launch intent and when reading it back in initData, so
     * the two uses must stay identical.
     */
    private static String KEY_NAME = "key_name";

    public static Intent getIntent(Context context, String name) {
        Intent intent = new Intent(context, NameModifyActivity.class);
        intent.putExtra(KEY_NAME, name);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_name_modify);
    }

    @Override
    protected void initView() {
        // Relies on initDataBinding having already created binding, since setVm is called on it a
        // few steps later.
        mPresenter = new NameModifyPresenter(this);
        mPresenter.attachView(this);
        mViewModel = new NameModifyViewModel(this, mPresenter);
        binding.setVm(mViewModel);
    }

    @Override
    protected void initData() {
        String name = getIntent().getStringExtra(KEY_NAME);
        mViewModel.setName(name);

        // Posting defers moving the cursor until the bound name has reached the field. For
        // example, a prefilled four-character name leaves the cursor at index 4, ready for
        // editing.
        binding.etNameModifyNewName.post(() -> {
            binding.etNameModifyNewName.setSelection(binding.etNameModifyNewName.getText().length());
        });
    }

    @Override
    protected void initAction() {
        binding.ivNameModifyCancel.setOnClickListener(view -> {
            finish();
        });
    }

    @Override
    public void onModifyName(boolean result, String errorCode, String msg) {
        // On failure only the server message is shown and the screen stays open, so the user can
        // try again.
        if (!result) { // 失败
            Tip.toast(this, msg);
            return;
        }

        Tip.toast(this, "真实姓名修改成功");

        // The name posted is whatever the view model holds now, meaning the edited text rather
        // than the original intent extra.
        RxBus.getInstance().post(new UserRealNameModify(mViewModel.getName()));
        finish();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
