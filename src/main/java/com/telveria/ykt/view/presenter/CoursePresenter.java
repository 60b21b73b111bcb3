/*
 * Backs the course tab: it loads the user's courses, the nearest day's lessons, the status and
 * grade dropdown entries, and live info for a lesson. Every method checks isViewAttached,
 * subscribes to a CourseModel observable with the view's auto-dispose converter, and reports
 * through a matching callback with a success flag, data or null, and an empty string or error
 * message. getMyCourse and filterMyCourseByMenu use the same model request and differ only in
 * which callback gets the result. The menu requests use ObsThreadMain while the network requests
 * use ObsIoMain.
 */
package com.telveria.ykt.view.presenter;

import android.content.Context;

import com.telveria.ykt.framework.mvp.BasePresenter;
import com.telveria.ykt.framework.network.RxScheduler;
import com.telveria.ykt.network.entity.LiveInfo;
import com.telveria.ykt.network.entity.MyCourseResult;
import com.telveria.ykt.network.entity.MyLessonResult;
import com.telveria.ykt.view.contract.IFragmentCourseContract;
import com.telveria.ykt.view.model.CourseModel;

import io.reactivex.functions.Consumer;

import java.util.List;

public class CoursePresenter
        extends BasePresenter<IFragmentCourseContract.View>
        implements IFragmentCourseContract.Presenter
{
    private CourseModel model;

    public CoursePresenter(Context context)
    {
        model = new CourseModel(context);
    }

    /**
     * 课程主页面获取用户课程列表数据
     * */
    @Override
    public void getMyCourse(int pm, int ps, String qCourseAttr, String qCountStrict)
    {
        // A detached view stops the request before it starts, so no callback arrives.
        if(!isViewAttached())
        {
            return;
        }

        Consumer<MyCourseResult> onNext = result ->
        {
            // The view gets the records list from MyCourseResult rather than the wrapper.
            mView.onGetMyCourse(true, result.getRecords(), "");
        };

        Consumer<Throwable> onError = throwable ->
        {
            mView.onGetMyCourse(false, null, throwable.getMessage());
        };

        // qCourseAttr and qCountStrict are the filter strings passed straight to the model, and pm
        // and ps page the result.
        model.getMyCourse(pm, ps, qCourseAttr, qCountStrict)
                .compose(RxScheduler.ObsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(onNext, onError);
    }

    /**
     * 课程主页面获取最近的一天上课课程数据
     * */
    @Override
    public void getMyLatestLesson()
    {
        if(!isViewAttached())
        {
            return;
        }

        Consumer<MyLessonResult> onNext = result ->
        {
            // The latest-lesson request takes no arguments, so the model alone decides which day
            // is nearest.
            mView.onGetMyLatestLesson(true, result.getRecords(), "");
        };

        Consumer<Throwable> onError = throwable ->
        {
            mView.onGetMyLatestLesson(false, null, throwable.getMessage());
        };

        model.getMyLatestLesson()
                .compose(RxScheduler.ObsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(onNext, onError);
    }

    /**
     * 获取课程主页面课程状态的下拉的具体条目数据
     * */
    @Override
    public void getStatusMenu()
    {
        if(!isViewAttached())
        {
            return;
        }

        Consumer<List> onNext = result ->
        {
            mView.onGetStatusMenu(true, result, "");
        };

        Consumer<Throwable> onError = throwable ->
        {
            mView.onGetStatusMenu(false, null, throwable.getMessage());
        };

        // Menu entries come back as a raw List and use the ObsThreadMain transformer, not
        // ObsIoMain.
        model.getStatusMenu()
                .compose(RxScheduler.ObsThreadMain())
                .as(mView.bindAutoDispose())
                .subscribe(onNext, onError);
    }

    /**
     * 获取课程主页面年级下拉的具体条目数据
     * */
    @Override
    public void getGradeMenu()
    {
        if(!isViewAttached())
        {
            return;
        }

        Consumer<List> onNext = result ->
        {
            mView.onGetGradeMenu(true, result, "");
        };

        Consumer<Throwable> onError = throwable ->
        {
            mView.onGetGradeMenu(false, null, throwable.getMessage());
        };

        // The grade menu follows the same path as the status menu but reports to onGetGradeMenu.
        model.getGradeMenu()
                .compose(RxScheduler.ObsThreadMain())
                .as(mView.bindAutoDispose())
                .subscribe(onNext, onError);
    }

    /**
     * 课程主页面课程状态和课程年级的筛选
     * */
    @Override
    public void filterMyCourseByMenu(int pm, int ps, String qCourseAttr, String qCountStrict)
    {
        if(!isViewAttached())
        {
            return;
        }

        Consumer<MyCourseResult> onNext = result ->
        {
            // The data matches getMyCourse, but the separate callback lets the view tell a menu
            // filter from the first load, for example to replace the list instead of filling it
            // for the first time.
            mView.onFilterMyCourseByMenu(true, result.getRecords(), "");
        };

        Consumer<Throwable> onError = throwable ->
        {
            mView.onFilterMyCourseByMenu(false, null, throwable.getMessage());
        };

        // The call reuses model.getMyCourse, so filtering is done by the same request as the first
        // load with different query strings.
        model.getMyCourse(pm, ps, qCourseAttr, qCountStrict)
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
            mView.onGetLiveInfo(true, result, "");
        };

        Consumer<Throwable> onError = throwable ->
        {
            mView.onGetLiveInfo(false, null, throwable.getMessage());
        };

        // Live info is fetched per lessonId with ObsIoMain and passed to the view unchanged.
        model.getLiveInfo(lessonId)
                .compose(RxScheduler.ObsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(onNext, onError);
    }
}
