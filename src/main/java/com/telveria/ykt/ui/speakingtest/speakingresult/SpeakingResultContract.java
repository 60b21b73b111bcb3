package com.telveria.ykt.ui.speakingtest.speakingresult;

import com.telveria.ykt.framework.mvp.BaseView;
import com.telveria.ykt.framework.mvp.IBaseContract;
import com.telveria.ykt.network.entity.QuizSpeakingTestAnswer;

import java.util.List;

import io.reactivex.Observable;

/**
 * The speaking result: the screen listing a chapter's answers, its presenter and where they load.
 */
public interface SpeakingResultContract {

    interface View2 extends BaseView {
        /**
         * When success is false, message carries the reason and answers is not to be read.
         */
        void onGetSpeakingQuiz(boolean success, List<QuizSpeakingTestAnswer> answers, String message);
    }

    interface Presenter extends IBaseContract.Presenter {
        /**
         * Loads all the answers of one chapter.
         */
        void loadAnswers(long offeringChapterId);
    }

    interface Model {
        Observable<List<QuizSpeakingTestAnswer>> loadAnswers(long offeringChapterId);
    }
}
