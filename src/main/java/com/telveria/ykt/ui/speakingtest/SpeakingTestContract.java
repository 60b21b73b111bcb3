/*
 * Declares the speaking test's three roles: the view receives a quiz or a score together with a
 * flag and a message, the presenter starts loading a quiz or submitting one answer, and the model
 * returns each as an Observable. Quiz requests take the chapter id; score requests take the
 * recorded file plus the question and answer ids.
 */
package com.telveria.ykt.ui.speakingtest;

import com.telveria.ykt.framework.mvp.BaseView;
import com.telveria.ykt.framework.mvp.IBaseContract;
import com.telveria.ykt.network.entity.QuizResult;
import com.telveria.ykt.network.entity.QuizSpeakingTestAnswer;

import java.io.File;

import io.reactivex.Observable;

/**
 * The speaking test: the screen, its presenter and the requests that load a chapter's quiz and
 * score one recorded answer.
 */
public interface SpeakingTestContract {

    interface SpeakingTestView extends BaseView {
        void onGetSpeakingScore(boolean haveResult, QuizSpeakingTestAnswer answer, String msg);

        void onGetSpeakingQuiz(boolean haveResult, QuizResult result, String msg);
    }

    interface Presenter extends IBaseContract.Presenter {
        void submitSpeakingAnswer(File file, long questionId, long quizAnswerId);

        void loadQuiz(long offeringChapterId);
    }

    interface Model {
        Observable<QuizSpeakingTestAnswer> uploadSpeakingAnswer(File file, long questionId, long quizAnswerId);

        Observable<QuizResult> fetchQuiz(long offeringChapterId);
    }
}
