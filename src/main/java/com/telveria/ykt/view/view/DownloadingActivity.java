/*
 * Lists unfinished download tasks, warns when the network changes, and deletes the tasks the user
 * selects. initData gets the download manager from CustomDownloadService, and initAction then
 * registers a network receiver on it, so initData must run first; onDestroy unregisters that
 * receiver. A manage button switches between browse mode and operate mode, and every
 * DownloadTaskCheck event recomputes the delete button and the check-all label from the adapter's
 * check map. DownloadTaskFinish events, which the lesson screen posts after a download finishes or
 * lessons are deleted, refresh the delete button and, when no rows remain, return to browse mode
 * and close the delete dialog. A confirmed delete hands the adapter to the presenter, and the
 * result arrives in onDeleteTasks.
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

import com.baijiayun.download.DownloadManager;
import com.baijiayun.download.DownloadTask;
import com.baijiayun.download.OnNetChangeListener;
import com.telveria.ykt.DownloadingActivityBinding;
import com.telveria.ykt.R;
import com.telveria.ykt.framework.bus.RxBus;
import com.telveria.ykt.framework.mvp.BaseMvpActivity;
import com.telveria.ykt.framework.support.toast.Tip;
import com.telveria.ykt.framework.utils.SharedCacheUtils;
import com.telveria.ykt.network.entity.DownloadTaskCheck;
import com.telveria.ykt.network.entity.DownloadTaskFinish;
import com.telveria.ykt.view.adapter.DownloadingAdapter;
import com.telveria.ykt.view.contract.IActivityDownloadingContract;
import com.telveria.ykt.view.custom.dialog.DownloadDeleteDialog;
import com.telveria.ykt.view.download.CustomDownloadService;
import com.telveria.ykt.view.presenter.DownloadingPresenter;

import java.util.List;
import java.util.Map;

public class DownloadingActivity extends BaseMvpActivity<DownloadingPresenter> implements IActivityDownloadingContract.View, DownloadDeleteDialog.OnItemClickListener {
    private DownloadingActivityBinding binding;
    private DownloadManager mDownloadManager;
    private DownloadingAdapter mAdapter;
    /**
     * True while rows can be checked for deletion; only the two layout methods change it.
     */
    private boolean isOperateMode;
    private DownloadDeleteDialog mDeleteDialog;

    /**
     * FLAG_ACTIVITY_CLEAR_TOP reuses an instance already in the back stack instead of stacking a
     * second one.
     */
    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, DownloadingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_downloading);
    }

    @Override
    protected void initView() {
        // The presenter is created here because the delete confirm path calls it.
        mPresenter = new DownloadingPresenter(this);
        mPresenter.attachView(this);
        mDeleteDialog = new DownloadDeleteDialog(this);
        mDeleteDialog.setTitle("确认删除选中的下载任务？");
        binding.rvDownloadList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.rvDownloadList.setItemAnimator(new DefaultItemAnimator());
        // The adapter is built with only the context; the task rows are not loaded anywhere in
        // this class.
        mAdapter = new DownloadingAdapter(this );
        binding.rvDownloadList.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // initAction calls registerNetReceiver on the manager set here, so this must run before
        // initAction.
        initDownloadManager();
    }

    private void initDownloadManager() {
        String downloadFolder = Environment.getExternalStorageDirectory().getAbsolutePath() + "/ykt_video_downloaded/" + SharedCacheUtils.getInstance(this).getUserId();
        mDownloadManager = CustomDownloadService.getDownloadManager(this);
    }

    private void registerNetReceiver() {
        // Each network state only shows a toast, and downloads are not paused or resumed here.
        mDownloadManager.registerNetReceiver(new OnNetChangeListener() {
            @Override
            public void onMobile() {
                Tip.toast(DownloadingActivity.this, "当前使用手机流量");
            }
            @Override
            public void onDisConnect() {
                Tip.toast(DownloadingActivity.this, "网络断开，请检查网络");
            }
            @Override
            public void onNoAvailable() {
                Tip.toast(DownloadingActivity.this, "当前无可用网络");
            }
        });
    }

    @Override
    protected void initAction() {
        registerNetReceiver();
        binding.ivToolbarBack.setOnClickListener(v -> finish());
        binding.tvDownloadingOperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no rows the manage button does nothing.
                if (mAdapter.getItemCount() == 0) {
                    return;
                }
                if (isOperateMode) {
                    initDownloadModeLayout();
                    // Leaving operate mode clears every check.
                    mAdapter.unSelectAllTasks();
                } else {
                    initOperateModeLayout();
                }
            }
        });

        // With 4 rows and 4 checked, the delete text is formatted with 4 on a red background and
        // check-all offers to clear all checks; with none checked it falls back to the plain grey
        // delete button.
        RxBus.getInstance().toObservable(DownloadTaskCheck.class).as(bindAutoDispose()).subscribe(downloadTaskCheck -> {
            Map<Long, Boolean> checkMap = mAdapter.getmCheckList();
            if (checkMap.size() > 0) {
                binding.tvDownloadDelete.setText(String.format(getResources().getString(R.string.downloading_delete), checkMap.size()));
                binding.tvDownloadDelete.setBackgroundColor(getResources().getColor(R.color.downloading_del_red));
            } else {
                binding.tvDownloadDelete.setText("删除");
                binding.tvDownloadDelete.setBackgroundColor(getResources().getColor(R.color.playback_download_btn_unable));
            }
            if (checkMap.size() == mAdapter.getItemCount()) {
                binding.tvDownloadingCheckAll.setText("取消全选");
            } else {
                binding.tvDownloadingCheckAll.setText("全选");
            }
        });

        // The event carries no data, and only the adapter's current state is read.
        RxBus.getInstance().toObservable(DownloadTaskFinish.class).as(bindAutoDispose()).subscribe(downloadTaskCheck -> {
            Map<Long, Boolean> checkMap = mAdapter.getmCheckList();
            if (checkMap.size() > 0) {
                binding.tvDownloadDelete.setText(String.format(getResources().getString(R.string.downloading_delete), checkMap.size()));
                binding.tvDownloadDelete.setBackgroundColor(getResources().getColor(R.color.downloading_del_red));
            } else {
                binding.tvDownloadDelete.setText("删除");
                binding.tvDownloadDelete.setBackgroundColor(getResources().getColor(R.color.playback_download_btn_unable));
            }
            // With no rows left, operate mode and an open confirm dialog would have nothing to act
            // on, so both are closed.
            if (mAdapter.getItemCount() == 0) {
                initDownloadModeLayout();
                if (mDeleteDialog != null && mDeleteDialog.isShowing()) {
                    mDeleteDialog.dismiss();
                }
            }
        });

        binding.tvDownloadDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens only when at least one row is checked.
                if (mAdapter.getmCheckList().size() == 0) {
                    return;
                }
                if (mDeleteDialog != null) {
                    mDeleteDialog.showPopupWindow();
                }
            }
        });
        // The dialog's confirm action comes back to onDeleteConfirm.
        mDeleteDialog.setOnItemClickListener(this);
        binding.tvDownloadingCheckAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks every row unless all rows are already checked, in which case it clears
                // them.
                if (mAdapter.getmCheckList().size() == mAdapter.getItemCount()) {
                    mAdapter.unSelectAllTasks();
                } else {
                    mAdapter.selectAllTasks();
                }
            }
        });
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {
    }

    @Override
    public void onDeleteTasks(boolean success,  List<DownloadTask> allTasks, String tip) {
        if (!success) {
            Tip.toast(this, tip);
            return;
        }
        mAdapter.notifyDeleteCheckTasks(allTasks);
        binding.tvDownloadDelete.setText("删除");
        binding.tvDownloadDelete.setBackgroundColor(getResources().getColor(R.color.playback_download_btn_unable));
        // After the last task is deleted the screen returns to browse mode, because the manage
        // toggle ignores an empty list.
        if (mAdapter.getItemCount() == 0) {
            initDownloadModeLayout();
        }
    }

    /**
     * Browse mode shows the back arrow, hides the check-all and delete controls, and turns off
     * checking in the adapter.
     */
    private void initDownloadModeLayout() {
        isOperateMode = false;
        binding.ivToolbarBack.setVisibility(View.VISIBLE);
        binding.tvDownloadingCheckAll.setVisibility(View.GONE);
        binding.tvDownloadingOperate.setText("管理");
        binding.tvDownloadDelete.setVisibility(View.GONE);
        if (mAdapter != null) {
            mAdapter.setCanDelete(false);
        }
    }

    /**
     * Operate mode hides the back arrow, shows the check-all and delete controls, and turns on
     * checking.
     */
    private void initOperateModeLayout() {
        isOperateMode = true;
        binding.ivToolbarBack.setVisibility(View.GONE);
        binding.tvDownloadingOperate.setText("取消");
        binding.tvDownloadingCheckAll.setVisibility(View.VISIBLE);
        binding.tvDownloadDelete.setVisibility(View.VISIBLE);
        if (mAdapter != null) {
            mAdapter.setCanDelete(true);
        }
    }

    @Override
    public void onDeleteConfirm() {
        // The adapter itself goes to the presenter, and onDeleteTasks is the view callback that
        // receives the outcome.
        mPresenter.deleteTasks(mAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in initAction so that network changes stop reaching
        // this destroyed activity.
        mDownloadManager.unregisterNetReceiver();
    }
}
