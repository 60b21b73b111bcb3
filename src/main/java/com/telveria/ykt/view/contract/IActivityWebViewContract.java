/*
 * Contract for a web view screen that fetches a lesson report by lesson id. The Model emits a
 * LessonReportResult, and the View receives success, that result and a message.
 */
package com.telveria.ykt.view.contract;

import com.telveria.ykt.framework.mvp.BaseView;
import com.telveria.ykt.network.entity.LessonReportResult;

import io.reactivex.Observable;

public interface IActivityWebViewContract {

    interface Presenter {
        void getLessonReport(String lessonId);
    }

    interface Model {
        Observable<LessonReportResult> getLessonReport(String lessonId);
    }

    interface View extends BaseView {

        void onGetLessonReport(boolean success, LessonReportResult result, String message);

        @Override
        void showLoading();

        @Override
        void hideLoading();
    }
}
