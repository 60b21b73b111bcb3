/*
 * Loads a chapter's answers for the result screen and hands them to the view. Nothing happens when
 * no view is attached. Otherwise the model's Observable is scheduled, bound to the view's
 * lifecycle and reported through onGetSpeakingQuiz. Success sends an empty message; failure sends
 * a null list and the throwable's message.
 */
package com.telveria.ykt.ui.speakingtest.speakingresult;

import android.content.Context;

import com.telveria.ykt.framework.mvp.BasePresenter;
import com.telveria.ykt.framework.network.RxSchedulers;

import java.util.List;

public class SpeakingResultPresenter extends BasePresenter<SpeakingResultContract.View2> implements SpeakingResultContract.Presenter {

    private SpeakingResultModel model;

    public SpeakingResultPresenter(Context context) {
        model = new SpeakingResultModel(context);
    }

    @Override
    public void loadAnswers(long offeringChapterId) {
        if (!isViewAttached()) return;
        model.loadAnswers(offeringChapterId)
                .compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(this::onAnswersLoaded, this::onLoadError);
    }

    private void onAnswersLoaded(List response) throws Exception {
        view.onGetSpeakingQuiz(true, response, "");
    }

    private void onLoadError(Throwable throwable) throws Exception {
        view.onGetSpeakingQuiz(false, null, throwable.getMessage());
    }
}
