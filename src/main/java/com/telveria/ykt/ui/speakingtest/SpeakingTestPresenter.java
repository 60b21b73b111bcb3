/*
 * Drives the speaking test screen's two requests: submitting a recorded answer for a score and
 * loading the chapter's quiz. Each public method returns at once when no view is attached.
 * Otherwise it runs the model's Observable through the shared schedulers and ties it to the view's
 * lifecycle with bindAutoDispose. It then reports through a single view callback that takes a
 * success flag, the data and a message.
 */
package com.telveria.ykt.ui.speakingtest;

import android.content.Context;

import com.telveria.ykt.framework.mvp.BasePresenter;
import com.telveria.ykt.framework.network.RxSchedulers;
import com.telveria.ykt.network.entity.QuizResult;
import com.telveria.ykt.network.entity.QuizSpeakingTestAnswer;

import java.io.File;

public class SpeakingTestPresenter extends BasePresenter<SpeakingTestContract.SpeakingTestView> implements SpeakingTestContract.Presenter {

    private SpeakingTestModel model;

    public SpeakingTestPresenter(Context context) {
        model = new SpeakingTestModel(context);
    }

    @Override
    public void submitSpeakingAnswer(File file, long offeringChapterId, long teacherId) {
        // Without an attached view no request is started, so no callback can reach a missing view.
        if (!isViewAttached()) return;
        model.uploadSpeakingAnswer(file, offeringChapterId, teacherId)
                .compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(this::onSpeakingScoreLoaded, this::onSpeakingScoreError);
    }

    private void onSpeakingScoreLoaded(QuizSpeakingTestAnswer response) throws Exception {
        view.onGetSpeakingScore(true, response, "");
    }

    /**
     * On success the message passed is empty; on failure the data is null and the message is the
     * throwable's, which may itself be null.
     */
    private void onSpeakingScoreError(Throwable throwable) throws Exception {
        view.onGetSpeakingScore(false, null, throwable.getMessage());

    }

    @Override
    public void loadQuiz(long offeringChapterId) {
        if (!isViewAttached()) return;
        model.fetchQuiz(offeringChapterId)
                .compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(this::onQuizLoaded, this::onQuizError);
    }

    private void onQuizLoaded(QuizResult response) throws Exception {
        view.onGetSpeakingQuiz(true, response, "");
    }

    private void onQuizError(Throwable throwable) throws Exception {
        view.onGetSpeakingQuiz(false, null, throwable.getMessage());
    }
}
