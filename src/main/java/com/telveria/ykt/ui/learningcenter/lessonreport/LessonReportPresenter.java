/*
 * Runs the report and summary requests for the view and passes each outcome to a single view
 * callback with a success flag. Each fetch does nothing while no view is attached. Otherwise it
 * subscribes to the model's stream on the ioMain schedulers, bound to the view through
 * bindAutoDispose. Success passes the body and an empty message. Failure passes null and the
 * throwable's message, which can itself be null.
 */
package com.telveria.ykt.ui.learningcenter.lessonreport;

import android.content.Context;

import com.telveria.ykt.framework.mvp.BasePresenter;
import com.telveria.ykt.framework.network.RxSchedulers;
import com.telveria.ykt.network.entity.LessonReportResult;
import com.telveria.ykt.network.entity.LessonReportSimpleInfo;

public class LessonReportPresenter extends BasePresenter<LessonReportContract.ContactAssistTeacherViewContract> implements LessonReportContract.ContactAssistTeacherPresenterContract {
    private LessonReportModel model;

    public LessonReportPresenter(Context context) {
        this.model = new LessonReportModel(context);
    }

    @Override
    public void fetchLessonReport(String chapterId) {
        if (!isViewAttached()) return;

        // Binding through the view's bindAutoDispose ties the subscription to the view, so a
        // callback is not delivered after the subscription is disposed.
        model.getLessonReport2(chapterId).compose(RxSchedulers.ioMain())
                .as(view.bindAutoDispose())
                .subscribe(this::handleLessonReportResult, this::handleLessonReportError);
    }

    private void handleLessonReportResult(LessonReportResult lessonReportResult) throws Exception {
        view.onGetLessonReport(true, lessonReportResult, "");
    }

    private void handleLessonReportError(Throwable throwable) throws Exception {
        // A failure leaves the body null, and the view shows this message.
        view.onGetLessonReport(false, null, throwable.getMessage());
    }

    @Override
    public void fetchLessonReportSimpleInfo(String chapterId) {
        if (!isViewAttached()) return;

        model.getLessonReportSimpleInfo2(chapterId).compose(RxSchedulers.ioMain())
                .as(view.bindAutoDispose())
                .subscribe(this::handleLessonReportSimpleInfo, this::handleLessonReportSimpleInfoError);
    }

    private void handleLessonReportSimpleInfo(LessonReportSimpleInfo reportInfo) throws Exception {
        view.onGetLessonReportSimpleInfo(true, reportInfo, "");
    }

    private void handleLessonReportSimpleInfoError(Throwable throwable) throws Exception {
        view.onGetLessonReportSimpleInfo(false, null, throwable.getMessage());
    }

}
