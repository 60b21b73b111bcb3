/*
 * Holds the state of the downloaded-lessons screen for data binding. It loads finished lessons for
 * its roomId through DownloadLessonPresenter at construction, and again whenever a
 * DownloadTaskFinish event arrives. It keeps the latest lesson list, the deleted selection, the
 * select-all flag, the select state and the delete-all event for bound views. Each state change
 * calls notifyPropertyChanged so bound views re-read the matching getter. Delete requests pass
 * straight to the presenter and come back through onDeleteResult.
 */
package com.telveria.ykt.ui.download.downloadedLesson;

import android.content.Context;

import androidx.databinding.Bindable;
import androidx.lifecycle.LifecycleOwner;

import com.telveria.ykt.framework.event.RxBus;
import com.telveria.ykt.framework.mvp.BaseViewModel;
import com.telveria.ykt.framework.widget.ToastUtils;
import com.telveria.ykt.network.entity.DownloadLessonInfo;
import com.telveria.ykt.network.entity.DownloadManagerDeleteAllSelectedTask;
import com.telveria.ykt.network.entity.DownloadManagerOperateClick;
import com.telveria.ykt.network.entity.DownloadManagerSelectState;
import com.telveria.ykt.network.entity.DownloadTaskFinish;
import com.telveria.ykt.ui.download.CustomDownloadService;

import java.util.List;
import java.util.Map;

/**
 * 课程详情视图模型
 */

public class DownloadLessonViewModel extends BaseViewModel implements DownloadLessonContract.CalendarViewContract {
    private final Context context;
    private final DownloadLessonPresenter presenter;
    /**
     * Passed to the presenter as the courseId argument of loadLessons.
     */
    private final long roomId;

    //已下载的课程列表
    private List<DownloadLessonInfo> lessons;
    private boolean selectAll;
    //删除所有选中的下载任务
    private DownloadManagerDeleteAllSelectedTask deleteAllSelectedTask;
    private DownloadManagerSelectState selectState;
    //选中的map
    private Map<Long, Boolean> selectedMap;

    public DownloadLessonViewModel(Context context, LifecycleOwner lifecycleOwner, long roomId) {
        super(lifecycleOwner);
        this.context = context;
        presenter = new DownloadLessonPresenter(context);
        // The view must be attached before loadData, because the presenter drops requests while no
        // view is attached; roomId is assigned before loadData reads it.
        presenter.attachView(this);
        this.roomId = roomId;
        loadData();
        subscribeEvents();
    }

    /**
     * 订阅下载相关的事件
     */
    private void subscribeEvents() {
        // Operate clicks toggle select-all, select-state and delete-all events are stored for
        // bindings, and task-finish events reload the list; each subscription goes through
        // bindAutoDispose.
        RxBus.getDefault().toObservable(DownloadManagerOperateClick.class).as(bindAutoDispose()).subscribe(operateClick -> onOperateClick(operateClick));
        RxBus.getDefault().toObservable(DownloadManagerSelectState.class).as(bindAutoDispose()).subscribe(downloadManagerSelectState -> onSelectState(downloadManagerSelectState));
        RxBus.getDefault().toObservable(DownloadTaskFinish.class).as(bindAutoDispose()).subscribe(downloadFinish -> onTaskFinish(downloadFinish));
        RxBus.getDefault().toObservable(DownloadManagerDeleteAllSelectedTask.class).as(bindAutoDispose()).subscribe(deleteSelected -> onDeleteAllSelected(deleteSelected));
    }

    private void onOperateClick(DownloadManagerOperateClick operateClick) throws Exception {
        // Each click flips the flag, so two clicks restore the previous value.
        selectAll = !selectAll;
        notifyPropertyChanged(28);
    }

    private void onSelectState(DownloadManagerSelectState downloadManagerSelectState) throws Exception {
        this.selectState = downloadManagerSelectState;
        notifyPropertyChanged(53);
    }

    private void onTaskFinish(DownloadTaskFinish downloadFinish) throws Exception {
        // Reloads from the service's full task list; the model keeps only Finish tasks, so a
        // download that just finished now shows up here.
        presenter.loadLessons(roomId, CustomDownloadService.getAllItems());
    }

    private void onDeleteAllSelected(DownloadManagerDeleteAllSelectedTask deleteAllSelected) throws Exception {
        deleteAllSelectedTask = deleteAllSelected;
        notifyPropertyChanged(16);
    }

    /**
     * 加载数据
     */
    private void loadData() {
        presenter.loadLessons(roomId, CustomDownloadService.getAllItems());
    }

    /*************************************视图层接口实现****************************************/

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onLoadResult(boolean success, List<DownloadLessonInfo> infoList, String msg) {
        // On failure the previous lesson list stays in place and only the message is shown.
        if (!success) {
            ToastUtils.show(msg);
            return;
        }
        this.lessons = infoList;
        notifyPropertyChanged(31);
    }

    @Override
    public void onDeleteResult(boolean success, String msg, Map<Long, Boolean> selectedMap) {
        if (!success) {
            ToastUtils.show(msg);
            return;
        }
        // Stored so bound views can tell which selected entries were deleted; a failed delete
        // keeps the previous map.
        this.selectedMap = selectedMap;
        notifyPropertyChanged(50);
    }

    @Bindable
    public DownloadManagerDeleteAllSelectedTask getDeleteAllSelectedTask() {
        return deleteAllSelectedTask;
    }

    @Bindable
    public DownloadManagerSelectState getSelectState() {
        return selectState;
    }

    @Bindable
    public boolean isSelectAll() {
        return selectAll;
    }

    /**
     * The outcome arrives later through onDeleteResult, not as a return value.
     */
    public void deleteLessons(Map<Long, Boolean> selectedMap) {
        presenter.deleteLessons(selectedMap);
    }

    @Bindable
    public List<DownloadLessonInfo> getLessons() {
        return lessons;
    }

    @Bindable
    public Map<Long, Boolean> getSelectedMap() {
        return selectedMap;
    }

}
