/*
 * Shows downloaded lessons in a RecyclerView and tracks which of them the user has ticked for
 * deletion. Each row binds a DownloadLessonInfo and shows the lesson title, the downloaded size
 * and a watched percentage taken from the stored replay record for the current user. Ticks live in
 * mCheckList, keyed by room id. The row checkboxes, the select-all and clear calls and
 * deleteCheckedTasks all read or write that one map, and each checkbox change posts a
 * DownloadTaskCheck on RxBus. setCanDelete switches rows between delete mode, where a tap toggles
 * the checkbox, and normal mode, where a tap goes to the OnItemClickListener.
 */
package com.telveria.ykt.view.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.telveria.ykt.ItemDownloadManageLessonBinding;
import com.telveria.ykt.R;
import com.telveria.ykt.db.entity.Lesson;
import com.telveria.ykt.db.entity.ReplayRecord;
import com.telveria.ykt.db.helper.ReplayRecordHelper;
import com.telveria.ykt.framework.bus.RxBus;
import com.telveria.ykt.framework.utils.CommonUtils;
import com.telveria.ykt.framework.utils.SharedCacheUtils;
import com.telveria.ykt.network.entity.DownloadLessonInfo;
import com.telveria.ykt.network.entity.DownloadTaskCheck;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DownloadManageLessonAdapter extends RecyclerView.Adapter<DownloadManageLessonAdapter.ViewHolder> {

    /**
     * The adapter's own list: the constructor and updateSource copy the caller's elements into it,
     * so later changes to the caller's list do not reach the rows.
     */
    private List<DownloadLessonInfo> mDataSource;
    /**
     * Keys are room ids of ticked lessons and every value put is true, so only key presence
     * matters; the row listeners, selectAllTasks, deleteCheckedTasks and callers of getmCheckList
     * all share this one map.
     */
    private Map<Long, Boolean> mCheckList;//名单
    private LayoutInflater inflater;
    /**
     * When true, each bind shows the checkbox and click toggles it instead of calling the item
     * listener.
     */
    private boolean isCanDelete;

    private Context context;
    private OnItemClickListener mItemClickListener;

    private ReplayRecordHelper replayRecordHelper;

    /**
     * A null dataSource leaves the adapter empty rather than failing.
     */
    public DownloadManageLessonAdapter(Context context, List<DownloadLessonInfo> dataSource) {
        this.context = context;
        this.mDataSource = new ArrayList<>();
        inflater = LayoutInflater.from(this.context);

        replayRecordHelper = new ReplayRecordHelper();

        mCheckList = new HashMap<>();
        if (dataSource != null) mDataSource.addAll(dataSource);

    }

    @Override
    public DownloadManageLessonAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DownloadManageLessonAdapter.ViewHolder(inflater.inflate(R.layout.item_download_manage_lesson, parent, false));
    }

    @Override
    public void onBindViewHolder(DownloadManageLessonAdapter.ViewHolder holder, int position) {
        holder.bind(mDataSource.get(position));
    }

    @Override
    public int getItemCount() {
        return mDataSource.size();
    }

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * A null list is ignored and keeps the current rows; mCheckList is not cleared, so ticks for
     * room ids still present in the new list stay ticked.
     */
    public void updateSource(List<DownloadLessonInfo> list) {
        if (list == null) {
            return;
        }

        mDataSource.clear();
        mDataSource.addAll(list);

        notifyDataSetChanged();
    }

    /**
     * Appends without checking for duplicates, so a lesson passed twice shows two rows that share
     * one tick entry.
     */
    public void addData(List<DownloadLessonInfo> datas) {
        if (datas == null) {
            return;
        }

        mDataSource.addAll(datas);

        notifyDataSetChanged();
    }

    public void unSelectAllTasks() {
        mCheckList.clear();
        notifyDataSetChanged();
    }

    public void setCanDelete(boolean canDelete) {
        isCanDelete = canDelete;
        notifyDataSetChanged();
    }

    /**
     * Returns the live map, so a caller that edits it changes what the next bind shows.
     */
    public Map<Long, Boolean> getmCheckList() {
        return mCheckList;
    }

    public boolean isCanDelete() {
        return isCanDelete;
    }

    /**
     * Lessons that are null are skipped and stay unticked; the notify makes every visible checkbox
     * reread the map.
     */
    public void selectAllTasks() {
        for (DownloadLessonInfo item : mDataSource) {
            Lesson lesson = item.getLesson();
            if (lesson != null) {
                if (!mCheckList.containsKey(lesson.getRoomId())) {
                    mCheckList.put(lesson.getRoomId(), true);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Matches are collected first and removed afterwards with removeAll, because removing from
     * mDataSource inside the for-each loop would throw ConcurrentModificationException; only this
     * adapter's list and the tick map change here.
     */
    public void deleteCheckedTasks() {
        List<DownloadLessonInfo> deleteTasks = new ArrayList<>();
        for (DownloadLessonInfo item : mDataSource) {
            if (mCheckList.containsKey(item.getLesson().getRoomId())) {
                deleteTasks.add(item);
            }
        }
        mCheckList.clear();
        mDataSource.removeAll(deleteTasks);
        notifyDataSetChanged();
    }


    public interface OnItemClickListener {
        void onItemClick(View v, DownloadLessonInfo downloadLessonInfo);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ItemDownloadManageLessonBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        /**
         * Called on every bind, including reuse of a row for a different lesson, so every view and
         * the checkbox listener are set again each time.
         */
        public void bind(DownloadLessonInfo downloadLessonInfo) {
            binding.setClick(this);

            final Lesson lesson = downloadLessonInfo.getLesson();

            binding.tvDownloadManageTitle.setText(lesson == null ? "" : lesson.getTitle());
            binding.tvDownloadManageFinishSize.setText(CommonUtils.getFileSize(downloadLessonInfo.getDownloadSize()));


            ReplayRecord replayRecord = lesson == null ? null : replayRecordHelper.
                    getReplayRecordById(lesson.getRoomId(), SharedCacheUtils.getInstance(context).getUserId());
            long watchedProgressTime;

            if (replayRecord == null) {
                watchedProgressTime = 0L;
            } else {
                watchedProgressTime = replayRecord.getProgressTime();
            }
            // Float division gives the ratio before truncation: 450 s watched of 1800 s total
            // gives 0.25 * 100, shown as 25; no replay record counts as 0 s watched.
            int watchedRatio = (int) ((float) watchedProgressTime / downloadLessonInfo.getTotalTime() * 100);
            // A total time of 0 is shown as 0% and the computed ratio is not used.
            binding.tvDownloadManageViewProgress.setText(downloadLessonInfo.getTotalTime() == 0 ? "已观看0%" : "已观看" + watchedRatio + "%");


            // Rows are reused, so the checkbox must be reset from mCheckList on every bind. The
            // previous row's listener is detached before that reset, so it cannot toggle the
            // wrong room id.
            boolean hasBeenChecked = lesson != null && mCheckList.containsKey(lesson.getRoomId());
            //设置每个item上的选择状态
            binding.cbDownloadManage.setOnCheckedChangeListener(null);
            binding.cbDownloadManage.setChecked(hasBeenChecked);
            if (isCanDelete) {
                binding.cbDownloadManage.setVisibility(View.VISIBLE);
            } else {
                binding.cbDownloadManage.setVisibility(View.GONE);
            }
            //订阅选择改变处理后的响应事件
            binding.cbDownloadManage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The map is checked before writing, so a repeated callback with the same
                    // state neither duplicates nor drops an entry.
                    boolean hasBeenChecked = mCheckList.containsKey(lesson.getRoomId());
                    if (isChecked) {
                        if (!hasBeenChecked)
                            mCheckList.put(lesson.getRoomId(), true);
                    } else {
                        if (hasBeenChecked)
                            mCheckList.remove(lesson.getRoomId());
                    }

                    // Posted on every change, whether it comes from a tap on the box, click or
                    // another path that sets the checkbox.
                    RxBus.getInstance().post(new DownloadTaskCheck());
                }
            });

        }

        /**
         * In delete mode the checkbox is toggled by code, which fires the listener above, so the
         * map update and the RxBus post happen exactly as for a direct tap.
         */
        public void click(View v) {
            if (isCanDelete()) {
                //如果可以删除，此时点击item表示使用cb不可见，并且cb具有选择事件函数，改变cb的状态即可得到相同的效果
                binding.cbDownloadManage.setChecked(!binding.cbDownloadManage.isChecked());
            } else if (mItemClickListener != null) {
                // getLayoutPosition picks the item currently laid out at this row, which is the
                // item bind last received.
                mItemClickListener.onItemClick(v, mDataSource.get(getLayoutPosition()));
            }
        }
    }

}
