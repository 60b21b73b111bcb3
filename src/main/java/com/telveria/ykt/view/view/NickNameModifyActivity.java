/*
 * Lets the user edit their nickname, following the same flow as the real-name screen. getIntent
 * carries the current nickname in, and initData puts it into the bound view model. The presenter,
 * reached through that view model, answers in onModifyName. A successful change is broadcast on
 * RxBus as a UserNickNameModify event, and then the screen finishes.
 */
package com.telveria.ykt.view.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.telveria.ykt.NickNameModifyActivityBinding;
import com.telveria.ykt.R;
import com.telveria.ykt.framework.bus.RxBus;
import com.telveria.ykt.framework.mvp.BaseMvpActivity;
import com.telveria.ykt.framework.support.toast.Tip;
import com.telveria.ykt.network.entity.UserNickNameModify;
import com.telveria.ykt.view.contract.IActivityNickNameModifyContract;
import com.telveria.ykt.view.presenter.NickNameModifyPresenter;
import com.telveria.ykt.view.vm.NickNameModifyViewModel;

public class NickNameModifyActivity extends BaseMvpActivity<NickNameModifyPresenter> implements IActivityNickNameModifyContract.View {

    private NickNameModifyActivityBinding binding;
    private NickNameModifyViewModel mViewModel;

    /**
     * Same extra key is written by getIntent and read in initData; changing one without the other
     * leaves the field empty.
     */
    private static String KEY_NAME = "key_name";

    public static Intent getIntent(Context context, String name) {
        Intent intent = new Intent(context, NickNameModifyActivity.class);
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
        binding = DataBindingUtil.setContentView(this, R.layout.activity_nick_name_modify);
    }

    @Override
    protected void initView() {
        // The presenter is created and attached before the view model receives it, so actions from
        // the layout already have a live view to report to.
        mPresenter = new NickNameModifyPresenter(this);
        mPresenter.attachView(this);
        mViewModel = new NickNameModifyViewModel(this, mPresenter);
        binding.setVm(mViewModel);
    }

    @Override
    protected void initData() {
        String name = getIntent().getStringExtra(KEY_NAME);
        mViewModel.setName(name);

        // The cursor move is posted so it runs after the nickname is shown in the field. For a
        // six-character nickname the selection lands at index 6.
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
        // A failed change only shows the message and keeps the screen open for another attempt.
        if (!result) { // 失败
            Tip.toast(this, msg);
            return;
        }

        Tip.toast(this, "昵称修改成功");

        // Broadcasts the edited value held by the view model; listeners receive the new nickname,
        // not the one passed in.
        RxBus.getInstance().post(new UserNickNameModify(mViewModel.getName()));
        finish();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
