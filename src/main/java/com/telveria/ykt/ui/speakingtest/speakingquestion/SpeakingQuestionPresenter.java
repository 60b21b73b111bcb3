package com.telveria.ykt.ui.speakingtest.speakingquestion;

import android.content.Context;

import com.telveria.ykt.framework.mvp.BasePresenter;

/**
 * Creates the model with the given context; the view is attached separately through attachView.
 */
public class SpeakingQuestionPresenter extends BasePresenter<SpeakingQuestionContract.View2> implements SpeakingQuestionContract.Presenter {

    private SpeakingQuestionModel model;

    public SpeakingQuestionPresenter(Context context) {
        model = new SpeakingQuestionModel(context);
    }

}
