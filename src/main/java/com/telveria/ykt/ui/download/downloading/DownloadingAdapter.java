/*
 * Lists the unfinished download tasks (New, Downloading, Pause, Error) from CustomDownloadService
 * in a RecyclerView and keeps each row live through a per-task listener. Tapping a row starts,
 * pauses or recreates its download; in edit mode it toggles the row's checkbox instead. Checked
 * rows are tracked in selectedMap, keyed by ALesson id when it is non-zero and by room id
 * otherwise. After list, mode or selection changes, updateState broadcasts an operate state and
 * the total and selected counts over RxBus. A finished task drops its selection key, rebuilds the
 * list and posts DownloadTaskFinish.
 */
package com.telveria.ykt.ui.download.downloading;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.telveria.db.entity.Lesson;
import com.telveria.db.helper.LessonHelper;
import com.telveria.ykt.R;
import com.telveria.ykt.databinding.ItemDownloadingBinding;
import com.telveria.ykt.framework.event.RxBus;
import com.telveria.ykt.framework.utils.DensityUtils;
import com.telveria.ykt.framework.utils.log.LogUtils;
import com.telveria.ykt.framework.widget.ToastUtils;
import com.telveria.ykt.network.entity.DownloadExtraInfo;
import com.telveria.ykt.network.entity.DownloadManagerOperateState;
import com.telveria.ykt.network.entity.DownloadManagerSelectNum;
import com.telveria.ykt.network.entity.DownloadTaskCheck;
import com.telveria.ykt.network.entity.DownloadTaskDelete;
import com.telveria.ykt.network.entity.DownloadTaskFinish;
import com.telveria.ykt.ui.download.CustomDownloadService;
import com.telveria.ykt.ui.download.CustomDownloadService.DownloadTask2;
import com.telveria.ykt.ui.download.DownloadInfo;
import com.telveria.ykt.ui.download.DownloadManager2;

import io.a.c.b_2;
import io.a.c.c_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DownloadingAdapter extends RecyclerView.Adapter<DownloadingAdapter.ViewHolder> {

    private Context context;

    /**
     * Collects the subscriptions made by startDownload; release calls a() on it.
     */
    private b_2 disposables = new b_2();

    private LayoutInflater layoutInflater;

    /**
     * Row list read by binding, clicks and getTask; refresh replaces its contents in place instead
     * of assigning a new list.
     */
    private List<DownloadTask2> tasks;

    private LessonHelper lessonHelper;

    private Gson gson;

    //是否显示选择复选按钮
    private boolean editMode;


    //下载选中的任务
    private Map<Long, Boolean> selectedMap;

    /**
     * Uses the same state filter as refresh but does not call updateState, so no operate state or
     * counts are broadcast until a later change.
     */
    public DownloadingAdapter(Context context) {
        this.context = context;
        tasks = new ArrayList<>();
        selectedMap = new HashMap<>();
        layoutInflater = LayoutInflater.from(this.context);
        lessonHelper = new LessonHelper();
        gson = new Gson();
        //只处理等待中、下载中、暂停和错误的任务
        for (DownloadTask2 task : CustomDownloadService.getAllItems()) {
            switch (task.getState()) {

                case New:
                case Downloading:
                case Pause:
                case Error:
                    tasks.add(task);
                    break;
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = layoutInflater.inflate(R.layout.item_downloading, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DownloadTask2 task = tasks.get(position);
        holder.bind(task);
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    /**
     * 开始下载
     *
     * @param roomId 直播间id
     */
    private void startDownload(long roomId, long courseId, String signId, String extraInfo) {
        // A room id of 0 aborts before any task is created; a null or empty signId is normalised
        // to an empty string.
        if (roomId == 0) {
            return;
        }
        if (TextUtils.isEmpty(signId)) {
            signId = "";
        }
        // If task creation fails, only its message is shown as a toast and nothing is started; on
        // success the service is started before the new task.
        c_2 disposable = CustomDownloadService.createPlaybackTask(roomId, courseId, signId, extraInfo)
                .observeOn(io.a.a.b.a_2.a())
                .subscribe(task -> {
                    CustomDownloadService.startService();
                    task.start();
                }, throwable -> ToastUtils.show(throwable.getMessage()));
        disposables.a(disposable);
    }

    /**
     * 刷新下载中的任务
     */
    public void refresh() {
        //只处理等待中、下载中、暂停和错误的任务
        List<DownloadTask2> newTaskList = new ArrayList<>();
        List<DownloadTask2> taskList = CustomDownloadService.getAllItems();
        for (DownloadTask2 task : taskList) {
            switch (task.getState()) {

                case New:
                case Downloading:
                case Pause:
                case Error:
                    newTaskList.add(task);
                    break;
            }
        }
        // Clearing and refilling keeps the same list object; updateState then broadcasts the new
        // counts before the rows redraw.
        tasks.clear();
        tasks.addAll(newTaskList);
        updateState();
        notifyDataSetChanged();
    }

    /**
     * 更新下载中的任务
     *
     * @param taskList 新增下载中的任务列表
     */
    public void addTasks(List<DownloadTask2> taskList) {
        // A null list is ignored; otherwise tasks are appended as given, with no state filter and
        // no check for tasks already listed.
        if (taskList == null) {
            return;
        }
        tasks.addAll(taskList);
        updateState();
        notifyDataSetChanged();
    }

    /**
     * 是否进入编辑模式
     */
    public boolean isEditMode() {
        return editMode;
    }

    /**
     * Changing the mode rebinds every row so checkboxes show or hide, and updateState switches the
     * broadcast between ENABLE and DISABLE.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        updateState();
        notifyDataSetChanged();
    }

    /**
     * 获取下载中选中的视频任务
     *
     * @return 选择的下载任务列表
     */
    public List<DownloadTask2> getSelectedTasks() {
        // filterTasks deletes the matching downloads as it collects them, so this call is not
        // read-only.
        return filterTasks(selectedMap);
    }

    /**
     * Returns the listed tasks whose room id or ALesson id is a key of the map. For each match it
     * deletes the linked download: by room id through findItemByRoom and deleteItem, or by ALesson
     * id through DownloadManager2 under the task's download key. The contains check keeps a task
     * matched by both ids from being returned twice. The adapter's list and selectedMap stay
     * unchanged.
     */
    public List<DownloadTask2> filterTasks(Map<Long, Boolean> selectedMap) {
        List<DownloadTask2> taskList = new ArrayList<>();
        for (DownloadTask2 task : tasks) {
            DownloadInfo downloadInfo = task.getSignalInfo();
            if (selectedMap.containsKey(downloadInfo.getRoomId())) {
                taskList.add(task);
                DownloadTask2 aTask = CustomDownloadService.findItemByRoom(downloadInfo.getRoomId(), downloadInfo.getCourseId());
                if (aTask != null) {
                    CustomDownloadService.deleteItem(aTask);
                }
            }
            if (selectedMap.containsKey(downloadInfo.getALessonId())) {
                if (!taskList.contains(task)) {
                    taskList.add(task);
                }
                DownloadTask2 aTask = DownloadManager2.getInstance().getItem(downloadInfo.getDownloadKey());
                if (aTask != null) {
                    DownloadManager2.getInstance().deleteItem(aTask);
                }
            }
        }
        return taskList;
    }

    /**
     * 列表item条目点击事件
     *
     * @param view 当前条目视图
     * @param pos  下载任务所在列表位置
     */
    public void onItemClick(View view, int pos) {
        DownloadTask2 downloadTask2 = tasks.get(pos);
        // Rebinds the tapped row's view to reach its widgets; in edit mode only the checkbox
        // flips, and the listener set in bind then updates selectedMap and the counts.
        ItemDownloadingBinding binding = DataBindingUtil.bind(view);
        if (isEditMode()) {
            binding.checkBox.setChecked(!binding.checkBox.isChecked());
            return;
        }
        switch (downloadTask2.getState()) {

            // New and Pause tasks switch to the pause icon at once and are started after the
            // service; Downloading tasks are paused and show the download icon again.
            case New:
            case Pause:
                binding.downloadIcon.setImageResource(R.mipmap.icon_offline_pause);
                binding.downloadText.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                binding.downloadText.setText("");
                CustomDownloadService.startService();
                downloadTask2.start();
                break;
            case Downloading:
                binding.downloadIcon.setImageResource(R.mipmap.icon_offline_download);
                binding.downloadText.setTextColor(context.getResources().getColor(R.color.text_third_title));
                binding.downloadText.setText("");
                downloadTask2.pause();
                break;

            case Error:
                // An Error task is not resumed; a new playback task is created from its stored
                // room, course, signal id and extra info.
                DownloadInfo downloadInfo = downloadTask2.getSignalInfo();
                startDownload(downloadInfo.getRoomId(), downloadInfo.getCourseId(), downloadInfo.getSignalId(), downloadInfo.getExtraInfo());
                break;
        }
    }

    /**
     * 删除选中的任务
     */
    public void deleteTasks(List<DownloadTask2> taskList) {
        // Clears the whole selection, not only the removed tasks, then redraws and posts
        // DownloadTaskDelete.
        selectedMap.clear();
        tasks.removeAll(taskList);
        notifyDataSetChanged();
        RxBus.getDefault().post(new DownloadTaskDelete());
    }

    /**
     * 获取选中的任务map
     *
     * @return 选中的map
     */
    public Map<Long, Boolean> getSelectedMap() {
        return selectedMap;
    }

    /**
     * 全选
     */
    public void selectAll() {
        // Uses the same key rule as bind: a task with ALesson id 7 is stored under 7, and one with
        // ALesson id 0 and room id 42 is stored under 42. Existing keys are left as they are.
        for (DownloadTask2 task : tasks) {
            DownloadInfo downloadInfo = task.getSignalInfo();
            long key = downloadInfo.getALessonId() != 0L ? downloadInfo.getALessonId() : downloadInfo.getRoomId();
            if (!selectedMap.containsKey(key)) {
                selectedMap.put(key, true);
            }
        }
        updateState();
        notifyDataSetChanged();
    }

    /**
     * 清空选中列表
     */
    public void clearSelection() {
        // Drops every key, including keys of tasks no longer listed.
        selectedMap.clear();
        updateState();
        notifyDataSetChanged();
    }

    /**
     * 释放所有监听
     */
    public void release() {
        disposables.a();
        // Only tasks still in the list are visited.
        for (DownloadTask2 task : tasks) {
            task.removeListener(null);
        }
    }

    /**
     * 更新编辑状态
     */
    public void updateState() {

        // An empty list posts UN_CLICK whatever the mode. The count event always follows; for
        // example, 5 listed tasks with 2 selection keys post 5 and 2.
        if (tasks.isEmpty()) {
            RxBus.getDefault().post(DownloadManagerOperateState.UN_CLICK);
        } else {
            RxBus.getDefault().post(editMode ? DownloadManagerOperateState.ENABLE : DownloadManagerOperateState.DISABLE);
        }
        RxBus.getDefault().post(new DownloadManagerSelectNum(tasks.size(), selectedMap.size()));
    }

    /**
     * 获取指定位置的下载任务，位置越界时返回null
     */
    public DownloadTask2 getTask(int position) {
        if (position >= 0 && position < tasks.size()) {
            return tasks.get(position);
        }
        return null;
    }

    /**
     * Holds one row's binding and the task it shows now. The listener callbacks compare their
     * captured task with this field, so a recycled row ignores tasks it no longer shows.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private ItemDownloadingBinding binding;

        private DownloadTask2 task;

        public ViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        /**
         * 绑定下载任务
         *
         * @param task 下载任务
         */
        public void bind(DownloadTask2 task) {
            this.task = task;
            //设置点击事件
            binding.setAdapter(DownloadingAdapter.this);

            //设置下载课程信息
            final DownloadInfo downloadInfo = task.getSignalInfo();
            // Selection key: the ALesson id when non-zero, else the room id; the checkbox state,
            // the finish handling and selectAll all follow this rule.
            final long selectKey = downloadInfo.getALessonId() != 0L ? downloadInfo.getALessonId() : downloadInfo.getRoomId();
            String extraInfoStr = downloadInfo.getExtraInfo();
            // Title priority: the stored Lesson's title for this room, then the title parsed from
            // the extra-info JSON, then the title in the download info.
            DownloadExtraInfo downloadExtraInfo = gson.fromJson(extraInfoStr, DownloadExtraInfo.class);
            Lesson lesson = lessonHelper.getLessonByRoomId(downloadInfo.getRoomId());
            binding.nameText.setText(lesson == null ? (downloadExtraInfo == null ? downloadInfo.getTitle() : downloadExtraInfo.getTitle()) : lesson.getTitle());
            //当前下载量/总量
            String downloadedStr = DensityUtils.formatSize(task.getDownloadedLength());
            String totalStr = DensityUtils.formatSize(task.getTotalLength());
            binding.sizeText.setText(downloadedStr + "/" + totalStr);
            binding.seekBar.setEnabled(false);
            // Initial progress as a percentage: 30 of 120 bytes gives 0.25 × 100 = 25, and a total
            // of 0 with nothing downloaded gives NaN, which the int cast turns into 0. The state
            // switch below then resets max and progress in bytes.
            binding.seekBar.setProgress((int) (task.getDownloadedLength() / (float) task.getTotalLength() * 100));
            //设置下载进度监听，条目复用给别的任务后，旧任务的回调不再改动它
            task.setListener(new CustomDownloadService.DownloadListener2() {

                @Override
                public void onProgress2(DownloadTask2 downloadTask2) {
                    if (ViewHolder.this.task != task) {
                        return;
                    }
                    LogUtils.log("onProgress" + downloadTask2.getState());
                    String downloadedStr = DensityUtils.formatSize(task.getDownloadedLength());
                    String totalStr = DensityUtils.formatSize(task.getTotalLength());
                    binding.sizeText.setText(downloadedStr + "/" + totalStr);
                    // From here on the bar works in bytes: max is the total length and progress is
                    // the downloaded length, both cast to int.
                    binding.seekBar.setMax((int) task.getTotalLength());
                    binding.seekBar.setProgress((int) task.getDownloadedLength());

                    // ALesson tasks report speed as ready text; other tasks report a number that
                    // is parsed and formatted as a size.
                    if (task instanceof CustomDownloadService.ALessonDownloadTask) {
                        binding.speedText.setText(task.getSpeed());
                    } else {
                        //格式化下载速度
                        String speed = DensityUtils.formatSize(Double.parseDouble(task.getSpeed()));
                        binding.speedText.setText(speed + "");
                    }
                    binding.downloadText.setText("");
                }

                @Override
                public void onError2(DownloadTask2 downloadTask2, Exception e) {
                    // Widgets are reset only on a row still showing this task, but the error toast
                    // appears in every case.
                    if (ViewHolder.this.task == task) {
                        String downloadedStr = DensityUtils.formatSize(task.getDownloadedLength());
                        String totalStr = DensityUtils.formatSize(task.getTotalLength());
                        binding.sizeText.setText(downloadedStr + "/" + totalStr);
                        binding.speedText.setText("");
                        binding.seekBar.setMax((int) task.getTotalLength());
                        binding.seekBar.setProgress((int) task.getDownloadedLength());
                        binding.downloadIcon.setImageResource(R.mipmap.icon_offline_download);
                        binding.downloadText.setTextColor(context.getResources().getColor(R.color.text_third_title));
                        binding.downloadText.setText("");
                    }
                    ToastUtils.show(e.getMessage() + "");
                }

                @Override
                public void onPaused2(DownloadTask2 downloadTask2) {
                    if (ViewHolder.this.task != task) {
                        return;
                    }
                    String downloadedStr = DensityUtils.formatSize(task.getDownloadedLength());
                    String totalStr = DensityUtils.formatSize(task.getTotalLength());
                    binding.sizeText.setText(downloadedStr + "/" + totalStr);
                    binding.speedText.setText("");
                    binding.seekBar.setMax((int) task.getTotalLength());
                    binding.seekBar.setProgress((int) task.getDownloadedLength());
                }

                @Override
                public void onStarted2(DownloadTask2 downloadTask2) {
                    if (ViewHolder.this.task != task) {
                        return;
                    }
                    binding.downloadIcon.setImageResource(R.mipmap.icon_offline_pause);
                    binding.downloadText.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                    binding.downloadText.setText("");
                    String downloadedStr = DensityUtils.formatSize(task.getDownloadedLength());
                    String totalStr = DensityUtils.formatSize(task.getTotalLength());
                    binding.sizeText.setText(downloadedStr + "/" + totalStr);
                    binding.speedText.setText("");
                    binding.seekBar.setMax((int) task.getTotalLength());
                    binding.seekBar.setProgress((int) task.getDownloadedLength());

                }

                @Override
                public void onFinish2(DownloadTask2 downloadTask2) {
                    // This callback does not compare tasks. It sets the bar, drops this task's
                    // selection key and rebuilds the list without the finished task. It then posts
                    // DownloadTaskFinish, the event DownloadLessonViewModel reloads on.
                    binding.seekBar.setProgress(100);
                    if (selectedMap.containsKey(selectKey)) {
                        selectedMap.remove(selectKey);
                    }
                    refresh();
                    RxBus.getDefault().post(new DownloadTaskFinish());
                }

                @Override
                public void onDeleted2(DownloadTask2 downloadTask2) {

                }
            });
            //设置下载和暂停图标
            switch (task.getState()) {

                case New:
                case Pause:
                case Error:
                    binding.downloadIcon.setImageResource(R.mipmap.icon_offline_download);
                    binding.downloadText.setTextColor(context.getResources().getColor(R.color.text_third_title));
                    binding.downloadText.setText("");
                    binding.seekBar.setMax((int) task.getTotalLength());
                    binding.seekBar.setProgress((int) task.getDownloadedLength());
                    break;
                case Downloading:
                    binding.downloadIcon.setImageResource(R.mipmap.icon_offline_pause);
                    binding.downloadText.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                    binding.seekBar.setMax((int) task.getTotalLength());
                    binding.seekBar.setProgress((int) task.getDownloadedLength());
                    binding.downloadText.setText("");
                    // A row whose task is already Downloading calls start() on it again; the new
                    // listener is already set, so its callbacks reach this row.
                    task.start();
                    break;
            }
            //设置选中状态
            binding.checkBox.setOnCheckedChangeListener(null);
            binding.checkBox.setChecked(selectedMap.containsKey(selectKey));
            //如果是进入编辑模式，就修改为编辑模式布局
            if (editMode) {
                binding.checkBox.setVisibility(View.VISIBLE);
                binding.downloadIcon.setVisibility(View.GONE);
                binding.downloadText.setVisibility(View.GONE);
                binding.dividingLine.setVisibility(View.GONE);
            } else {
                binding.checkBox.setVisibility(View.GONE);
                binding.downloadIcon.setVisibility(View.VISIBLE);
                binding.downloadText.setVisibility(View.VISIBLE);
                binding.dividingLine.setVisibility(View.VISIBLE);
            }
            // Adds or removes this task's key to match the box, leaving an existing entry alone,
            // then posts DownloadTaskCheck and rebroadcasts the counts through updateState.
            binding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (downloadInfo.getALessonId() != 0L) {
                        boolean isExist = selectedMap.containsKey(downloadInfo.getALessonId());
                        if (isChecked) {
                            if (!isExist) {
                                selectedMap.put(downloadInfo.getALessonId(), true);
                            }
                        } else {
                            if (isExist) {
                                selectedMap.remove(downloadInfo.getALessonId());
                            }
                        }
                    } else {
                        boolean isExist = selectedMap.containsKey(downloadInfo.getRoomId());
                        if (isChecked) {
                            if (!isExist) {
                                selectedMap.put(downloadInfo.getRoomId(), true);
                            }
                        } else {
                            if (isExist) {
                                selectedMap.remove(downloadInfo.getRoomId());
                            }
                        }
                    }
                    RxBus.getDefault().post(new DownloadTaskCheck());
                    updateState();
                }
            });
        }
    }
}
