/*
 * Lists the unfinished download tasks (status New, Downloading, Pause or Error) held by the
 * download manager from CustomDownloadService, and lets the user start, pause, retry or delete
 * them. Each bound row sets a DownloadListener on its task that refreshes the size, speed,
 * progress bar and button label, and boundTask keeps a recycled row from being painted with
 * another task's progress. Ticked rows are tracked in mCheckList, keyed by room id. Deletion takes
 * two steps: deleteCheckTasks removes tasks from the manager, then notifyDeleteCheckTasks updates
 * this list. A finished task drops its tick, rebuilds the list from the manager and posts
 * DownloadTaskFinish on RxBus.
 */
package com.telveria.ykt.view.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.ixtavan.player.playback.downloader.PlaybackDownloader;
import com.baijiahulian.common.networkv2.HttpException;
import com.baijiahulian.player.utils.Utils;
import com.baijiayun.download.DownloadListener;
import com.baijiayun.download.DownloadManager;
import com.baijiayun.download.DownloadModel;
import com.baijiayun.download.DownloadTask;
import com.baijiayun.download.constant.VideoDefinition;
import com.google.gson.Gson;
import com.telveria.ykt.BuildConfig;
import com.telveria.ykt.R;
import com.telveria.ykt.databinding.ItemDownloadingBinding;
import com.telveria.ykt.db.entity.Lesson;
import com.telveria.ykt.db.helper.LessonHelper;
import com.telveria.ykt.framework.bus.RxBus;
import com.telveria.ykt.framework.support.toast.Tip;
import com.telveria.ykt.framework.utils.CommonUtils;
import com.telveria.ykt.framework.utils.SharedCacheUtils;
import com.telveria.ykt.network.entity.DownloadExtraInfo;
import com.telveria.ykt.network.entity.DownloadTaskCheck;
import com.telveria.ykt.network.entity.DownloadTaskDelete;
import com.telveria.ykt.network.entity.DownloadTaskFinish;
import com.telveria.ykt.view.download.CustomDownloadService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Action1;

public class DownloadingAdapter extends RecyclerView.Adapter<DownloadingAdapter.ViewHolder> {

    private List<DownloadTask> mDataSource;
    /**
     * Keys are room ids and every value put is true, so only key presence counts; tasks that share
     * a room id but differ in session id share one entry and are ticked or deleted together.
     */
    private Map<Long, Boolean> mCheckList;//名单
    private LayoutInflater inflater;
    private boolean isCanDelete;

    private Context context;
    private OnItemClickListener mItemClickListener;
    /**
     * Passed unchanged to downloadRoomPackage for every task that newDownloadTask creates, in the
     * order listed here.
     */
    private List<VideoDefinition> definitionList = new ArrayList<>(Arrays.asList(VideoDefinition._720P, VideoDefinition.SHD, VideoDefinition.HD, VideoDefinition.SD, VideoDefinition._1080P));

    private LessonHelper lessonHelper;

    private DownloadManager mDownloadManager;
    /**
     * Used only by newDownloadTask; it is built with the partner id from BuildConfig and a
     * per-user folder ending in /replay/.
     */
    private PlaybackDownloader mPlaybackDownloader;
    private Gson mGson;

    public DownloadingAdapter(Context context) {
        this.context = context;
        this.mDataSource = new ArrayList<>();
        mCheckList = new HashMap<>();
        inflater = LayoutInflater.from(this.context);

        lessonHelper = new LessonHelper();

        // The path includes the current user id, so for user id 42 replays go under <external
        // storage>/ykt_video_downloaded/42/replay/.
        String mRelativePath = Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/ykt_video_downloaded/" + SharedCacheUtils.getInstance(this.context).getUserId();
        mDownloadManager = CustomDownloadService.getDownloadManager(this.context);
        mPlaybackDownloader = new PlaybackDownloader(this.context, BuildConfig.PARTNER_ID.longValue(), mRelativePath + "/replay/");
        mGson = new Gson();
        //只保留未完成的任务
        for (DownloadTask downloadTask : mDownloadManager.getAllTasks()) {
            switch (downloadTask.getTaskStatus()) {
                case New:
                case Downloading:
                case Pause:
                case Error:
                    mDataSource.add(downloadTask);
            }
        }

    }

    @Override
    public DownloadingAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DownloadingAdapter.ViewHolder(inflater.inflate(R.layout.item_downloading, parent, false));
    }

    @Override
    public void onBindViewHolder(DownloadingAdapter.ViewHolder holder, int position) {
        holder.bind(mDataSource.get(position));
    }

    @Override
    public int getItemCount() {
        return mDataSource.size();
    }

    /**
     * Builds the video id from the room and session: room 123 with session 0 gives "room_123", and
     * with session 7 gives "room_123_7". The new task is started once the Observable emits it.
     * Nothing is added to mDataSource here, so a later updateSource is what shows the task.
     */
    private void newDownloadTask(final long roomId, final long sessionId, String videoToken, String extraInfo) {
        // A room id of 0 returns at once, with no task created and no toast.
        if (roomId == 0) return;

        // A null or empty token is passed on as an empty string.
        String videoToken2 = TextUtils.isEmpty(videoToken) ? "" : videoToken;
        String videoId = "room_" + roomId;
        if (sessionId != 0) videoId = videoId + "_" + sessionId;

        try {
            Observable<DownloadTask> downloadTask = mPlaybackDownloader
                    .downloadRoomPackage(videoId, roomId, sessionId, videoToken2, definitionList, 1, extraInfo);

            // The service is started before the task so the download has a running service to
            // belong to; an emitted error is instead turned into an HttpException and shown as
            // "[code]message".
            downloadTask.subscribe(new Action1<DownloadTask>() {
                @Override
                public void call(DownloadTask downloadTask) {
                    //启动下载服务
                    CustomDownloadService.startService();
                    //开始下载
                    downloadTask.start();
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    throwable.printStackTrace();
                    HttpException he = Utils.convertException(throwable);
                    Tip.toast(context, "[" + he.getCode() + "]" + he.getMessage());
                }
            });
        } catch (NumberFormatException e) {
            Tip.toast(context, "VideoId格式不对");
        }
    }


    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * Rebuilds the list from the manager with the constructor's status filter; mCheckList is kept,
     * so ticks for tasks still present remain.
     */
    public void updateSource() {
        List<DownloadTask> allTasks = mDownloadManager.getAllTasks();
        List<DownloadTask> list = new ArrayList<>();
        for (DownloadTask downloadTask : allTasks) {
            switch (downloadTask.getTaskStatus()) {
                case New:
                case Downloading:
                case Pause:
                case Error:
                    list.add(downloadTask);
            }
        }

        mDataSource.clear();
        mDataSource.addAll(list);

        notifyDataSetChanged();
    }

    /**
     * Appends the given tasks without the status filter or any duplicate check.
     */
    public void addData(List<DownloadTask> datas) {
        if (datas == null) return;
        mDataSource.addAll(datas);
        notifyDataSetChanged();
    }

    public boolean isCanDelete() {
        return isCanDelete;
    }

    public void setCanDelete(boolean isCanDelete) {
        this.isCanDelete = isCanDelete;
        notifyDataSetChanged();
    }

    /**
     * Deletes each ticked task from the manager, looked up by room and session id, but leaves
     * mDataSource and mCheckList unchanged. The caller must pass the returned list to
     * notifyDeleteCheckTasks, or the rows stay on screen.
     */
    public List<DownloadTask> deleteCheckTasks() {
        List<DownloadTask> deleteTasks = new ArrayList<>();
        for (DownloadTask item : mDataSource) {
            DownloadModel downloadModel = item.getDownloadInfo();
            if (mCheckList.containsKey(downloadModel.roomId)) {
                deleteTasks.add(item);
                DownloadTask task = mDownloadManager.getTaskByRoom(downloadModel.roomId, downloadModel.sessionId);
                if (task != null) {
                    mDownloadManager.deleteTask(task);
                }

            }
        }
        return deleteTasks;
    }

    /**
     * Clears every tick, drops the deleted rows and then posts DownloadTaskDelete, so listeners on
     * the bus see the list already updated.
     */
    public void notifyDeleteCheckTasks(List<DownloadTask> deleteTasks) {
        mCheckList.clear();
        mDataSource.removeAll(deleteTasks);
        notifyDataSetChanged();
        RxBus.getInstance().post(new DownloadTaskDelete());
    }

    public Map<Long, Boolean> getmCheckList() {
        return mCheckList;
    }

    /**
     * Ticks every task's room id, then notifies so each visible checkbox rereads the map on
     * rebind.
     */
    public void selectAllTasks() {
        for (DownloadTask item : mDataSource) {
            DownloadModel downloadModel = item.getDownloadInfo();
            if (!mCheckList.containsKey(downloadModel.roomId)) {
                mCheckList.put(downloadModel.roomId, true);
            }

        }
        notifyDataSetChanged();
    }

    public void unSelectAllTasks() {
        mCheckList.clear();
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(View v, DownloadTask downloadTask);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ItemDownloadingBinding binding;
        /**
         * The task most recently bound to this row. Listeners from earlier binds compare it with
         * the task they captured and skip UI updates once the row shows another task.
         */
        private DownloadTask boundTask;

        public ViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        public void bind(DownloadTask downloadTask) {
            binding.setClick(this);
            boundTask = downloadTask;
            final DownloadTask thisTask = downloadTask;
            final DownloadModel downloadModel = downloadTask.getDownloadInfo();

            String extraInfonJson = downloadModel.extraInfo;
            // The extra info JSON may parse to null; the title then falls back from the stored
            // lesson to the extra info title and finally to the model's video name.
            final DownloadExtraInfo downloadExtraInfo = mGson.fromJson(extraInfonJson, DownloadExtraInfo.class);
            final Lesson lesson = lessonHelper.getLessonByRoomId(downloadModel.roomId);
            binding.tvDownloadingName.setText(lesson == null ? (downloadExtraInfo == null ? downloadModel.videoName :
                    downloadExtraInfo.getTitle()) : lesson.getTitle());
            String downloadedSize = CommonUtils.getFileSize(downloadTask.getDownloadedLength());
            String totalSize = CommonUtils.getFileSize(downloadTask.getTotalLength());
            binding.tvDownloadingSize.setText(downloadedSize + "/" + totalSize);
            binding.seekBar.setEnabled(false);
            // Percentage form: 25 MB of 100 MB gives 0.25 * 100, shown as 25. For the four listed
            // statuses the switch below replaces this with a max of total bytes and a progress in
            // bytes.
            binding.seekBar.setProgress((int) (((float) downloadTask.getDownloadedLength() / downloadTask.getTotalLength()) * 100));

            switch (downloadTask.getTaskStatus()) {
                case New:
                case Pause:
                case Error:
                    binding.ivBtnDownload.setImageResource(R.mipmap.icon_offline_download);
                    binding.tvBtnDownload.setTextColor(context.getResources().getColor(R.color.text_third_title));
                    binding.tvBtnDownload.setText("已暂停");
                    binding.seekBar.setMax((int) downloadTask.getTotalLength());
                    binding.seekBar.setProgress((int) downloadTask.getDownloadedLength());
                    break;
                case Downloading:
                    binding.ivBtnDownload.setImageResource(R.mipmap.icon_offline_pause);
                    binding.tvBtnDownload.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                    binding.seekBar.setMax((int) downloadTask.getTotalLength());
                    binding.seekBar.setProgress((int) downloadTask.getDownloadedLength());
                    // A Downloading task shows "等待中" at bind time; only the first onProgress call
                    // changes the label to "下载中".
                    binding.tvBtnDownload.setText("等待中");
                    break;
            }

            downloadTask.setDownloadListener(new DownloadListener() {
                @Override
                public void onProgress(DownloadTask downloadTask) {
                    // Stops a task that has moved to another row from repainting the row it was
                    // last bound to.
                    if (boundTask != thisTask) return;
                    String downloadedSize = CommonUtils.getFileSize(downloadTask.getDownloadedLength());
                    String totalSize = CommonUtils.getFileSize(downloadTask.getTotalLength());
                    binding.tvDownloadingSize.setText(downloadedSize + "/" + totalSize);
                    binding.seekBar.setMax((int) downloadTask.getTotalLength());
                    binding.seekBar.setProgress((int) downloadTask.getDownloadedLength());
                    String downloadingSpeed = CommonUtils.getFileSize(downloadTask.getSpeed());
                    binding.tvDownloadingSpeed.setText(downloadingSpeed + "/s");
                    binding.tvBtnDownload.setText("下载中");
                }

                @Override
                public void onDeleted(long l) {

                }

                @Override
                public void onError(DownloadTask downloadTask, HttpException e) {
                    // Views update only if this row still shows the task, but the toast is shown
                    // in every case.
                    if (boundTask == thisTask) {
                        String downloadedSize = CommonUtils.getFileSize(downloadTask.getDownloadedLength());
                        String totalSize = CommonUtils.getFileSize(downloadTask.getTotalLength());
                        binding.tvDownloadingSize.setText(downloadedSize + "/" + totalSize);
                        binding.tvDownloadingSpeed.setText("");
                        binding.seekBar.setMax((int) downloadTask.getTotalLength());
                        binding.seekBar.setProgress((int) downloadTask.getDownloadedLength());
                        binding.ivBtnDownload.setImageResource(R.mipmap.icon_offline_download);
                        binding.tvBtnDownload.setTextColor(context.getResources().getColor(R.color.text_third_title));
                        binding.tvBtnDownload.setText("已暂停");
                    }
                    Tip.toast(context, e.getMessage() + "，请重试");

                }

                @Override
                public void onFinish(DownloadTask downloadTask) {
                    // Only the progress bar depends on the guard. The tick removal, rebuild and
                    // bus post run even if the row now shows another task, and updateSource then
                    // drops this task once its status leaves the four kept ones.
                    if (boundTask == thisTask) binding.seekBar.setProgress(100);
                    //更新cb选中状态
                    if (mCheckList.containsKey(downloadModel.roomId)) {
                        mCheckList.remove(downloadModel.roomId);
                    }
                    //更新界面
                    updateSource();
                    //通知下载完成界面更新
                    RxBus.getInstance().post(new DownloadTaskFinish());
                }

                @Override
                public void onPaused(DownloadTask downloadTask) {
                    if (boundTask != thisTask) return;
                    String downloadedSize = CommonUtils.getFileSize(downloadTask.getDownloadedLength());
                    String totalSize = CommonUtils.getFileSize(downloadTask.getTotalLength());
                    binding.tvDownloadingSize.setText(downloadedSize + "/" + totalSize);
                    binding.tvDownloadingSpeed.setText("");
                    binding.seekBar.setMax((int) downloadTask.getTotalLength());
                    binding.seekBar.setProgress((int) downloadTask.getDownloadedLength());
                }

                @Override
                public void onStarted(DownloadTask downloadTask) {
                    if (boundTask != thisTask) return;
                    binding.ivBtnDownload.setImageResource(R.mipmap.icon_offline_pause);
                    binding.tvBtnDownload.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                    binding.tvBtnDownload.setText("等待中");
                    String downloadedSize = CommonUtils.getFileSize(downloadTask.getDownloadedLength());
                    String totalSize = CommonUtils.getFileSize(downloadTask.getTotalLength());
                    binding.tvDownloadingSize.setText(downloadedSize + "/" + totalSize);
                    binding.tvDownloadingSpeed.setText("");
                    binding.seekBar.setMax((int) downloadTask.getTotalLength());
                    binding.seekBar.setProgress((int) downloadTask.getDownloadedLength());
                }
            });

            // The checkbox is reset from the map before the listener is set, so the previous
            // listener is detached first and does not react to this reset.
            boolean hasBeenChecked = mCheckList.containsKey(downloadModel.roomId);
            //设置每个item上的选择状态
            binding.cbDownloading.setOnCheckedChangeListener(null);
            binding.cbDownloading.setChecked(hasBeenChecked);
            // In delete mode the start/pause button area is hidden and the checkbox shown in its
            // place; normal mode reverses this.
            if (isCanDelete) {
                binding.cbDownloading.setVisibility(View.VISIBLE);
                binding.rlDownloadBtn.setVisibility(View.GONE);
            } else {
                binding.cbDownloading.setVisibility(View.GONE);
                binding.rlDownloadBtn.setVisibility(View.VISIBLE);
            }
            //订阅选择改变处理后的响应事件
            binding.cbDownloading.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Checking the map first makes a repeated callback with the same state a no-op
                    // before the DownloadTaskCheck post.
                    boolean hasBeenChecked = mCheckList.containsKey(downloadModel.roomId);
                    if (isChecked) {
                        if (!hasBeenChecked)
                            mCheckList.put(downloadModel.roomId, true);
                    } else {
                        if (hasBeenChecked)
                            mCheckList.remove(downloadModel.roomId);
                    }

                    RxBus.getInstance().post(new DownloadTaskCheck());
                }
            });

        }

        /**
         * The task is read by layout position before branching, so the item listener below gets it
         * in both modes.
         */
        public void click(View v) {
            DownloadTask downloadTask = mDataSource.get(getLayoutPosition());

            if (isCanDelete()) {
                //如果可以删除，此时点击item表示使用cb不可见，并且cb具有选择事件函数，改变cb的状态即可得到相同的效果
                binding.cbDownloading.setChecked(!binding.cbDownloading.isChecked());
            } else {
                // The icon and label change before start or pause is called, so the row responds
                // at once; the DownloadListener callbacks later repaint it with the real sizes.
                switch (downloadTask.getTaskStatus()) {
                    case New:
                    case Pause:
                        binding.ivBtnDownload.setImageResource(R.mipmap.icon_offline_pause);
                        binding.tvBtnDownload.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                        binding.tvBtnDownload.setText("等待中");
                        CustomDownloadService.startService();
                        downloadTask.start();
                        break;
                    case Downloading:
                        binding.ivBtnDownload.setImageResource(R.mipmap.icon_offline_download);
                        binding.tvBtnDownload.setTextColor(context.getResources().getColor(R.color.text_third_title));
                        binding.tvBtnDownload.setText("已暂停");
                        downloadTask.pause();
                        break;
                    // A failed task is not restarted. newDownloadTask builds a fresh one from the
                    // stored room, session, token and extra info.
                    case Error:
                        DownloadModel downloadModel = downloadTask.getDownloadInfo();
                        newDownloadTask(downloadModel.roomId, downloadModel.sessionId, downloadModel.videoToken, downloadModel.extraInfo);
                        break;
                }
            }
            // Unlike the other branch, this runs in delete mode too, so the item listener also
            // hears taps that only toggle the checkbox.
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(v, downloadTask);
            }
        }
    }

}
