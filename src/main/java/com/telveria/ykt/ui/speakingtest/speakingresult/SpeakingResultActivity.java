/*
 * Shows the scored answers of one chapter's speaking test and lets the user reopen the test at a
 * question or start it again. getIntent stores the chapter and teacher ids, and initData reads
 * them back and asks the presenter for the answers. The answers arrive in onGetSpeakingQuiz and
 * replace the adapter's rows. A reload event on RxBus runs the same load again, so the list
 * refreshes while this screen stays open. Both ids are passed to SpeakingTestActivity when a row
 * or the restart button is tapped.
 */
package com.telveria.ykt.ui.speakingtest.speakingresult;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telveria.ykt.R;
import com.telveria.ykt.SpeakingResultActivityBinding;
import com.telveria.ykt.framework.mvp.BaseMvpActivity;
import com.telveria.ykt.base.event.RxBus;
import com.telveria.ykt.base.widget.toast.ToastUtils;
import com.telveria.ykt.network.entity.QuizSpeakingResultReload;
import com.telveria.ykt.network.entity.QuizSpeakingTestAnswer;
import com.telveria.ykt.ui.speakingtest.SpeakingTestActivity;

import java.util.List;

public class SpeakingResultActivity extends BaseMvpActivity<SpeakingResultPresenter> implements SpeakingResultContract.View2 {

    private static final String KEY_OFFERING_CHAPTER_ID = "key_offering_chapter_id";

    private static final String KEY_TEACHER_ID = "key_teacher_id";

    private SpeakingResultActivityBinding binding;

    private SpeakingRecordAdapter adapter;

    private long offeringChapterId;

    private long teacherId;

    public static Intent getIntent(Context context, long offeringChapterId, long teacherId) {
        Intent intent = new Intent(context, SpeakingResultActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(KEY_OFFERING_CHAPTER_ID, offeringChapterId);
        intent.putExtra(KEY_TEACHER_ID, teacherId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initLayout() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_speaking_result);
    }

    @Override
    protected void initPresenter() {
        presenter = new SpeakingResultPresenter(this);
        presenter.attachView(this);

        // The adapter is created here with no items. initListeners dereferences it to set the
        // click listener, so this has to come first.
        binding.rvSpeakingList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.rvSpeakingList.setItemAnimator(new DefaultItemAnimator());
        adapter = new SpeakingRecordAdapter(this, null);
        binding.rvSpeakingList.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Missing extras fall back to 0 for both ids.
        teacherId = getIntent().getLongExtra(KEY_TEACHER_ID, 0);
        offeringChapterId = getIntent().getLongExtra(KEY_OFFERING_CHAPTER_ID, 0);
        presenter.loadAnswers(offeringChapterId);
    }

    @Override
    protected void initListeners() {
        binding.ivToolbarBack.setOnClickListener(this::onBackClick);
        adapter.setOnItemClickListener(this::openTestAt);
        // Each QuizSpeakingResultReload posted on the bus reloads the list for the same chapter.
        // The subscription is tied to this activity's lifecycle through bindAutoDispose.
        RxBus.getInstance().toObservable(QuizSpeakingResultReload.class)
                .as(bindAutoDispose())
                .subscribe(this::reloadQuiz);
        binding.tvTestQuit.setOnClickListener(this::onCloseClick);
        binding.tvTestAgain.setOnClickListener(this::onStartTestClick);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void openTestAt(View view, QuizSpeakingTestAnswer item, int position) {
        // The tapped row's position goes in the last argument; the restart button passes 0 in the
        // same place.
        startActivity(SpeakingTestActivity.getIntent(this, offeringChapterId, teacherId, position));
    }

    private void reloadQuiz(QuizSpeakingResultReload quizSpeakingResultReload) throws Exception {
        presenter.loadAnswers(offeringChapterId);
    }

    private void onCloseClick(View view) {
        finish();
    }

    private void onStartTestClick(View view) {
        startActivity(SpeakingTestActivity.getIntent(this, offeringChapterId, teacherId, 0));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onGetSpeakingQuiz(boolean success, List<QuizSpeakingTestAnswer> answers, String message) {
        // On failure the message is shown as a toast and the rows already listed stay as they
        // were.
        if (!success) {
            ToastUtils.show((CharSequence) message);
            return;
        }
        adapter.setItems(answers);
    }
}
