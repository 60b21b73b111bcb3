/*
 * Runs the downloaded-courses screen as a data-binding view model that drives a
 * DownloadedPresenter and gets its results back through the DownloadContractView callbacks. The
 * constructor registers it as a lifecycle observer, attaches it to the presenter, starts the first
 * loads and subscribes to four RxBus event types. Each subscription is disposed at ON_DESTROY of
 * the owner. Loads run as a chain: loaded dialog items start loadDownloadCourses, and loaded
 * course infos start loadCoursesWithLives. Each stored result is announced with
 * notifyPropertyChanged so bound views and property listeners re-read the matching getter.
 */
package com.telveria.ykt.ui.download.downloaded;

import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.Bindable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.telveria.ykt.framework.event.RxBus;
import com.telveria.ykt.framework.mvp.BaseViewModel;
import com.telveria.ykt.framework.support.dialog.ChoiceItem;
import com.telveria.ykt.framework.utils.SharedCacheUtils;
import com.telveria.ykt.framework.widget.ToastUtils;
import com.telveria.ykt.network.entity.DownloadCourseInfo;
import com.telveria.ykt.network.entity.DownloadManagerDeleteAllSelectedTask;
import com.telveria.ykt.network.entity.DownloadManagerOperateClick;
import com.telveria.ykt.network.entity.DownloadManagerOperateState;
import com.telveria.ykt.network.entity.DownloadManagerSelectState;
import com.telveria.ykt.network.entity.DownloadTaskFinish;
import com.telveria.ykt.network.entity.UserInfo;
import com.telveria.ykt.ui.download.CustomDownloadService;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.List;
import java.util.Map;

public class DownloadedViewModel extends BaseViewModel implements DownloadContract.DownloadContractView {
    /**
     * Last filter passed to setKeyword, reused on every DownloadTaskFinish to reload the list; it
     * stays null until setKeyword is first called.
     */
    private String keyword;
    private boolean operateState;
    /**
     * Flipped by each DownloadManagerOperateClick; it starts false, so the first click posts
     * ENABLE and the second posts DISABLE.
     */
    private boolean operateEnabled;

    private DownloadManagerSelectState selectState;
    private DownloadManagerDeleteAllSelectedTask deleteTask;
    private Map<Long, Boolean> selectedMap;

    private List<ChoiceItem> dialogItems;
    private List<DownloadCourseInfo> courseInfos;

    private final DownloadedPresenter presenter;
    private final Context context;
    private final LifecycleOwner lifecycleOwner;
    private String title;

    public DownloadedViewModel(Context context, LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        // Observing the lifecycle is what delivers ON_START to the annotated onStart method.
        lifecycleOwner.getLifecycle().addObserver(this);

        // The presenter is created and attached before loadData runs, so the requests it starts
        // have this view to report back to.
        this.presenter = new DownloadedPresenter(context);
        presenter.attachView(this);


        loadData();
        bindEvents();
    }

    @Override
    public void onDialogsLoaded(boolean success, List<ChoiceItem> dialogItems, String errorMsg) {
        // On failure only the message is shown: earlier dialog items stay in place and the course
        // load is not started.
        if(!success){
            ToastUtils.show(errorMsg);
            return;
        }
        this.dialogItems = dialogItems;
        notifyPropertyChanged(56);

        // Course loading starts only once dialog items have arrived, so a failed dialog load
        // leaves the course list unloaded.
        presenter.loadDownloadCourses();
    }

    @Override
    public void onTitleLoaded(boolean success, String title, String errorMsg) {
        if(!success){
            ToastUtils.show(errorMsg);
            return;
        }
        this.title = title;
        notifyPropertyChanged(4);
    }

    @Override
    public void onDownloadsLoaded(boolean success, List<CustomDownloadService.DownloadItem> downloadItems, String errorMsg) {

    }

    @Override
    public void onCourseInfosLoaded(boolean success, List<DownloadCourseInfo> courseInfos, String errorMsg) {
        // Publishes the list, then asks for loadCoursesWithLives as the next step of the chain
        // begun in onDialogsLoaded.
        this.courseInfos = courseInfos;
        notifyPropertyChanged(18);

        presenter.loadCoursesWithLives();
    }

    @Override
    public void onCourseInfosUpdated(boolean success, List<DownloadCourseInfo> courseInfos, String errorMsg) {
        // Updated and refreshed lists both replace the whole stored list and fire the same
        // property id as the first load, so observers see all three the same way.
        this.courseInfos = courseInfos;
        notifyPropertyChanged(18);
    }

    @Override
    public void onCourseInfosRefreshed(boolean success, List<DownloadCourseInfo> courseInfos, String errorMsg) {
        this.courseInfos = courseInfos;
        notifyPropertyChanged(18);
    }

    @Override
    public void onSelectedMapChanged(boolean success, String errorMsg, Map<Long, Boolean> selectedMap) {
        // A failed change is dropped without a message and the previous selection is kept.
        if(!success){
            return;
        }
        this.selectedMap = selectedMap;
        notifyPropertyChanged(17);
    }

    @Override
    public void onUserInfoLoaded(boolean success, UserInfo userInfo, String errorMsg) {
        // Empty username or real name are cached as empty strings, while user id and phone are
        // cached as given; subject filters are then loaded again.
        if(success && userInfo != null){
            SharedCacheUtils.getInstance(context).setUsername(TextUtils.isEmpty(userInfo.getUsername()) ? "" : userInfo.getUsername());
            SharedCacheUtils.getInstance(context).setRealname(TextUtils.isEmpty(userInfo.getRealname()) ? "" : userInfo.getRealname());
            SharedCacheUtils.getInstance(context).setUserId(userInfo.getUserId());
            SharedCacheUtils.getInstance(context).setPhone(userInfo.getPhone());

            presenter.loadSubjectFilters();
        }
    }

    /**
     * These first requests report back through the callbacks above rather than returning values.
     */
    private void loadData() {
        presenter.loadSubjectFilters();

        presenter.loadFinishedTasks();
        presenter.loadStorageInfo();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Re-announces property id 28, the same id onOperateClick fires after flipping
        // operateEnabled, so observers re-read it each time the owner starts.
        notifyPropertyChanged(28);
    }

    /**
     * Each stream goes through bindAutoDispose, so no subscription outlives the owner's
     * ON_DESTROY.
     */
    private void bindEvents() {
        RxBus.getInstance().toObservable(DownloadManagerOperateClick.class)
                .as(bindAutoDispose())
                .subscribe(this::onOperateClick);

        RxBus.getInstance().toObservable(DownloadManagerSelectState.class)
                .as(bindAutoDispose())
                .subscribe(this::onSelectStateChanged);

        RxBus.getInstance().toObservable(DownloadTaskFinish.class)
                .as(bindAutoDispose())
                // 完成一个下载任务就刷新一次列表
                .subscribe(this::onTaskFinished);
        RxBus.getInstance().toObservable(DownloadManagerDeleteAllSelectedTask.class)
                .as(bindAutoDispose())
                .subscribe(this::onDeleteTaskChanged);
    }

    private void onOperateClick(DownloadManagerOperateClick click) throws Exception {
        operateEnabled = !operateEnabled;
        // Broadcasts the new state on RxBus so other subscribers can follow the toggle, then
        // notifies local observers.
        RxBus.getInstance().post(operateEnabled ? DownloadManagerOperateState.ENABLE : DownloadManagerOperateState.DISABLE);
        notifyPropertyChanged(28);
    }

    private void onSelectStateChanged(DownloadManagerSelectState selectState) throws Exception {
        this.selectState = selectState;
        notifyPropertyChanged(53);
    }

    private void onTaskFinished(DownloadTaskFinish taskFinish) throws Exception {
        // Reloads using the current keyword, which is null if setKeyword has never been called.
        presenter.loadCoursesBySubject(keyword);
    }

    private void onDeleteTaskChanged(DownloadManagerDeleteAllSelectedTask deleteTask) throws Exception {
        this.deleteTask = deleteTask;
        notifyPropertyChanged(16);
    }


    @Bindable
    public List<ChoiceItem> getDialogItems() {
        return dialogItems;
    }

    @Bindable
    public List<DownloadCourseInfo> getCourseInfos() {
        return courseInfos;
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Uses the owner passed to the constructor, so disposal is tied to that owner's ON_DESTROY
        // and not to this object.
        return AutoDispose.autoDisposable(
                AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_DESTROY));
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        // Stores the keyword for later task-finish reloads and also reloads right away.
        presenter.loadCoursesBySubject(keyword);
    }

    @Bindable
    public boolean isOperateEnabled() {
        return operateEnabled;
    }

    @Bindable
    public DownloadManagerSelectState getSelectState() {
        return selectState;
    }

    @Bindable
    public DownloadManagerDeleteAllSelectedTask getDeleteTask() {
        return deleteTask;
    }

    @Bindable
    public Map<Long, Boolean> getSelectedMap() {
        return selectedMap;
    }

    public void setSelectedMap(Map<Long, Boolean> selectedMap) {
        // Does not store the map; it asks the presenter to delete those entries, and the bound
        // selectedMap changes only through onSelectedMapChanged.
        presenter.deleteSelected(selectedMap);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Bindable
    public String getTitle() {
        return title;
    }
}
