/*
 * Screen for managing downloaded replay videos: it lists finished downloads by subject tab in a
 * course list, or falls back to a flat lesson list, and lets the user play or delete them. Startup
 * needs a user id: it comes from the shared cache, or from a user-info request whose callback
 * stores it. With that id, the download manager's folders are set, listeners are attached and the
 * subject tabs are requested. Once the tabs are built, local and then remote finished courses are
 * loaded, and the lesson fallback runs only when both fail. RxBus events and presenter callbacks
 * keep the counts, free space and delete controls in step.
 */
package com.telveria.ykt.view.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.ixtavan.playbackui.PBRoomUI;
import com.ixtavan.playbackui.progressbar.ReplayFinished;
import com.baijiahulian.common.networkv2.HttpException;
import com.baijiahulian.livecore.context.LPConstants;
import com.baijiayun.download.DownloadListener;
import com.baijiayun.download.DownloadTask;
import com.telveria.ykt.BuildConfig;
import com.telveria.ykt.DownloadManageActivityBinding;
import com.telveria.ykt.R;
import com.telveria.ykt.databinding.ItemDownloadManageTabBinding;
import com.telveria.ykt.db.entity.ReplayRecord;
import com.telveria.ykt.db.helper.ReplayRecordHelper;
import com.telveria.ykt.framework.bus.RxBus;
import com.telveria.ykt.framework.mvp.BaseMvpActivity;
import com.telveria.ykt.framework.support.dialog.CodeName;
import com.telveria.ykt.framework.support.toast.Tip;
import com.telveria.ykt.framework.utils.SharedCacheUtils;
import com.telveria.ykt.network.entity.DownloadCourseCheck;
import com.telveria.ykt.network.entity.DownloadCourseInfo;
import com.telveria.ykt.network.entity.DownloadLessonCheck;
import com.telveria.ykt.network.entity.DownloadLessonInfo;
import com.telveria.ykt.network.entity.DownloadTaskDelete;
import com.telveria.ykt.network.entity.DownloadTaskFinish;
import com.telveria.ykt.network.entity.UserInfo;
import com.telveria.ykt.view.adapter.DownloadLessonAdapter;
import com.telveria.ykt.view.adapter.DownloadManageCourseAdapter;
import com.telveria.ykt.view.contract.IActivityDownloadManageContract;
import com.telveria.ykt.view.custom.dialog.DownloadDeleteDialog;
import com.telveria.ykt.view.download.CustomDownloadService;
import com.telveria.ykt.view.presenter.DownloadManagePresenter;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class DownloadManageActivity extends BaseMvpActivity<DownloadManagePresenter>
        implements IActivityDownloadManageContract.View, DownloadDeleteDialog.OnItemClickListener {

    /**
     * Root binding from initDataBinding; each later view access goes through it, so
     * initDataBinding must run before any other init step.
     */
    private DownloadManageActivityBinding binding;

    /**
     * Course adapter, attached to rvCourseList in initView; it stays the list's adapter unless
     * onGetDownloadLessons swaps in mLessonAdapter.
     */
    private DownloadManageCourseAdapter mCourseAdapter;
    /**
     * Created in initView but only attached to the RecyclerView by onGetDownloadLessons; until
     * then the lesson branches see an adapter that is not on screen.
     */
    private DownloadLessonAdapter mLessonAdapter;

    /**
     * True while the check-all and delete controls are shown; onGetAllDownloadingTaskSize reads it
     * to keep the downloading row hidden in that mode.
     */
    private boolean isOperateMode;
    private DownloadDeleteDialog mDeleteDialog;
    /**
     * Subject code of the tab the user last selected; it stays null until onTabSelected fires, and
     * is passed unchanged to getFinishTasksBySubject.
     */
    private String mCurrentSubject;

    private ReplayRecordHelper mReplayRecordHelper;
    /**
     * Set only in onInitFinishDownloadFromHttp, when the remote load fails after an empty local
     * load; every lesson-versus-course branch below tests this flag.
     */
    private boolean isLoadHttpEmpty;
    /**
     * Set when the local finished-course load returns null or an empty list; it decides whether a
     * remote failure falls back to lessons.
     */
    private boolean isLoadLocalEmpty;

    /**
     * Deploy type handed to PBRoomUI.enterLocalPBRoom for local playback; nothing here changes it.
     */
    private LPConstants.LPDeployType deployType = LPConstants.LPDeployType.Product;

    /**
     * FLAG_ACTIVITY_CLEAR_TOP makes Android reuse an existing instance in the task and finish the
     * activities above it, instead of stacking a second manage screen.
     */
    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, DownloadManageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_download_manage);
    }

    @Override
    protected void initView() {
        // The presenter is created and attached here, before initData and initAction use
        // mPresenter.
        mPresenter = new DownloadManagePresenter(this);
        mPresenter.attachView(this);

        mDeleteDialog = new DownloadDeleteDialog(this);
        mDeleteDialog.setTitle("确认删除选中的课程？");

        binding.rvCourseList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.rvCourseList.setItemAnimator(new DefaultItemAnimator());
        // Starts with no data; onInitFinishDownloadFromLocal, onInitFinishDownloadFromHttp or
        // onGetFinishTasksBySubject fill it through updateSource.
        mCourseAdapter = new DownloadManageCourseAdapter(this, null);
        binding.rvCourseList.setAdapter(mCourseAdapter);

        mLessonAdapter = new DownloadLessonAdapter(this, null);
    }

    @Override
    protected void initData() {
        // Created before the user-id check, so the ReplayFinished handler can write records on
        // either startup path.
        mReplayRecordHelper = new ReplayRecordHelper();
        // With a cached user id the download setup runs at once; without one, onGetUserInfo runs
        // the same sequence after it stores the id. That path skips getAvailableFileSize, which
        // onResume requests anyway.
        if(StringUtils.isNotBlank(SharedCacheUtils.getInstance(this).getUserId())) {
            initDownloadManager();
            initDownloadListener();
            mPresenter.getAllDownloadingTaskSize();
            mPresenter.getAllSubjectsMenu();
            mPresenter.getAvailableFileSize();
        } else {
            mPresenter.getUserInfo();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, for example back from DownloadingActivity, so the
        // free-space label reflects downloads or deletions made elsewhere.
        mPresenter.getAvailableFileSize();
    }

    /**
     * Attaches a listener to tasks that are still Downloading, New, Error or Paused, and skips
     * finished ones. Only onFinish does any work. It refreshes the same data as the
     * DownloadTaskFinish event, so a completion seen by either path updates the list.
     */
    private void initDownloadListener() {
        List<DownloadTask> tasks = CustomDownloadService.getDownloadManager(this).getAllTasks();
        for (DownloadTask task : tasks) {
            switch (task.getTaskStatus()) {
                case Downloading:
                case New:
                case Error:
                case Pause:
                    task.setDownloadListener(new DownloadListener() {
                        @Override
                        public void onStarted(DownloadTask downloadTask) {

                        }

                        @Override
                        public void onProgress(DownloadTask downloadTask) {

                        }

                        @Override
                        public void onError(DownloadTask downloadTask, HttpException e) {

                        }

                        @Override
                        public void onPaused(DownloadTask downloadTask) {

                        }

                        @Override
                        public void onDeleted(long l) {

                        }

                        @Override
                        public void onFinish(DownloadTask downloadTask) {
                            // A finished download means there is now something to show, so the
                            // no-data view is hidden before the list is reloaded for the current
                            // subject.
                            binding.rlNoData.setVisibility(View.GONE);
                            binding.downloadManagerList.setVisibility(View.VISIBLE);
                            mPresenter.getAllDownloadingTaskSize();
                            mPresenter.getFinishTasksBySubject(mCurrentSubject);
                            mPresenter.getAvailableFileSize();
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    }

    private void initDownloadManager() {
        // The download root depends on the user id, so this must run after the id is stored. For a
        // user id of 42 the targets become <external storage>/ykt_video_downloaded/42/cache_info/
        // and .../42/replay/.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/ykt_video_downloaded/" + SharedCacheUtils.getInstance(this).getUserId();
        CustomDownloadService.getDownloadManager(this).setCacheFolderPath(path + "/cache_info/");
        CustomDownloadService.getDownloadManager(this).setTargetFolder(path + "/replay/");
        // The folders are set before loadDownloadInfo, so the stored tasks are loaded relative to
        // this user's folders.
        CustomDownloadService.getDownloadManager(this).loadDownloadInfo(BuildConfig.PARTNER_ID, 1);
    }

    @Override
    protected void initAction() {
        binding.ivToolbarBack.setOnClickListener(view -> {
            finish();
        });

        binding.rlDownloading.setOnClickListener(v -> {
            startActivity(DownloadingActivity.getIntent(this));
        });

        // Subscriptions are tied to this activity's lifecycle through bindAutoDispose, so events
        // arriving after destruction do not touch the released binding.
        RxBus.getInstance().toObservable(DownloadTaskFinish.class)
                .as(bindAutoDispose())
                .subscribe(downloadTaskFinish -> {
                    binding.rlNoData.setVisibility(View.GONE);
                    binding.downloadManagerList.setVisibility(View.VISIBLE);
                    mPresenter.getAllDownloadingTaskSize();
                    mPresenter.getFinishTasksBySubject(mCurrentSubject);
                    mPresenter.getAvailableFileSize();
                });

        // After a deletion made elsewhere, the downloading count and free space are refreshed, and
        // getAllFinishTasks lets onGetAllFinishTasks switch to the no-data view when nothing
        // finished remains.
        RxBus.getInstance().toObservable(DownloadTaskDelete.class)
                .as(bindAutoDispose())
                .subscribe(taskDelete -> {
                    mPresenter.getAllDownloadingTaskSize();
                    mPresenter.getAvailableFileSize();
                    mPresenter.getAllFinishTasks();
                });

        binding.tvDownloadManageOperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The lesson adapter is used when isLoadHttpEmpty is set, the course adapter
                // otherwise; an empty active list makes this button do nothing.
                if(isLoadHttpEmpty && isLoadHttpEmpty) {
                    if(mLessonAdapter.getItemCount() == 0) {
                        return;
                    }
                } else {
                    if(mCourseAdapter.getItemCount() == 0) {
                        return;
                    }
                }
                // Acts as a toggle. Leaving operate mode also clears every checked item, so a
                // later entry starts with nothing selected.
                if(isOperateMode) {
                    initDownloadModeLayout();
                    if(isLoadHttpEmpty && isLoadHttpEmpty) {
                        mLessonAdapter.unSelectAllTasks();
                    } else {
                        mCourseAdapter.unSelectAllTasks();
                    }
                } else {
                    initOperateModeLayout();
                }
            }
        });

        binding.tvDownloadManageCheckAll.setOnClickListener(view -> {
            if (isLoadHttpEmpty && isLoadHttpEmpty) {
                // Select all toggles on the count of checked entries: with 5 rows and 5 checked it
                // clears them all, while with 3 of 5 checked it selects all.
                if(mLessonAdapter.getmCheckList().size() == mLessonAdapter.getItemCount()) {
                    mLessonAdapter.unSelectAllTasks();
                } else {
                    mLessonAdapter.selectAllTasks();
                }
            } else {
                if(mCourseAdapter.getmCheckList().size() == mCourseAdapter.getItemCount()) {
                    mCourseAdapter.unSelectAllTasks();
                } else {
                    mCourseAdapter.selectAllTasks();
                }
            }
        });

        RxBus.getInstance().toObservable(DownloadCourseCheck.class)
                .as(bindAutoDispose())
                .subscribe(downloadCourseCheck -> {
                    // Recomputes the delete button and the check-all label from the adapter's
                    // check map after each course check change. With 2 checked, the
                    // downloading_delete format receives 2 and the button turns red; with 0 it
                    // reverts to the plain label and disabled colour.
                    Map<Long, Boolean> map = mCourseAdapter.getmCheckList();
                    if(map.size() > 0) {
                        binding.tvDownloadManageDelete.setText(String.format(getResources().getString(R.string.downloading_delete), map.size()));
                        binding.tvDownloadManageDelete.setBackgroundColor(getResources().getColor(R.color.downloading_del_red));
                    } else {
                        binding.tvDownloadManageDelete.setText("删除");
                        binding.tvDownloadManageDelete.setBackgroundColor(getResources().getColor(R.color.playback_download_btn_unable));
                    }
                    if(map.size() == mCourseAdapter.getItemCount()) {
                        binding.tvDownloadManageCheckAll.setText("取消全选");
                    } else {
                        binding.tvDownloadManageCheckAll.setText("全选");
                    }
                });

        RxBus.getInstance().toObservable(DownloadLessonCheck.class)
                .as(bindAutoDispose())
                .subscribe(downloadLessonCheck -> {
                    // Same recomputation as the course handler, but read from the lesson adapter's
                    // check map.
                    Map<Long, Boolean> map = mLessonAdapter.getmCheckList();
                    if(map.size() > 0) {
                        binding.tvDownloadManageDelete.setText(String.format(getResources().getString(R.string.downloading_delete), map.size()));
                        binding.tvDownloadManageDelete.setBackgroundColor(getResources().getColor(R.color.downloading_del_red));
                    } else {
                        binding.tvDownloadManageDelete.setText("删除");
                        binding.tvDownloadManageDelete.setBackgroundColor(getResources().getColor(R.color.playback_download_btn_unable));
                    }
                    if(map.size() == mLessonAdapter.getItemCount()) {
                        binding.tvDownloadManageCheckAll.setText("取消全选");
                    } else {
                        binding.tvDownloadManageCheckAll.setText("全选");
                    }
                });

        binding.tvDownloadManageDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the confirmation dialog only when at least one entry is checked; the
                // confirmation returns through onDeleteConfirm, since this activity is the
                // dialog's listener.
                if (isLoadHttpEmpty && isLoadHttpEmpty) {
                    if(mLessonAdapter.getmCheckList().size() == 0) return;
                    if(mDeleteDialog != null) {
                        mDeleteDialog.showPopupWindow();
                    }
                } else {
                    if(mCourseAdapter.getmCheckList().size() == 0) return;
                    if(mDeleteDialog != null) {
                        mDeleteDialog.showPopupWindow();
                    }
                }
            }
        });

        // Requires initView to have created mDeleteDialog first, otherwise this call would fail on
        // null.
        mDeleteDialog.setOnItemClickListener(this);

        mLessonAdapter.setOnItemClickListener((view, check) -> {
            if(check != null) {
                // Playback is offered only when both the video file and the signal file still
                // exist on disk; if either is missing, a toast asks the user to download again.
                File videoPathFile = new File(check.getVideoFilePath());
                File signalPath = new File(check.getSignalFilePath());
                if(videoPathFile.exists() && signalPath.exists()) {
                    // A lesson with no lesson details passes empty strings for room id and title,
                    // while the file paths still come from the check entry.
                    PBRoomUI.enterLocalPBRoom(this,
                            check.getLesson() == null ? "" : String.valueOf(check.getLesson().getRoomId()),
                            check.getVideoFilePath(),
                            check.getSignalFilePath(),
                            deployType,
                            null,
                            check.getLesson() == null ? "" : check.getLesson().getTitle());
                } else {
                    Tip.toast(this, "文件不存在，请重新下载");
                }
            }
        });

        RxBus.getInstance().toObservable(ReplayFinished.class)
                .as(bindAutoDispose())
                .subscribe(replayFinished -> {
                    // Saves the replay position per room and user through insertOrReplace, so
                    // replaying a room overwrites its earlier record. The lesson list is then
                    // redrawn so the rows can pick up the new progress.
                    ReplayRecord replayRecord = new ReplayRecord();
                    replayRecord.setRoomId(replayFinished.getRoomId());
                    replayRecord.setProgressTime(replayFinished.getCurrentTime());
                    replayRecord.setUserId(SharedCacheUtils.getInstance(this).getUserId());
                    mReplayRecordHelper.insertOrReplace(replayRecord);
                    mLessonAdapter.notifyDataSetChanged();
                });
    }

    /**
     * Restores the browsing layout. The tab strip is visible only in course mode, since lesson
     * mode has no subjects.
     */
    private void initDownloadModeLayout() {
        isOperateMode = false;

        binding.ivToolbarBack.setVisibility(View.VISIBLE);
        binding.tvDownloadManageCheckAll.setVisibility(View.GONE);
        binding.tvDownloadManageOperate.setText("管理");
        binding.tvDownloadManageDelete.setVisibility(View.GONE);
        binding.tvDownloadManageFileSize.setVisibility(View.VISIBLE);
        if(isLoadHttpEmpty && isLoadHttpEmpty) {
            if(mLessonAdapter != null) {
                mLessonAdapter.setCanDelete(false);
            }
            binding.tab.setVisibility(View.GONE);
        } else {
            if(mCourseAdapter != null) {
                mCourseAdapter.setCanDelete(false);
            }
            binding.tab.setVisibility(View.VISIBLE);
        }
        // The downloading row's visibility depends on isOperateMode, so the count is requested
        // again after the flag changes.
        mPresenter.getAllDownloadingTaskSize();
    }

    private void initOperateModeLayout() {
        isOperateMode = true;

        binding.ivToolbarBack.setVisibility(View.GONE);
        binding.tvDownloadManageOperate.setText("取消");
        binding.tvDownloadManageCheckAll.setVisibility(View.VISIBLE);
        binding.tvDownloadManageDelete.setVisibility(View.VISIBLE);
        binding.tvDownloadManageFileSize.setVisibility(View.GONE);
        // Tabs are hidden while selecting, so the user cannot switch subject in the middle of a
        // selection.
        binding.tab.setVisibility(View.GONE);
        if(isLoadHttpEmpty && isLoadHttpEmpty) {
            if(mLessonAdapter != null) {
                mLessonAdapter.setCanDelete(true);
            }
        } else {
            if(mCourseAdapter != null) {
                mCourseAdapter.setCanDelete(true);
            }
        }
        mPresenter.getAllDownloadingTaskSize();
    }

    @Override
    public void showLoading() {
        binding.loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        binding.loading.setVisibility(View.GONE);
    }

    @Override
    public void onGetAllDownloadingTaskSize(boolean isOk, List<DownloadTask> list, String msg) {
        if(!isOk) {
            Tip.toast(this, msg);
            return;
        }
        // The downloading row shows only when there are tasks, when local and remote loads were
        // not both empty, and when not in operate mode. With 3 tasks in browse mode it is visible,
        // and the downloading_text format receives 3.
        if(list.size() == 0 || (isLoadLocalEmpty && isLoadHttpEmpty)) {
            binding.rlDownloading.setVisibility(View.GONE);
        } else {
            if(isOperateMode) {
                binding.rlDownloading.setVisibility(View.GONE);
            }else{
                binding.rlDownloading.setVisibility(View.VISIBLE);
            }
            binding.tvDownloading.setText(String.format(getResources().getString(R.string.downloading_text), list.size()));
        }
    }

    @Override
    public void onGetAllSubjectsMenu(boolean isOk, List<CodeName> list, String msg) {
        if(!isOk) {
            Tip.toast(this, msg);
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        for(int i = 0; i < list.size(); i++) {
            // Each subject becomes a tab with an inflated custom view, and its CodeName is kept as
            // the tab tag so onTabSelected can read the subject code back.
            View view = inflater.inflate(R.layout.item_download_manage_tab, binding.tab, false);
            ItemDownloadManageTabBinding bind = DataBindingUtil.bind(view);
            CodeName name = list.get(i);
            bind.setTitle(name.getName());
            binding.tab.addTab(binding.tab.newTab().setCustomView(view).setTag(name));
        }

        // TabLayout selects the first added tab automatically; its title is enlarged to the
        // selected size of 19 here, because that selection happens before the listener below
        // exists.
        int selectedTabPosition = binding.tab.getSelectedTabPosition();
        TabLayout.Tab selectedTab = binding.tab.getTabAt(selectedTabPosition);
        View customView = selectedTab == null ? null : selectedTab.getCustomView();
        if(customView!= null) {
            ItemDownloadManageTabBinding bind = DataBindingUtil.bind(customView);
            bind.tvTitle.setTextSize(19);
        }

        // Registered after the tabs are added, so the automatic first selection does not fire
        // onTabSelected and does not trigger a per-subject load.
        binding.tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener(){

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if(customView != null){
                    ItemDownloadManageTabBinding bind = DataBindingUtil.bind(customView);
                    bind.tvTitle.setTextSize(19);
                }
                // The tag set when the tab was built; a tab without a CodeName tag would fail on
                // the getCode call.
                CodeName name = (CodeName) tab.getTag();
                mCurrentSubject = name.getCode();
                mPresenter.getFinishTasksBySubject(mCurrentSubject);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if(customView != null){
                    ItemDownloadManageTabBinding bind = DataBindingUtil.bind(customView);
                    // Unselected tabs return to size 14, matching the 19 used for the selected
                    // tab.
                    bind.tvTitle.setTextSize(14);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Starts the finished-course chain: local load, then remote load, then, only if both are
        // empty or failed, the lesson list.
        mPresenter.initFinishDownloadTasksLocal();
    }

    @Override
    public void onInitFinishDownloadFromLocal(boolean isOk, List<DownloadCourseInfo> list, String msg) {
        // The isOk flag is not checked here; a null or empty list only marks the local load empty.
        // The remote load is requested in every case.
        if(list != null && list.size() > 0) {
            mCourseAdapter.updateSource(list);
        } else {
            isLoadLocalEmpty = true;
        }
        mPresenter.initFinishDownloadTasksHttp();
    }

    @Override
    public void onInitFinishDownloadFromHttp(boolean isOk, List<DownloadCourseInfo> list, String msg) {
        // A failed remote load falls back to lessons only if the local load was also empty;
        // otherwise the local courses already in the adapter stay.
        if(!isOk) {
            if(isLoadLocalEmpty) {
                isLoadHttpEmpty = true;
                mPresenter.getDownloadLessons();
            }
            return;
        }
        if(list != null && list.size() > 0) {
            mCourseAdapter.updateSource(list);
        } else if(isLoadLocalEmpty) {
            binding.downloadManagerList.setVisibility(View.GONE);
            binding.rlNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetFinishTasksBySubject(boolean isOk, List<DownloadCourseInfo> list, String msg) {
        // Clears the selection before swapping in another subject's courses, so ids checked under
        // the previous tab are not carried into the new list.
        mCourseAdapter.unSelectAllTasks();
        if(list != null) {
            mCourseAdapter.updateSource(list);
            // In operate mode the delete and check-all labels are recalculated from the check map
            // after the reload.
            if(isOperateMode) {
                Map<Long, Boolean> map = mCourseAdapter.getmCheckList();
                if(map.size() > 0) {
                    binding.tvDownloadManageDelete.setText(String.format(getResources().getString(R.string.downloading_delete), map.size()));
                    binding.tvDownloadManageDelete.setBackgroundColor(getResources().getColor(R.color.downloading_del_red));
                } else {
                    binding.tvDownloadManageDelete.setText("删除");
                    binding.tvDownloadManageDelete.setBackgroundColor(getResources().getColor(R.color.playback_download_btn_unable));
                }
                if(map.size() == mCourseAdapter.getItemCount()) {
                    binding.tvDownloadManageCheckAll.setText("取消全选");
                } else {
                    binding.tvDownloadManageCheckAll.setText("全选");
                }
            }
        }
    }

    @Override
    public void onDeleteCheckedCourse(boolean isOk, String msg) {
        if(!isOk) {
            return;
        }
        // On a failed delete nothing changes and the selection stays. On success the checked rows
        // are removed and the delete button is reset.
        mCourseAdapter.deleteCheckedTasks();
        binding.tvDownloadManageDelete.setText("删除");
        binding.tvDownloadManageDelete.setBackgroundColor(getResources().getColor(R.color.playback_download_btn_unable));
        mPresenter.getAvailableFileSize();
        // When the last course is deleted, the no-data view appears and the screen leaves operate
        // mode.
        if(mCourseAdapter.getItemCount() == 0) {
            binding.downloadManagerList.setVisibility(View.GONE);
            binding.rlNoData.setVisibility(View.VISIBLE);
            initDownloadModeLayout();
        }
    }

    @Override
    public void onDeleteCheckedLesson(boolean isOk, String msg) {
        if(!isOk) {
            return;
        }
        // Mirrors onDeleteCheckedCourse for the lesson list, with the same reset and empty-list
        // handling.
        mLessonAdapter.deleteCheckedTasks();
        binding.tvDownloadManageDelete.setText("删除");
        binding.tvDownloadManageDelete.setBackgroundColor(getResources().getColor(R.color.playback_download_btn_unable));
        mPresenter.getAvailableFileSize();
        if(mLessonAdapter.getItemCount() == 0) {
            binding.downloadManagerList.setVisibility(View.GONE);
            binding.rlNoData.setVisibility(View.VISIBLE);
            initDownloadModeLayout();
        }
    }

    @Override
    public void onGetDownloadLessons(boolean isOk, List<DownloadLessonInfo> list, String msg) {
        // This class requests lessons only after both empty flags are set, so this count request
        // ends with the downloading row hidden.
        mPresenter.getAllDownloadingTaskSize();
        if(!isOk) {
            return;
        }
        binding.tab.setVisibility(View.GONE);
        if(list != null && list.size() > 0) {
            // Replaces the course adapter on the shared RecyclerView; from here on, every branch
            // that tests isLoadHttpEmpty works on the list now on screen.
            binding.rvCourseList.setAdapter(mLessonAdapter);
            mLessonAdapter.updateSource(list);
        } else {
            binding.downloadManagerList.setVisibility(View.GONE);
            binding.rlNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetUserInfo(boolean isOk, UserInfo info, String msg) {
        if(!isOk) {
            return;
        }
        if(info != null) {
            // Blank user and real names are stored as empty strings; the user id is stored before
            // initDownloadManager, which builds its folder paths from it.
            SharedCacheUtils.getInstance(this).setUserName(StringUtils.isBlank(info.getUsername()) ? "" : info.getUsername());
            SharedCacheUtils.getInstance(this).setRealName(StringUtils.isBlank(info.getRealname()) ? "" : info.getRealname());
            SharedCacheUtils.getInstance(this).setUserId(info.getUserId());
            initDownloadManager();
            initDownloadListener();
            mPresenter.getAllDownloadingTaskSize();
            mPresenter.getAllSubjectsMenu();
        }
    }

    @Override
    public void onGetAvailableFileSize(boolean isOk, String formatFileSize, String msg) {
        if(!isOk) {
            Tip.toast(this, msg);
            return;
        }
        binding.tvDownloadManageFileSize.setText(formatFileSize);
    }

    @Override
    public void onGetAllFinishTasks(boolean isOk, List<DownloadTask> list, String msg) {
        // Only an empty result changes the view; a non-empty one leaves the current list and
        // visibility as they are.
        if(list.size() == 0) {
            binding.downloadManagerList.setVisibility(View.GONE);
            binding.rlNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDeleteConfirm() {
        // Confirmation routes the active adapter's check map to the matching presenter delete; the
        // result comes back through onDeleteCheckedLesson or onDeleteCheckedCourse.
        if (isLoadHttpEmpty && isLoadHttpEmpty) {
            mPresenter.deleteCheckedLesson(mLessonAdapter.getmCheckList());
        } else {
            mPresenter.deleteCheckedCourse(mCourseAdapter.getmCheckList());
        }
    }
}
