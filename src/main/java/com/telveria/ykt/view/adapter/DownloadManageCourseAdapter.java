/*
 * Binds downloaded course rows showing name, chapter count, number of lessons downloaded and total
 * size, with a checkbox shown only in delete mode. Checked rows are recorded in mCheckList by
 * course id. Each row's checkbox listener, selectAllTasks, unSelectAllTasks and deleteCheckedTasks
 * change it, and a checkbox change on a row with a course posts DownloadCourseCheck on RxBus. In
 * delete mode a row click toggles its checkbox; otherwise, clicking a row that has a course opens
 * DownloadManageLessonActivity for that course id. The adapter works on its own list, which
 * updateSource replaces and addData extends; both ignore null.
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

import com.telveria.ykt.ItemDownloadManageCourseBinding;
import com.telveria.ykt.R;
import com.telveria.ykt.db.entity.Course;
import com.telveria.ykt.framework.bus.RxBus;
import com.telveria.ykt.framework.utils.CommonUtils;
import com.telveria.ykt.network.entity.DownloadCourseCheck;
import com.telveria.ykt.network.entity.DownloadCourseInfo;
import com.telveria.ykt.view.view.DownloadManageLessonActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * desc   : Download Controller Adapter
 */
public class DownloadManageCourseAdapter extends RecyclerView.Adapter<DownloadManageCourseAdapter.ViewHolder> {

    private Context context;

    private LayoutInflater inflater;

    /**
     * Adapter-owned ArrayList, filled from the caller's list by the constructor and by
     * updateSource.
     */
    private List<DownloadCourseInfo> mDataSource;

    /**
     * Course ids of checked rows; a key's presence means checked, and each value put is true.
     */
    private Map<Long, Boolean> mCheckList;

    private boolean isCanDelete;

    /**
     * 单击事件
     */
    public interface OnItemClickListener {

        void onItemClick(View view, DownloadCourseInfo info);

    }

    private OnItemClickListener mItemClickListener;


    /**
     * DownloadManageCourseAdapter 的构造方法
     *
     * @param context    activity
     * @param dataSource dataSource
     */
    public DownloadManageCourseAdapter(Context context, List<DownloadCourseInfo> dataSource) {
        this.context = context;
        this.mDataSource = new ArrayList<>();
        inflater = LayoutInflater.from(context);
        mCheckList = new HashMap<>();
        // A null list leaves the adapter empty.
        if (dataSource != null) {
            mDataSource.addAll(dataSource);
        }
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(inflater.inflate(R.layout.item_download_manage_course, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DownloadManageCourseAdapter.ViewHolder viewHolder, int i) {
        viewHolder.bind(mDataSource.get(i));
    }

    @Override
    public int getItemCount() {
        return mDataSource.size();
    }

    /**
     * 删除多选项
     */
    public void deleteCheckedTasks() {
        ArrayList<DownloadCourseInfo> list = new ArrayList<>();
        for (DownloadCourseInfo info : mDataSource) {
            // A DownloadCourseInfo with no course is skipped here, as in selectAllTasks and bind.
            if (info.getCourseInfo() != null && mCheckList.containsKey(info.getCourseInfo().getId())) {
                list.add(info);
            }
        }
        // After collecting, the whole selection is cleared, so no id stays checked once its row is
        // removed.
        mCheckList.clear();
        mDataSource.removeAll(list);
        notifyDataSetChanged();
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
    public void updateSource(List<DownloadCourseInfo> dataSource) {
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
    public void addData(List<DownloadCourseInfo> dataSource) {
        if (null == dataSource) {
            return;
        }
        mDataSource.addAll(dataSource);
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
     * 设置是否可以删除多选框
     *
     * @param b b
     */
    public void setCanDelete(boolean b) {
        isCanDelete = b;
        // Rebinding makes every row show or hide its checkbox.
        notifyDataSetChanged();
    }

    /**
     * 清空多选项
     */
    public void unSelectAllTasks() {
        mCheckList.clear();
        notifyDataSetChanged();
    }

    /**
     * 获取多选项
     *
     * @return mCheckList
     */
    public Map<Long, Boolean> getmCheckList() {
        // The live map, not a copy; callers read it to learn which courses are checked.
        return mCheckList;
    }

    /**
     * 全选
     */
    public void selectAllTasks() {
        for (DownloadCourseInfo courseInfo : mDataSource) {
            Course course = courseInfo.getCourseInfo();
            if (course == null)
                continue;
            // Existing entries are kept, and rows without a course are skipped, so they can never
            // be selected.
            if (!mCheckList.containsKey(course.getId())) {
                mCheckList.put(course.getId(), true);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Download Controller ViewHolder
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ItemDownloadManageCourseBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        /**
         * 绑定视图
         */
        public void bind(DownloadCourseInfo info) {
            binding.setClick(this);
            final Course course = info.getCourseInfo();
            if (info != null) {
                if (course != null) {
                    binding.tvDownloadManageTitle.setText(course.getName());
                    // Chapter count shown as "/N节课", e.g. 12 chapters give "/12节课".
                    binding.tvDownloadManageTotal.setText("/" + course.getChapterNumber() + "节课");
                    // The old listener is cleared first, so restoring a recycled row's box
                    // does not notify with the previous row's course.
                    binding.cbDownloadManage.setOnCheckedChangeListener(null);
                    // Checked state comes from mCheckList, so a recycled row shows this course's
                    // selection.
                    binding.cbDownloadManage.setChecked(mCheckList.containsKey(course.getId()));
                }

                // Downloaded count and size are filled even when the course is null.
                binding.tvDownloadManageFinishNum.setText(String.valueOf(info.getDownloadNum()));
                binding.tvDownloadManageFinishSize.setText(CommonUtils.getFileSize(info.getDownloadSize()));

            }
            if (isCanDelete) {
                binding.cbDownloadManage.setVisibility(View.VISIBLE);
            } else {
                binding.cbDownloadManage.setVisibility(View.GONE);
            }

            binding.cbDownloadManage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // A row with no course ignores checkbox changes and posts nothing.
                    if (course != null) {
                        boolean isChecked2 = mCheckList.containsKey(course.getId());
                        if (isChecked) {
                            if (!isChecked2)
                                mCheckList.put(course.getId(), true);
                        } else {
                            if (isChecked2)
                                mCheckList.remove(course.getId());
                        }
                        //通知
                        RxBus.getInstance().post(new DownloadCourseCheck());
                    }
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
                // Toggling runs the listener set in bind, which updates mCheckList and posts
                // DownloadCourseCheck.
                binding.cbDownloadManage.setChecked(!binding.cbDownloadManage.isChecked());
            } else {
                // Outside delete mode, the course's lesson screen is started from the adapter's
                // context; rows without a course do nothing.
                DownloadCourseInfo info = mDataSource.get(getLayoutPosition());
                if (info != null) {
                    Course course = info.getCourseInfo();
                    if (course != null)
                        context.startActivity(DownloadManageLessonActivity.getIntent(context, course.getId()));
                }
            }
        }
    }
}
