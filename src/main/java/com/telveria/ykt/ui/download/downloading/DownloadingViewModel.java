/*
 * Holds the state behind the downloading list: the adapter, the presenter, an edit-mode flag and
 * the latest select-all state. It listens on RxBus for manage clicks, finished tasks, select-state
 * changes and delete-selected requests. It turns them into property-change notifications that
 * DownloadingFragment applies to the adapter and list. Deletions go through DownloadingPresenter,
 * which calls back onLoadResult. On start it posts its edit-mode state back so the manager
 * screen's header matches it.
 */
package com.telveria.ykt.ui.download.downloading;

import android.content.Context;

import androidx.databinding.Bindable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telveria.ykt.framework.event.RxBus;
import com.telveria.ykt.framework.mvp.BaseViewModel;
import com.telveria.ykt.framework.widget.ToastUtils;
import com.telveria.ykt.network.entity.DownloadManagerDeleteAllSelectedTask;
import com.telveria.ykt.network.entity.DownloadManagerOperateClick;
import com.telveria.ykt.network.entity.DownloadManagerOperateState;
import com.telveria.ykt.network.entity.DownloadManagerSelectState;
import com.telveria.ykt.network.entity.DownloadTaskFinish;
import com.telveria.ykt.ui.dialog.DownloadDeleteDialog;
import com.telveria.ykt.ui.download.CustomDownloadService;

import java.util.List;
import java.util.Map;

public class DownloadingViewModel extends BaseViewModel implements DownloadingContract.View2 {
    private final Context context;
    private final LifecycleOwner lifecycleOwner;
    private final DownloadingPresenter presenter;
    private boolean enabled = false;
    private DownloadManagerSelectState selectState;

    private DownloadingAdapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView.ItemAnimator itemAnimator;


    public DownloadingViewModel(Context context, LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        this.presenter = new DownloadingPresenter(context);
        // Attaching the view here makes the presenter's isViewAttached check pass for later
        // deleteTasks calls.
        this.presenter.attachView(this);
        layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        itemAnimator = new DefaultItemAnimator();
        adapter = new DownloadingAdapter(context);
        setup();

        // Subscribing comes last because the event handlers use the adapter, which must already
        // exist.
        bindEvents();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onLoadResult(boolean result, List<CustomDownloadService.DownloadItem> items, String errorMsg) {
        // On failure only a toast with the error message is shown, and the list keeps its current
        // data.
        if (!result) {
            ToastUtils.show(errorMsg);
            return;
        }
        adapter.setData(items);
    }

    public void setup() {
    }

    @Override
    public void deleteTasks(Map<Long, Boolean> mapToDelete) {
        presenter.deleteTasks(adapter, mapToDelete);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // ENABLE or DISABLE is posted to match the current flag; DownloadManagerViewModel turns it
        // into the manage button state. The edit-mode notification then makes the fragment reapply
        // the flag to the adapter and swiping.
        RxBus.getDefault().post(enabled ? DownloadManagerOperateState.ENABLE : DownloadManagerOperateState.DISABLE);
        // edit mode
        notifyPropertyChanged(28);
    }

    //region RxBus events
    public void bindEvents() {
        RxBus.getDefault().toObservable(DownloadManagerOperateClick.class)
                .as(bindAutoDispose())
                .subscribe(this::onOperateClick);

        RxBus.getDefault().toObservable(DownloadTaskFinish.class)
                .as(bindAutoDispose())
                .subscribe(this::onTaskFinish);

        RxBus.getDefault().toObservable(DownloadManagerSelectState.class)
                .as(bindAutoDispose())
                .subscribe(this::onSelectStateChanged);

        RxBus.getDefault().toObservable(DownloadManagerDeleteAllSelectedTask.class)
                .as(bindAutoDispose())
                .subscribe(this::onDeleteAllSelected);
    }
    private void onOperateClick(DownloadManagerOperateClick downloadManagerOperateClick) throws Exception {
        // Each manage click flips edit mode, so two clicks in a row return it to off.
        this.enabled = !enabled;
        // edit mode
        notifyPropertyChanged(28);
    }

    private void onTaskFinish(DownloadTaskFinish downloadTaskFinish) throws Exception {
        // A finished download makes the adapter refresh its own data.
        adapter.refresh();
    }

    private void onSelectStateChanged(DownloadManagerSelectState downloadManagerSelectState) throws Exception {
        this.selectState = downloadManagerSelectState;
        // select state
        notifyPropertyChanged(53);
    }

    private void onDeleteAllSelected(DownloadManagerDeleteAllSelectedTask downloadManagerDeleteAllSelectedTask) throws Exception {
        DownloadDeleteDialog dialog = new DownloadDeleteDialog(context);
        dialog.setMessage("确认要删除所选课次的回放吗?");
        // Confirming the dialog deletes the current selection. Dismissing it deletes nothing.
        dialog.setConfirmListener(this::selectAll);
        dialog.show();
    }

    private void selectAll() {
        // The adapter's selected map is sent as the ids to delete. An empty selection makes the
        // presenter return early.
        presenter.deleteTasks(adapter, adapter.getSelectedMap());
    }

    //endregion
    public RecyclerView.LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public DownloadingAdapter getAdapter() {
        return adapter;
    }

    public RecyclerView.ItemAnimator getItemAnimator() {
        return itemAnimator;
    }

    @Bindable
    public boolean isEnabled() {
        return enabled;
    }

    @Bindable
    public DownloadManagerSelectState getSelectState() {
        return selectState;
    }
}
