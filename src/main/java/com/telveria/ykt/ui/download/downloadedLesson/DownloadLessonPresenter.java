/*
 * Connects the downloaded-lesson view to DownloadLessonModel. A request is ignored while no view
 * is attached; otherwise the model's result passes through an RxSchedulers transformer and the
 * view's bindAutoDispose. It is then reported back through onLoadResult or onDeleteResult with a
 * success flag and a message.
 */
package com.telveria.ykt.ui.download.downloadedLesson;

import android.content.Context;

import com.telveria.ykt.framework.mvp.BasePresenter;
import com.telveria.ykt.framework.network.RxSchedulers;
import com.telveria.ykt.ui.download.CustomDownloadService;

import io.a.f.g;

import java.util.List;
import java.util.Map;

/**
 * 课程详情Presenter
 */

public class DownloadLessonPresenter extends BasePresenter<DownloadLessonContract.CalendarViewContract> implements DownloadLessonContract.CalendarPresenterContract {

    private DownloadLessonModel model;

    public DownloadLessonPresenter(Context context) {
        model = new DownloadLessonModel(context);
    }

    @Override
    public void loadLessons(long courseId, List<CustomDownloadService.DownloadTask2> taskList) {
        // Returning early means a caller without an attached view gets no callback at all.
        if (!isViewAttached()) {
            return;
        }
        // Success reports an empty message; failure reports a null list and the throwable's
        // message, which can itself be null.
        g<List> successConsumer = lessons -> onLoadSuccess(lessons);
        g<Throwable> errorConsumer = throwable -> onLoadError(throwable);
        model.loadLessons(courseId, taskList)
                .compose(RxSchedulers.listTransformer())
                .as(view.bindAutoDispose())
                .subscribe(successConsumer, errorConsumer);
    }

    private void onLoadSuccess(List lessons) throws Exception {
        view.onLoadResult(true, lessons, "");
    }

    private void onLoadError(Throwable throwable) throws Exception {
        view.onLoadResult(false, null, throwable.getMessage());
    }

    @Override
    public void deleteLessons(Map<Long, Boolean> selectedMap) {
        if (!isViewAttached()) {
            return;
        }
        // The selection map is handed back in both outcomes so the view knows which entries the
        // request was about.
        g<Boolean> successConsumer = aBoolean -> onDeleteSuccess(selectedMap, aBoolean);
        g<Throwable> errorConsumer = throwable -> onDeleteError(selectedMap, throwable);
        model.deleteLessons(selectedMap)
                .compose(RxSchedulers.booleanTransformer())
                .as(view.bindAutoDispose())
                .subscribe(successConsumer, errorConsumer);
    }

    /**
     * The emitted Boolean is not examined; any emitted value is reported as success.
     */
    private void onDeleteSuccess(Map selectedMap, Boolean aBoolean) throws Exception {
        view.onDeleteResult(true, "", selectedMap);
    }

    private void onDeleteError(Map selectedMap, Throwable throwable) throws Exception {
        view.onDeleteResult(false, throwable.getMessage(), selectedMap);
    }
}
