/*
 * Lets the user edit the school name: the intent carries the current name, which is put into a
 * bound view model. Submitting goes through the presenter, and onModifySchool either shows the
 * error or posts the change on RxBus and closes the screen. The binding, presenter and view model
 * are created in that order because each step uses what the previous one set up.
 */
package com.telveria.ykt.ui.personalinfoedit.schoolmodify;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.telveria.ykt.R;
import com.telveria.ykt.SchoolModifyActivityBinding;
import com.telveria.ykt.framework.event.RxBus;
import com.telveria.ykt.framework.mvp.BaseMvpActivity;
import com.telveria.ykt.framework.widget.ToastUtils;
import com.telveria.ykt.network.entity.SchoolNameModify;
import com.telveria.ykt.network.entity.SendScore;

/**
 * 学校名称修改页
 */
public class SchoolModifyActivity extends BaseMvpActivity<SchoolModifyPresenter> implements SchoolModifyContract.ContactAssistTeacherViewContract {
    /**
     * Extra key that getIntent writes the name under and initData reads it back from.
     */
    private static final String schoolKey = "key_school";

    private SchoolModifyActivityBinding binding;
    private SchoolModifyViewModel viewModel;

    public static Intent getIntent(Context context, String school) {
        Intent intent = new Intent(context, SchoolModifyActivity.class);
        intent.putExtra(schoolKey, school);
        // With CLEAR_TOP, if this screen is already in the task, Android closes the activities
        // above it instead of stacking a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_school_modify);
    }

    @Override
    protected void initPresenter() {
        presenter = new SchoolModifyPresenter(this);
        presenter.attachView(this);

        // The view model keeps the presenter so its submit handler can call modifySchool. The next
        // line needs the binding that initBinding has already set.
        viewModel = new SchoolModifyViewModel(this, presenter);
        binding.setViewModel(viewModel);
    }

    @Override
    protected void initData() {
        String schoolName = getIntent().getStringExtra(schoolKey);
        // A missing extra gives null, which the view model treats as empty.
        viewModel.setSchoolName(schoolName);

        // Deferred with post so the cursor is placed after the name has had a chance to reach the
        // field.
        binding.schoolInput.post(() -> moveCursorToEnd());
    }

    private void moveCursorToEnd() {
        binding.schoolInput.setSelection(binding.schoolInput.getText().length());
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected void initListeners() {
        binding.clearIcon.setOnClickListener(this::onBackClick);
    }

    // 修改成功后发送学校修改事件
    @Override
    public void onModifySchool(boolean result, String schoolName, String errorMsg) {
        if (!result) {
            ToastUtils.show(errorMsg);
        } else {
            ToastUtils.show("学校修改成功");
            // On success two events are posted in order: SchoolNameModify, carrying the name held
            // by the view model, then SendScore.
            RxBus.getInstance().post(new SchoolNameModify(viewModel.getSchoolName()));
            RxBus.getInstance().post(new SendScore());
            finish();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
