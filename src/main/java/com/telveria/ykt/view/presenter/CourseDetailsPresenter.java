/*
 * Serves the course-details screen with three independent lookups through CourseDetailsModel: a
 * course's lessons filtered by date, one lesson's live info, and the course's own details. Every
 * method returns at once when no view is attached. Otherwise it subscribes via ObsIoMain and the
 * view's auto-dispose converter and reports through one matching callback. Paged results are
 * unwrapped to their records before the view sees them.
 */
package com.telveria.ykt.view.presenter;

import android.content.Context;

import com.telveria.ykt.framework.mvp.BasePresenter;
import com.telveria.ykt.framework.network.RxScheduler;
import com.telveria.ykt.network.entity.LiveInfo;
import com.telveria.ykt.network.entity.MyCourseResult;
import com.telveria.ykt.network.entity.MyLessonResult;
import com.telveria.ykt.view.contract.IActivityCourseDetailsContract;
import com.telveria.ykt.view.model.CourseDetailsModel;

import io.reactivex.functions.Consumer;

public class CourseDetailsPresenter
        extends BasePresenter<IActivityCourseDetailsContract.View>
        implements IActivityCourseDetailsContract.Presenter
{
    private CourseDetailsModel model;

    public CourseDetailsPresenter(Context context)
    {
        model = new CourseDetailsModel(context);
    }

    /**
     * 课程详情点击同步课程数据的课程筛选
     * */
    @Override
    public void getMyLessons(int pm, int ps, long startDate, String endDate)
    {
        // Returning here also means the page request is never sent, so the caller must re-request
        // once a view is attached.
        if(!isViewAttached())
        {
            return;
        }

        Consumer<MyLessonResult> onNext = result ->
        {
            // Only the records of the MyLessonResult reach the view, so any paging fields in the
            // result are dropped.
            mView.onGetMyLessons(true, result.getRecords(), "");
        };

        Consumer<Throwable> onError = throwable ->
        {
            mView.onGetMyLessons(false, null, throwable.getMessage());
        };

        // pm and ps are the paging arguments; startDate is a long while endDate is a String, and
        // the model receives both as given.
        model.getMyLessons(pm, ps, startDate, endDate)
                .compose(RxScheduler.ObsIoMain())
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
            // The whole LiveInfo object reaches the view, with an empty string as the no-error
            // marker.
            mView.onGetLiveInfo(true, result, "");
        };

        Consumer<Throwable> onError = throwable ->
        {
            mView.onGetLiveInfo(false, null, throwable.getMessage());
        };

        model.getLiveInfo(lessonId)
                .compose(RxScheduler.ObsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(onNext, onError);
    }

    @Override
    public void getMyCourseDetails(long courseId)
    {
        if(!isViewAttached())
        {
            return;
        }

        Consumer<MyCourseResult> onNext = result ->
        {
            // As with lessons, the view gets only the records list from MyCourseResult.
            mView.onGetMyCourseDetails(true, result.getRecords(), "");
        };

        Consumer<Throwable> onError = throwable ->
        {
            mView.onGetMyCourseDetails(false, null, throwable.getMessage());
        };

        model.getMyCourseDetails(courseId)
                .compose(RxScheduler.ObsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(onNext, onError);
    }

}
