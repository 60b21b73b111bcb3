/*
 * Binds downloaded lesson rows showing title, downloaded size and the share of the replay already
 * watched, with a checkbox shown only in delete mode. The selection lives in mCheckList, keyed by
 * lesson room id. Each row's checkbox listener, selectAllTasks, unSelectAllTasks and
 * deleteCheckedTasks change it, and every checkbox change on a row with a lesson posts
 * DownloadLessonCheck on RxBus. In delete mode a row click toggles its checkbox; otherwise it goes
 * to the optional OnItemClickListener. The adapter holds its own list, which updateSource replaces
 * and addData extends; both ignore null.
 */
package com.telveria.ykt.view.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.telveria.ykt.ItemDownloadLessonBinding;
import com.telveria.ykt.R;
import com.telveria.ykt.db.entity.Lesson;
import com.telveria.ykt.db.entity.ReplayRecord;
import com.telveria.ykt.db.helper.ReplayRecordHelper;
import com.telveria.ykt.framework.bus.RxBus;
import com.telveria.ykt.framework.utils.CommonUtils;
import com.telveria.ykt.framework.utils.SharedCacheUtils;
import com.telveria.ykt.network.entity.DownloadLessonCheck;
import com.telveria.ykt.network.entity.DownloadLessonInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * desc   : DownloadLessonAdapter
 */
public class DownloadLessonAdapter extends RecyclerView.Adapter<DownloadLessonAdapter.ViewHolder> {

    private Context context;

    private LayoutInflater inflater;

    /**
     * Adapter-owned ArrayList; the constructor and updateSource copy the caller's elements into
     * it.
     */
    private List<DownloadLessonInfo> mDataSource;

    /**
     * Room ids of checked lessons; a key's presence means checked, and every value put is true.
     */
    private Map<Long, Boolean> mCheckList;

    /**
     * False until setCanDelete(true); controls checkbox visibility and what click does.
     */
    private boolean isCanDelete;

    private ReplayRecordHelper replayRecordHelper;

    /**
     * 单击事件
     */
    public interface OnItemClickListener {

        void onItemClick(View view, DownloadLessonInfo info);

    }

    private OnItemClickListener mItemClickListener;


    /**
     * DownloadLessonAdapter 的构造方法
     *
     * @param context    activity
     * @param dataSource dataSource
     */
    public DownloadLessonAdapter(Context context, List<DownloadLessonInfo> dataSource) {
        this.context = context;
        this.mDataSource = new ArrayList<>();
        inflater = LayoutInflater.from(context);
        replayRecordHelper = new ReplayRecordHelper();
        mCheckList = new HashMap<>();
        // A null list leaves the adapter empty instead of failing.
        if (dataSource != null) {
            mDataSource.addAll(dataSource);
        }
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(inflater.inflate(R.layout.item_download_lesson, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DownloadLessonAdapter.ViewHolder viewHolder, int i) {
        viewHolder.bind(mDataSource.get(i));
    }

    @Override
    public int getItemCount() {
        return mDataSource.size();
    }


    /**
     * 设置单击事件
     *
     * @param listener listener
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    /**
     * 更新数据源
     *
     * @param dataSource dataSource
     */
    public void updateSource(List<DownloadLessonInfo> dataSource) {
        if (dataSource == null) {
            return;
        }
        mDataSource.clear();
        mDataSource.addAll(dataSource);
        notifyDataSetChanged();
    }

    /**
     * 添加数据
     *
     * @param dataSource 数据源
     */
    public void addData(List<DownloadLessonInfo> dataSource) {
        if (null == dataSource) {
            return;
        }
        mDataSource.addAll(dataSource);
        notifyDataSetChanged();
    }

    /**
     * 清空选中项
     */
    public void unSelectAllTasks() {
        mCheckList.clear();
        notifyDataSetChanged();
    }

    /**
     * 设置是否可以删除多选框
     *
     * @param b b
     */
    public void setCanDelete(boolean b) {
        this.isCanDelete = b;
        notifyDataSetChanged();
    }

    /**
     * 获取是否可以删除多选框状态
     *
     * @return isCanDelete
     */
    public boolean isCanDelete() {
        return isCanDelete;
    }

    /**
     * 获取多选项集合
     *
     * @return Map<Long, Boolean>
     */
    public Map<Long, Boolean> getmCheckList() {
        // Returns the adapter's own map, not a copy, so changes made by the caller alter the
        // selection shown after the next refresh.
        return mCheckList;
    }

    /**
     * 全选
     */
    public void selectAllTasks() {
        for (DownloadLessonInfo info : mDataSource) {
            Lesson lesson = info.getLesson();
            if (lesson == null)
                continue;
            // Keeps room ids that are already checked and skips rows with no lesson, which
            // therefore can never be selected.
            if (!mCheckList.containsKey(lesson.getRoomId()))
                mCheckList.put(lesson.getRoomId(), true);
        }
        notifyDataSetChanged();
    }

    /**
     * 删除已选中项
     */
    public void deleteCheckedTasks() {
        ArrayList<DownloadLessonInfo> list = new ArrayList<>();
        for (DownloadLessonInfo info : mDataSource) {
            // Like selectAllTasks, this skips a null lesson.
            if (info.getLesson() != null && mCheckList.containsKey(info.getLesson().getRoomId())) {
                list.add(info);
            }
        }
        // The whole selection is cleared once the rows are collected, including ids that matched
        // no row.
        mCheckList.clear();
        mDataSource.removeAll(list);
        notifyDataSetChanged();
    }

    /**
     * Download Lesson ViewHolder
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ItemDownloadLessonBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        /**
         * 绑定视图
         */
        public void bind(DownloadLessonInfo info) {
            binding.setClick(this);
            final Lesson lesson = info.getLesson();
            binding.tvDownloadManageTitle.setText(lesson == null ? "" : lesson.getTitle());
            binding.tvDownloadManageFinishSize.setText(CommonUtils.getFileSize(info.getDownloadSize()));

            // The watch record is looked up by room id and the current user id from
            // SharedCacheUtils; a row without a lesson gets none.
            ReplayRecord replayRecord = lesson == null ? null : replayRecordHelper.getReplayRecordById(lesson.getRoomId(), SharedCacheUtils.getInstance(context).getUserId());
            String viewProgress;
            // A zero total time would divide by zero, so such a row shows 0%.
            if (info.getTotalTime() == 0)
                viewProgress = "已观看0%";
            else {
                // Float ratio times 100, truncated by the int cast, e.g. 100 of 300 gives 33.33
                // and shows 已观看33%; a missing record counts as 0.
                viewProgress = "已观看" + (int) ((replayRecord == null ? 0.0f : 1.0f * replayRecord.getProgressTime() / info.getTotalTime()) * 100) + "%";
            }
            binding.tvDownloadManageViewProgress.setText(viewProgress);

            // The previous listener is detached before the checked state is set, so rebinding does
            // not fire the previous item's listener with this item's state.
            binding.cbDownloadManage.setOnCheckedChangeListener(null);
            // Rows without a lesson always show unchecked.
            binding.cbDownloadManage.setChecked(lesson != null && mCheckList.containsKey(lesson.getRoomId()));
            if (isCanDelete) {
                binding.cbDownloadManage.setVisibility(View.VISIBLE);
            } else {
                binding.cbDownloadManage.setVisibility(View.GONE);
            }

            binding.cbDownloadManage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (lesson == null)
                        return;
                    // The map changes only when it disagrees with the new state, so a room id is
                    // never added twice or removed when absent.
                    boolean isChecked2 = mCheckList.containsKey(lesson.getRoomId());
                    if (isChecked) {
                        if (!isChecked2)
                            mCheckList.put(lesson.getRoomId(), true);
                    } else {
                        if (isChecked2)
                            mCheckList.remove(lesson.getRoomId());
                    }
                    //通知
                    RxBus.getInstance().post(new DownloadLessonCheck());
                }
            });
        }

        /**
         * 单击
         *
         * @param v item view
         */
        public void click(View v) {
            if (isCanDelete()) {
                // Flipping the box runs the listener set in bind, which updates mCheckList and
                // posts the event.
                binding.cbDownloadManage.setChecked(!binding.cbDownloadManage.isChecked());
            } else if (null != mItemClickListener) {
                // The item is read at the holder's current layout position.
                mItemClickListener.onItemClick(v, mDataSource.get(getLayoutPosition()));
            }
        }
    }
}
