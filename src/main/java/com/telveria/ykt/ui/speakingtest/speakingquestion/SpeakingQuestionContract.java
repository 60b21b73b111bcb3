package com.telveria.ykt.ui.speakingtest.speakingquestion;

import com.telveria.ykt.framework.mvp.BaseView;
import com.telveria.ykt.framework.mvp.IBaseContract;

/**
 * One question page of the speaking test; it requests nothing of its own.
 */
public interface SpeakingQuestionContract {

    /**
     * Empty: the page uses only what BaseView and the base presenter declare.
     */
    interface View2 extends BaseView {
    }

    interface Presenter extends IBaseContract.Presenter {
    }

    interface Model {
    }
}
