/*
 * Lists the lessons of one course whose downloads have finished, plays a chosen lesson from its
 * local files, and deletes the lessons the user selects. Data loading takes all tasks from the
 * download manager and attaches finish listeners to the unfinished ones. It then asks the
 * presenter for the finished lessons and the free space, and the presenter answers through
 * onGetFinishDownloadLesson and onGetAvailableFileSize. A manage button switches between browse
 * mode and operate mode, where the adapter's check map drives the delete button and the check-all
 * label on every DownloadTaskCheck event. Deletion passes through a confirm dialog to the
 * presenter, and a successful delete refreshes the list and the space and posts
 * DownloadTaskFinish; replay progress from ReplayFinished events is saved as replay records.
 */
package com.telveria.ykt.view.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.ixtavan.playbackui.PBRoomUI;
import com.ixtavan.playbackui.progressbar.ReplayFinished;
import com.baijiahulian.common.networkv2.HttpException;
import com.baijiahulian.livecore.context.LPConstants;
import com.baijiayun.download.DownloadListener;
import com.baijiayun.download.DownloadManager;
import com.baijiayun.download.DownloadTask;
import com.telveria.ykt.DownloadManageLessonActivityBinding;
import com.telveria.ykt.R;
import com.telveria.ykt.db.entity.ReplayRecord;
import com.telveria.ykt.db.helper.LessonHelper;
import com.telveria.ykt.db.helper.ReplayRecordHelper;
import com.telveria.ykt.framework.bus.RxBus;
import com.telveria.ykt.framework.mvp.BaseMvpActivity;
import com.telveria.ykt.framework.support.toast.Tip;
import com.telveria.ykt.framework.utils.SharedCacheUtils;
import com.telveria.ykt.network.entity.DownloadLessonInfo;
import com.telveria.ykt.network.entity.DownloadTaskCheck;
import com.telveria.ykt.network.entity.DownloadTaskFinish;
import com.telveria.ykt.view.adapter.DownloadManageLessonAdapter;
import com.telveria.ykt.view.contract.IActivityDownloadManageLessonContract;
import com.telveria.ykt.view.custom.dialog.DownloadDeleteDialog;
import com.telveria.ykt.view.download.CustomDownloadService;
import com.telveria.ykt.view.presenter.DownloadManageLessonPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DownloadManageLessonActivity extends BaseMvpActivity<DownloadManageLessonPresenter> implements IActivityDownloadManageLessonContract.View, DownloadDeleteDialog.OnItemClickListener {

    private DownloadManageLessonActivityBinding binding;
    private DownloadManager mDownloadManager;
    /**
     * Deploy type handed unchanged to PBRoomUI when a local lesson is opened.
     */
    private LPConstants.LPDeployType deployType = LPConstants.LPDeployType.Product;
    private DownloadManageLessonAdapter mLessonAdapter;
    private ReplayRecordHelper mReplayRecordHelper;
    private static final String KEY_COURSE_ID = "key_course_id";
    /**
     * Course whose finished lessons are listed; 0 when the intent carries no course id.
     */
    private long mCourseId;
    private LessonHelper lessonHelper;
    /**
     * True while rows can be checked for deletion; only initDownloadModeLayout and
     * initOperateModeLayout change it.
     */
    private boolean isOperateMode;
    private DownloadDeleteDialog mDeleteDialog;
    /**
     * Every task given a listener in initDownloadListener, kept so onDestroy can detach those
     * listeners again.
     */
    private List<DownloadTask> mListenedTasks = new ArrayList<>();

    /**
     * FLAG_ACTIVITY_CLEAR_TOP reuses an instance already in the back stack and closes the
     * activities above it instead of stacking a second list screen.
     */
    public static Intent getIntent(Context context, Long courseId) {
        Intent intent = new Intent(context, DownloadManageLessonActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(KEY_COURSE_ID, courseId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Detaching the listeners stops download callbacks from reaching the presenter and views
        // of this destroyed activity.
        for (DownloadTask downloadTask : mListenedTasks) {
            downloadTask.setDownloadListener(null);
        }
        mListenedTasks.clear();
        super.onDestroy();
    }

    @Override
    protected void initDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_download_manage_lesson);
    }

    @Override
    protected void initView() {
        // The presenter is created here because initData and the click handlers call it.
        mPresenter = new DownloadManageLessonPresenter(this);
        mPresenter.attachView(this);
        mDeleteDialog = new DownloadDeleteDialog(this);
        mDeleteDialog.setTitle("确认删除选中的课次？");
        // Must run before initData, which reads mDownloadManager.
        initDownloadManger();
        binding.rvDownloadList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.rvDownloadList.setItemAnimator(new DefaultItemAnimator());
        // The adapter starts without rows; onGetFinishDownloadLesson fills it once the presenter
        // answers.
        mLessonAdapter = new DownloadManageLessonAdapter(this, null);
        binding.rvDownloadList.setAdapter(mLessonAdapter);
    }

    private void initDownloadManger() {
        String downloadFolder = Environment.getExternalStorageDirectory().getAbsolutePath() + "/ykt_video_downloaded/" +SharedCacheUtils.getInstance(this).getUserId();
        // The manager comes from CustomDownloadService; the folder path built above is not passed
        // to it.
        mDownloadManager = CustomDownloadService.getDownloadManager(this);
    }

    // Only unfinished tasks need a listener to refresh the list when they complete.
    private void initDownloadListener(List<DownloadTask> tasks) {
        for (DownloadTask downloadTask : tasks) {
            // Tasks in any status other than these four get no listener and are not tracked in
            // mListenedTasks.
            switch (downloadTask.getTaskStatus()) {
                case New:
                case Downloading:
                case Pause:
                case Error:
                    mListenedTasks.add(downloadTask);
                    downloadTask.setDownloadListener(new DownloadListener() {
                        @Override
                        public void onProgress(DownloadTask downloadTask) {

                        }

                        @Override
                        public void onError(DownloadTask downloadTask, HttpException e) {

                        }

                        @Override
                        public void onStarted(DownloadTask downloadTask) {

                        }

                        @Override
                        public void onFinish(DownloadTask downloadTask) {
                            // The list is reloaded only when the finished task's room matches a
                            // lesson of this course, and the reload reuses the task list taken in
                            // initData.
                            if (lessonHelper.getLessonByRoomAndCourseId(downloadTask.getDownloadInfo().roomId, mCourseId) != null) {
                                mPresenter.getFinishDownloadLesson(mCourseId, tasks);
                            }
                            // DownloadingActivity listens for this event to update its delete
                            // button and leave operate mode when its list is empty.
                            RxBus.getInstance().post(new DownloadTaskFinish());
                            // Free space is refreshed for every finished task, including tasks of
                            // other courses.
                            mPresenter.getAvailableFileSize();
                        }

                        @Override
                        public void onPaused(DownloadTask downloadTask) {

                        }

                        @Override
                        public void onDeleted(long l) {

                        }
                    });
                    break;
            }
        }
    }

    @Override
    protected void initData() {
        mReplayRecordHelper = new ReplayRecordHelper();
        lessonHelper = new LessonHelper();
        // A missing intent or extra gives course id 0.
        mCourseId = getIntent() != null ? getIntent().getLongExtra(KEY_COURSE_ID, 0) : 0;
        List<DownloadTask> tasks = mDownloadManager.getAllTasks();
        // Listeners are attached before the first query, so a task that finishes during loading
        // still triggers a reload.
        initDownloadListener(tasks);
        mPresenter.getFinishDownloadLesson(mCourseId, tasks);
        mPresenter.getAvailableFileSize();
    }

    @Override
    protected void initAction() {
        binding.ivToolbarBack.setOnClickListener(v -> finish());

        mLessonAdapter.setOnItemClickListener((view, downloadLessonInfo) -> {
            if (downloadLessonInfo != null) {
                File doc = new File(downloadLessonInfo.getVideoFilePath());
                File signal = new File(downloadLessonInfo.getSignalFilePath());
                // Playback needs both the video file and the signal file, and either one missing
                // shows the re-download toast instead.
                if (doc.exists() && signal.exists()) {
                    // getLesson() is checked for null before both the room id and the title are read.
                    PBRoomUI.enterLocalPBRoom(DownloadManageLessonActivity.this, downloadLessonInfo.getLesson() == null ? "" : String.valueOf(downloadLessonInfo.getLesson().getRoomId()),
                            downloadLessonInfo.getVideoFilePath(), downloadLessonInfo.getSignalFilePath(), deployType, null,
                            downloadLessonInfo.getLesson() == null ? "" : downloadLessonInfo.getLesson().getTitle());
                } else {
                    Tip.toast(DownloadManageLessonActivity.this, "文件不存在，请重新下载");
                }
            }
        });

        // Each finished replay stores the room, the playback position and the current user, and
        // insertOrReplace overwrites an earlier record for the same key; all rows are then
        // redrawn.
        RxBus.getInstance().toObservable(ReplayFinished.class).as(bindAutoDispose()).subscribe(replayFinished -> {
            ReplayRecord replayRecord = new ReplayRecord();
            replayRecord.setRoomId(replayFinished.getRoomId());
            replayRecord.setProgressTime(replayFinished.getCurrentTime());
            replayRecord.setUserId(SharedCacheUtils.getInstance(DownloadManageLessonActivity.this).getUserId());
            mReplayRecordHelper.insertOrReplace(replayRecord);
            mLessonAdapter.notifyDataSetChanged();
        });

        binding.tvDownloadManageLessonOperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no rows the manage button does nothing, so operate mode is never entered on
                // an empty list.
                if (mLessonAdapter.getItemCount() == 0) {
                    return;
                }
                if (isOperateMode) {
                    initDownloadModeLayout();
                    // Leaving operate mode also clears every check so a later delete starts from
                    // nothing.
                    mLessonAdapter.unSelectAllTasks();
                } else {
                    initOperateModeLayout();
                }
            }
        });

        // On every check change the delete button and the check-all label are recomputed from the
        // check map; with 5 rows and 2 checked, the delete text is formatted with 2 on a red
        // background and check-all offers select-all.
        RxBus.getInstance().toObservable(DownloadTaskCheck.class).as(bindAutoDispose()).subscribe(downloadTaskCheck -> {
            Map<Long, Boolean> checkMap = mLessonAdapter.getmCheckList();
            if (checkMap.size() > 0) {
                binding.tvDownloadManageLessonDelete.setText(String.format(getResources().getString(R.string.downloading_delete), checkMap.size()));
                binding.tvDownloadManageLessonDelete.setBackgroundColor(getResources().getColor(R.color.downloading_del_red));
            } else {
                binding.tvDownloadManageLessonDelete.setText("删除");
                binding.tvDownloadManageLessonDelete.setBackgroundColor(getResources().getColor(R.color.playback_download_btn_unable));
            }
            // When the counts are equal the label offers to clear all checks, and this includes an
            // empty list with nothing checked.
            if (checkMap.size() == mLessonAdapter.getItemCount()) {
                binding.tvDownloadManageLessonCheckAll.setText("取消全选");
            } else {
                binding.tvDownloadManageLessonCheckAll.setText("全选");
            }
        });

        binding.tvDownloadManageLessonCheckAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles between checking every row and clearing all checks, using the same count
                // comparison as the label above.
                if (mLessonAdapter.getmCheckList().size() == mLessonAdapter.getItemCount()) {
                    mLessonAdapter.unSelectAllTasks();
                } else {
                    mLessonAdapter.selectAllTasks();
                }
            }
        });

        binding.tvDownloadManageLessonDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens only when at least one row is checked.
                if (mLessonAdapter.getmCheckList().size() == 0) {
                    return;
                }

                if (mDeleteDialog != null) {
                    mDeleteDialog.showPopupWindow();
                }
            }
        });

        // The dialog's confirm action comes back to onDeleteConfirm.
        mDeleteDialog.setOnItemClickListener(this);
    }

    /**
     * Browse mode restores the back arrow and the free-space text, hides the check-all and delete
     * controls, and turns off checking in the adapter.
     */
    private void initDownloadModeLayout() {
        isOperateMode = false;
        binding.ivToolbarBack.setVisibility(View.VISIBLE);
        binding.tvDownloadManageLessonCheckAll.setVisibility(View.GONE);
        binding.tvDownloadManageLessonOperate.setText("管理");
        binding.tvDownloadManageLessonDelete.setVisibility(View.GONE);
        binding.tvDownloadManageLessonFileSize.setVisibility(View.VISIBLE);
        if (mLessonAdapter != null) {
            mLessonAdapter.setCanDelete(false);
        }
    }

    /**
     * Operate mode hides the back arrow and the free-space text, shows the check-all and delete
     * controls, and enables checking in the adapter.
     */
    private void initOperateModeLayout() {
        isOperateMode = true;
        binding.ivToolbarBack.setVisibility(View.GONE);
        binding.tvDownloadManageLessonOperate.setText("取消");
        binding.tvDownloadManageLessonCheckAll.setVisibility(View.VISIBLE);
        binding.tvDownloadManageLessonDelete.setVisibility(View.VISIBLE);
        binding.tvDownloadManageLessonFileSize.setVisibility(View.GONE);
        if (mLessonAdapter != null) {
            mLessonAdapter.setCanDelete(true);
        }
    }

    @Override
    public void onGetFinishDownloadLesson(boolean success, List<DownloadLessonInfo> data, String tip) {
        // A failed load is ignored with no toast.
        if (!success) {
            return;
        }
        // A null or empty result leaves the rows already shown in place.
        if (data != null && data.size() > 0) {
            mLessonAdapter.updateSource(data);
        }
    }

    @Override
    public void onDeleteCheckedTasks(boolean success, String tip) {
        if (!success) {
            return;
        }
        // Checked rows are removed from the adapter only after the presenter reports success, and
        // the delete button returns to its disabled look.
        mLessonAdapter.deleteCheckedTasks();
        binding.tvDownloadManageLessonDelete.setText("删除");
        binding.tvDownloadManageLessonDelete.setBackgroundColor(getResources().getColor(R.color.playback_download_btn_unable));
        mPresenter.getAvailableFileSize();
        // Once the last row is gone the screen returns to browse mode, because the manage toggle
        // ignores an empty list.
        if (mLessonAdapter.getItemCount() == 0) {
            initDownloadModeLayout();
        }
        RxBus.getInstance().post(new DownloadTaskFinish());
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onGetAvailableFileSize(boolean success, String data, String tip) {
        // On failure the presenter's tip is shown and the size text keeps its previous value.
        if (!success) {
            Tip.toast(this, tip);
            return;
        }
        binding.tvDownloadManageLessonFileSize.setText(data);
    }

    @Override
    public void onDeleteConfirm() {
        // The adapter's check map, keyed by id, is what the presenter deletes; the result comes
        // back through onDeleteCheckedTasks.
        mPresenter.deleteCheckedTasks(mLessonAdapter.getmCheckList());
    }

}
