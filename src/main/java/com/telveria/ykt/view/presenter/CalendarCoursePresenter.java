/*
 * Supplies the calendar screen with per-month schemes, lessons starting on a date, and live-room
 * info for a lesson. Each method returns early when no view is attached. Otherwise it subscribes
 * to a CalendarCourseModel observable and reports through a matching onGet callback, with a
 * success flag, the data or null, and an empty string or the error message. Only
 * getCalendarSchemes shows and hides a loading indicator around its request.
 */
package com.telveria.ykt.view.presenter;

import android.content.Context;

import com.telveria.ykt.framework.mvp.BasePresenter;
import com.telveria.ykt.framework.network.RxScheduler;
import com.telveria.ykt.network.entity.LiveInfo;
import com.telveria.ykt.view.contract.IActivityCalendarCourseContract;
import com.telveria.ykt.view.model.CalendarCourseModel;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

public class CalendarCoursePresenter
        extends BasePresenter<IActivityCalendarCourseContract.View>
        implements IActivityCalendarCourseContract.Presenter
{
    private CalendarCourseModel model;

    public CalendarCoursePresenter(Context context)
    {
        model = new CalendarCourseModel(context);
    }

    @Override
    public void getCalendarSchemes(int year, int month, long studentId, String token)
    {
        // The check comes before showLoading, so a detached view never gets a loading indicator it
        // cannot clear.
        if(!isViewAttached())
        {
            return;
        }

        // Shown before subscribing; each of the two consumers below hides it again, so success and
        // failure both end the loading state.
        mView.showLoading();

        Consumer<Map> onNext = result ->
        {
            // The view receives the raw Map first and the spinner is hidden only after it has
            // handled the data.
            mView.onGetCalendarSchemes(true, result, "");
            mView.hideLoading();
        };

        Consumer<Throwable> onError = throwable ->
        {
            mView.onGetCalendarSchemes(false, null, throwable.getMessage());
            mView.hideLoading();
        };

        // year, month, studentId and token go to the model unchanged, and this request uses the
        // ObsThreadMain transformer rather than ObsIoMain.
        model.getCalendarSchemes(year, month, studentId, token)
                .compose(RxScheduler.ObsThreadMain())
                .as(mView.bindAutoDispose())
                .subscribe(onNext, onError);
    }

    @Override
    public void getLiveInfo(long lessonId)
    {
        if(!isViewAttached())
        {
            return;
        }

        Consumer<LiveInfo> onNext = result ->
        {
            mView.onGetLiveInfo(true, result, "");
        };

        Consumer<Throwable> onError = throwable ->
        {
            mView.onGetLiveInfo(false, null, throwable.getMessage());
        };

        // Looks up one lesson's LiveInfo by lessonId with the ObsIoMain transformer and shows no
        // loading indicator.
        model.getLiveInfo(lessonId)
                .compose(RxScheduler.ObsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(onNext, onError);
    }

    @Override
    public void getLessonsByStartDate(String startDate)
    {
        if(!isViewAttached())
        {
            return;
        }

        // The result is a raw List whose element type the model decides.
        Consumer<List> onNext = result ->
        {
            mView.onGetLessonsByStartDate(true, result, "");
        };

        Consumer<Throwable> onError = throwable ->
        {
            mView.onGetLessonsByStartDate(false, null, throwable.getMessage());
        };

        // startDate is passed as the model expects it, and like the schemes request this uses
        // ObsThreadMain.
        model.getLessonsByStartDate(startDate)
                .compose(RxScheduler.ObsThreadMain())
                .as(mView.bindAutoDispose())
                .subscribe(onNext, onError);
    }
}
