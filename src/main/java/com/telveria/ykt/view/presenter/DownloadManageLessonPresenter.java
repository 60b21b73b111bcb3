/*
 * Manages downloaded lessons: it lists finished downloads for a student, deletes the checked
 * tasks, and reports free storage space. Each method checks that a view is attached, subscribes to
 * a DownloadManageLessonModel observable with the view's auto-dispose converter, and reports once
 * through its own callback. Listing uses ObsIoMain while deletion and the storage query use
 * ObsThreadMain.
 */
package com.telveria.ykt.view.presenter;

import android.content.Context;

import com.baijiayun.download.DownloadTask;
import com.telveria.ykt.framework.mvp.BasePresenter;
import com.telveria.ykt.framework.network.RxScheduler;
import com.telveria.ykt.view.contract.IActivityDownloadManageLessonContract;
import com.telveria.ykt.view.model.DownloadManageLessonModel;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

public class DownloadManageLessonPresenter
        extends BasePresenter<IActivityDownloadManageLessonContract.View>
        implements IActivityDownloadManageLessonContract.Presenter
{
    private DownloadManageLessonModel model;

    public DownloadManageLessonPresenter(Context context)
    {
        model = new DownloadManageLessonModel(context);
    }

    @Override
    public void getFinishDownloadLesson(long studentId, List<DownloadTask> mDownLoadingTasks)
    {
        // Without a view the lookup is skipped, and no download data is read.
        if(!isViewAttached())
        {
            return;
        }

        Consumer<List> onNext = result ->
        {
            mView.onGetFinishDownloadLesson(true, result, "");
        };

        Consumer<Throwable> onError = throwable ->
        {
            mView.onGetFinishDownloadLesson(false, null, throwable.getMessage());
        };

        // The in-progress task list is handed to the model along with studentId, so the model can
        // work out finished lessons from it.
        model.getFinishDownloadLesson(studentId, mDownLoadingTasks)
                .compose(RxScheduler.ObsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(onNext, onError);
    }

    /**
     * 删除左滑和勾选的的任务
     * */
    @Override
    public void deleteCheckedTasks(Map<Long, Boolean> checkMap)
    {
        if(!isViewAttached())
        {
            return;
        }

        Consumer<Boolean> onNext = success ->
        {
            // The emitted Boolean is ignored, so any value the model emits, even false, is
            // reported as a successful delete.
            mView.onDeleteCheckedTasks(true, "");
        };

        Consumer<Throwable> onError = throwable ->
        {
            mView.onDeleteCheckedTasks(false, throwable.getMessage());
        };

        // checkMap is passed as is, and which entries count as checked is decided by the model.
        model.deleteCheckedTasks(checkMap)
                .compose(RxScheduler.ObsThreadMain())
                .as(mView.bindAutoDispose())
                .subscribe(onNext, onError);
    }

    /**
     * 获取可用的手机空间或SD卡空间的大小
     * */
    @Override
    public void getAvailableFileSize()
    {
        if(!isViewAttached())
        {
            return;
        }

        Consumer<String> onNext = result ->
        {
            // The free-space size arrives as a ready-made String, so the view shows it without
            // further formatting.
            mView.onGetAvailableFileSize(true, result, "");
        };

        Consumer<Throwable> onError = throwable ->
        {
            mView.onGetAvailableFileSize(false, null, throwable.getMessage());
        };

        // This storage query uses ObsThreadMain, like the delete call.
        model.getAvailableFileSize()
                .compose(RxScheduler.ObsThreadMain())
                .as(mView.bindAutoDispose())
                .subscribe(onNext, onError);

    }

}
