/*
 * Fetches the report for one lesson id through WebViewModel and hands it to the view's
 * onGetLessonReport. The callback gets a success flag, the LessonReportResult or null, and an
 * empty string or the error message. Calls made while no view is attached are dropped.
 */
package com.telveria.ykt.view.presenter;

import android.content.Context;

import com.telveria.ykt.framework.mvp.BasePresenter;
import com.telveria.ykt.framework.network.RxScheduler;
import com.telveria.ykt.network.entity.LessonReportResult;
import com.telveria.ykt.view.contract.IActivityWebViewContract;
import com.telveria.ykt.view.model.WebViewModel;

import io.reactivex.functions.Consumer;

public class WebViewPresenter extends BasePresenter<IActivityWebViewContract.View>
        implements IActivityWebViewContract.Presenter {

    private WebViewModel model;

    public WebViewPresenter(Context context) {
        model = new WebViewModel(context);
    }

    @Override
    public void getLessonReport(String lessonId) {
        if (!isViewAttached())
            return;

        Consumer<LessonReportResult> onSuccess = result -> mView.onGetLessonReport(true, result, "");
        Consumer<Throwable> onError = throwable -> mView.onGetLessonReport(false, null, throwable.getMessage());
        // This request uses the ObsThreadMain transformer rather than ObsIoMain.
        model.getLessonReport(lessonId)
                .compose(RxScheduler.ObsThreadMain())
                .as(mView.bindAutoDispose())
                .subscribe(onSuccess, onError);
    }

}
