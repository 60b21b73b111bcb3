/*
 * Drives the download manager screen's header and tabs. It subscribes on RxBus to operate-state,
 * select-count and toolbar events posted by the child fragments. It stores each event and notifies
 * the activity by property id. It creates each tab's fragment once and reuses it. The manage,
 * select-all and delete actions are posted back on RxBus, where DownloadingViewModel handles them.
 */
package com.telveria.ykt.ui.download.main;

import android.content.Context;

import androidx.databinding.Bindable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.telveria.ykt.framework.event.RxBus;
import com.telveria.ykt.framework.mvp.BaseViewModel;
import com.telveria.ykt.network.entity.DownloadManagerDeleteAllSelectedTask;
import com.telveria.ykt.network.entity.DownloadManagerOperateClick;
import com.telveria.ykt.network.entity.DownloadManagerOperateState;
import com.telveria.ykt.network.entity.DownloadManagerSelectNum;
import com.telveria.ykt.network.entity.DownloadManagerSelectState;
import com.telveria.ykt.network.entity.DownloadManagerToolbar;
import com.telveria.ykt.ui.download.downloaded.DownloadedFragment;
import com.telveria.ykt.ui.download.downloading.DownloadingFragment;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class DownloadManagerViewModel extends BaseViewModel implements DownloadManagerContract.View2 {
    private final Context context;
    private final LifecycleOwner lifecycleOwner;
    private DownloadingFragment downloadingFragment;
    private DownloadedFragment downloadedFragment;
    private Fragment currentFragment;
    private DownloadManagerOperateState operateState;
    private DownloadManagerSelectNum selectNum;
    private DownloadManagerToolbar toolbar;


    public DownloadManagerViewModel(Context context, LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        // Registering itself as a lifecycle observer is what makes initAction run on ON_CREATE.
        lifecycleOwner.getLifecycle().addObserver(this);
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // The converter ties subscriptions to the owner's ON_DESTROY, so they stay active across
        // stop and start and are disposed only when the activity is destroyed.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_DESTROY));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void initAction() {
        // Each handler stores the latest event before notifying, so the activity's callback reads
        // the new value through the getter.
        RxBus.getDefault().toObservable(DownloadManagerOperateState.class)
                .as(bindAutoDispose())
                .subscribe(this::onOperateStateChanged);

        RxBus.getDefault().toObservable(DownloadManagerSelectNum.class)
                .as(bindAutoDispose())
                .subscribe(this::onSelectNumChanged);

        RxBus.getDefault().toObservable(DownloadManagerToolbar.class)
                .as(bindAutoDispose())
                .subscribe(this::onToolbarChanged);
    }

    private void onOperateStateChanged(DownloadManagerOperateState downloadManagerOperateState) throws Exception {
        this.operateState = downloadManagerOperateState;
        // operate state
        notifyPropertyChanged(33);
    }

    private void onSelectNumChanged(DownloadManagerSelectNum downloadManagerSelectNum) throws Exception {
        this.selectNum = downloadManagerSelectNum;
        // select count
        notifyPropertyChanged(52);
    }

    private void onToolbarChanged(DownloadManagerToolbar downloadManagerToolbar) throws Exception {
        this.toolbar = downloadManagerToolbar;
        // toolbar
        notifyPropertyChanged(58);

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    public void showDownloadingTab() {
        // The fragment is created on first use and reused afterwards. The notification fires even
        // when this tab is already current, which triggers another replace with the same fragment.
        if (downloadingFragment == null) {
            downloadingFragment = DownloadingFragment.newInstance();
        }
        currentFragment = downloadingFragment;
        // current fragment
        notifyPropertyChanged(55);
    }
    public void showDownloadedTab() {
        if (downloadedFragment == null) {
            downloadedFragment = DownloadedFragment.newInstance();
        }
        currentFragment = downloadedFragment;
        // current fragment
        notifyPropertyChanged(55);
    }

    @Bindable
    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    public void toggleManage() {
        // DownloadingViewModel flips its edit-mode flag on this event.
        RxBus.getDefault().post(new DownloadManagerOperateClick());
    }

    @Bindable
    public DownloadManagerOperateState getOperateState() {
        return operateState;
    }

    @Bindable
    public DownloadManagerSelectNum getSelectNum() {
        return selectNum;
    }

    @Bindable
    public DownloadManagerToolbar getToolbar() {
        return toolbar;
    }
    public void toggleSelectAll() {
        // With 4 of 4 selected this posts UN_SELECT_ALL. With 2 of 4, or before any count has
        // arrived, it posts SELECT_ALL.
        RxBus.getDefault().post(selectNum != null && selectNum.getSelectNum() >= selectNum.getAllNum()
                ? DownloadManagerSelectState.UN_SELECT_ALL : DownloadManagerSelectState.SELECT_ALL);
    }

    public void deleteSelected() {
        // DownloadingViewModel answers this event with a confirmation dialog before deleting
        // anything.
        RxBus.getDefault().post(new DownloadManagerDeleteAllSelectedTask());
    }
}
