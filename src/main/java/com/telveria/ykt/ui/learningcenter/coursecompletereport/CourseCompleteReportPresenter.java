/*
 * Loads the completion report through the model and reports the outcome to the attached view as a
 * success flag, data and message.
 */
package com.telveria.ykt.ui.learningcenter.coursecompletereport;

import android.content.Context;

import com.telveria.ykt.framework.mvp.BasePresenter;
import com.telveria.ykt.framework.network.RxSchedulers;
import com.telveria.ykt.study.data.bean.LessonReportResult;

import io.reactivex.functions.Consumer;

public class CourseCompleteReportPresenter extends BasePresenter<CourseCompleteReportContract.View> implements CourseCompleteReportContract.Presenter {

    private CourseCompleteReportModel model;

    public CourseCompleteReportPresenter (Context context) {
        model = new CourseCompleteReportModel(context);
    }

    @Override
    public void loadCourseCompleteReport(String chapterId) {
        // Without an attached view no request is made and no callback fires.
        if (!isViewAttached()) {
            return;
        }

        Consumer<LessonReportResult> onNext = this::onReportLoaded;
        Consumer<Throwable> onError = this::onReportError;
        // The subscription is bound to the view through bindAutoDispose. Success passes the result
        // with an empty message; failure passes null data and the throwable's message.
        model.loadCourseCompleteReport(chapterId).compose(RxSchedulers.backgroundToMain()).as(view.bindAutoDispose()).subscribe(onNext, onError);
    }

    private void onReportLoaded(LessonReportResult result) throws Exception {
        view.onGetCourseCompleteReport(true, result, "");
    }

    private void onReportError(Throwable e) throws Exception {
        view.onGetCourseCompleteReport(false, null, e.getMessage());
    }
}
