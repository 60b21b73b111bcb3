/*
 * Lets the user edit their user name. initBinding sets the content view. initPresenter creates the
 * presenter and a UserNameViewModel that shares it, and hands the view model to the layout.
 * initData loads the name passed in the intent. The presenter reports back through
 * onModifyUserName, which on success announces the change on RxBus and closes the screen.
 */
package com.telveria.ykt.ui.username;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.telveria.ykt.R;
import com.telveria.ykt.UserNameActivityBinding;
import com.telveria.ykt.base.event.RxBus;
import com.telveria.ykt.framework.mvp.BaseMvpActivity;
import com.telveria.ykt.base.widget.toast.ToastUtils;
import com.telveria.ykt.network.entity.SendScore;
import com.telveria.ykt.network.entity.UserNameModify;

public class UserNameActivity extends BaseMvpActivity<UserNamePresenter> implements UserNameContract.View2 {

    private UserNameActivityBinding binding;
    private UserNameViewModel viewModel;
    private static final String KEY_NAME = "key_name";

    /**
     * Builds the launch intent carrying the current name. FLAG_ACTIVITY_CLEAR_TOP closes any
     * activities above an instance already running in the task.
     */
    public static Intent getIntent(Context context, String name) {
        Intent intent = new Intent(context, UserNameActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(KEY_NAME, name);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_name);
    }

    @Override
    protected void initPresenter() {
        // Depends on the binding from initBinding, because the new view model is set on it here.
        presenter = new UserNamePresenter(this);
        presenter.attachView((UserNameContract.View2) this);
        viewModel = new UserNameViewModel(this, this.presenter);
        binding.setViewModel(this.viewModel);
    }

    @Override
    protected void initData() {
        String name = getIntent().getStringExtra(KEY_NAME);
        // setName also computes the length text that the layout shows.
        viewModel.setName(name);

        // Posted rather than run now, so the selection is set on a later pass of the main thread,
        // after the bound name has reached the field.
        binding.editName.post(this::moveCursorToEnd);
    }

    /**
     * 将光标移到最后
     */
    private void moveCursorToEnd() {
        binding.editName.setSelection(binding.editName.getText().length());
    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    protected void bindListeners() {
        binding.cancelIcon.setOnClickListener(this::onBackClick);
    }

    @Override
    public void onModifyUserName(boolean success, String name, String message) {
        if (success) {
            ToastUtils.show("用户名修改成功");
            // The event carries the view model's current name, not the name argument. A SendScore
            // event follows before the screen closes.
            RxBus.getInstance().post(new UserNameModify(viewModel.getName()));
            RxBus.getInstance().post(new SendScore());
            finish();
        } else {
            ToastUtils.show(message);
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }
}
