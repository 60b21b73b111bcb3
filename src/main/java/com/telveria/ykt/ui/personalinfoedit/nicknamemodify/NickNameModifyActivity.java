/*
 * Screen for editing the user's nickname. The current nickname comes from the launch intent into a
 * NickNameModifyViewModel bound to the layout, whose submit calls NickNameModifyPresenter. The
 * presenter reports through onModifyName; on success that posts SendScore and UserNickNameModify
 * on RxBus and closes the screen. initPresenter relies on the binding set in setupBinding, and
 * initData relies on the view model created in initPresenter.
 */
package com.telveria.ykt.ui.personalinfoedit.nicknamemodify;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.telveria.ykt.NickNameModifyActivityBinding;
import com.telveria.ykt.R;
import com.telveria.ykt.framework.event.RxBus;
import com.telveria.ykt.framework.mvp.BaseMvpActivity;
import com.telveria.ykt.framework.widget.ToastUtils;
import com.telveria.ykt.network.entity.SendScore;
import com.telveria.ykt.network.entity.UserNickNameModify;

public class NickNameModifyActivity extends BaseMvpActivity<NickNameModifyPresenter> implements NickNameModifyContract.NickNameModifyView {

    private NickNameModifyActivityBinding binding;

    private static String keyName = "key_name";

    /**
     * The current nickname is stored under keyName. FLAG_ACTIVITY_CLEAR_TOP reuses a running
     * instance of this screen in the task and clears what sits above it.
     */
    public static Intent getIntent(Context context, String name) {
        Intent intent = new Intent(context, NickNameModifyActivity.class);
        intent.putExtra(keyName, name);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setupBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_nick_name_modify);
    }

    private NickNameModifyViewModel viewModel;

    @Override
    protected void initPresenter() {
        presenter = new NickNameModifyPresenter(this);
        presenter.attachView(this);
        viewModel = new NickNameModifyViewModel(this, presenter);
        binding.setViewModel(viewModel);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void initData() {
        String name = getIntent().getStringExtra(keyName);
        viewModel.setNickName(name);
        // Deferred through post so the cursor lands after the text that binding puts into the
        // field.
        binding.nickNameEdit.post(this::moveCursorToEnd);
    }

    private void moveCursorToEnd() {
        binding.nickNameEdit.setSelection(binding.nickNameEdit.getText().length());
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected void initListeners() {
        // clearImage only finishes the screen; nothing is saved and the field is not emptied.
        binding.clearImage.setOnClickListener(this::onBackClick);
    }

    @Override
    public void onModifyName(boolean success, String name, String errorMsg) {
        if (!success) {
            ToastUtils.showToast((CharSequence) errorMsg);
            return;
        }
        ToastUtils.showToast((CharSequence) "昵称修改成功");
        RxBus.getInstance().post(new SendScore());
        // The nickname sent with the event is read from the view model, not from the name
        // argument.
        RxBus.getInstance().post(new UserNickNameModify(viewModel.getNickName()));
        finish();
    }

}
