/*
 * RecyclerView adapter for downloaded courses that keeps its own list copy and a map of checked
 * course ids. The fragment drives it through replace, add, remove, select-all and clear calls.
 * Apart from early returns on null or empty input, each of these ends in notifyDataSetChanged and
 * updateToolbar; updateToolbar posts a toolbar state and a total/checked count on RxBus.
 * ViewHolder reads editMode and checkedMap and writes checkedMap back when a checkbox changes.
 * Because checks are keyed by Course id, rows without a Course can never be checked, selected or
 * removed.
 */
package com.telveria.ykt.ui.download.downloaded;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.telveria.db.entity.Course;
import com.telveria.ykt.ItemDownloadManageCourseBinding;
import com.telveria.ykt.R;
import com.telveria.ykt.framework.event.RxBus;
import com.telveria.ykt.framework.utils.DensityUtils;
import com.telveria.ykt.network.entity.DownloadCourseCheck;
import com.telveria.ykt.network.entity.DownloadCourseInfo;
import com.telveria.ykt.network.entity.DownloadManagerOperateState;
import com.telveria.ykt.network.entity.DownloadManagerSelectNum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DownloadedAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * The constructor and replaceCourses copy the caller's elements into this list, so later
     * changes to the caller's list are not seen here.
     */
    private List<DownloadCourseInfo> courses;
    private boolean editMode;
    /**
     * Only key presence means checked; every value stored is true.
     */
    private Map<Long, Boolean> checkedMap;

    private OnItemClickListener itemClickListener;

    public DownloadedAdapter(Context context, List<DownloadCourseInfo> courses) {
        this.context = context;
        this.courses = new ArrayList<>();
        this.inflater = LayoutInflater.from(this.context);
        this.checkedMap = new HashMap<>(); // 班级id : 选中状态
        if (courses != null) {
            this.courses.addAll(courses);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((ViewHolder) holder, position);
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_download_manage_course, parent, false);
        return new ViewHolder(v);
    }

    public void bindHolder(ViewHolder holder, int position) {
        holder.bind(courses.get(position));
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

    /**
     * Removes each row whose Course id is a key of map, whatever its value, and drops those ids
     * from checkedMap. editMode is reset directly, without setEditMode, so updateToolbar then
     * posts DISABLE, or UN_CLICK when nothing is left, along with the new counts.
     */
    public void removeCourses(Map<Long, Boolean> map) {
        List<DownloadCourseInfo> remove = new ArrayList<>();
        // 采用新循环集合的方式删除对应班级Id课程
        // for循环使用迭代器删除，会触发ConcurrentModificationException异常
        for (DownloadCourseInfo courseInfo : courses) {
            Course course = courseInfo.getCourseInfo();
            if (course != null && map.containsKey(course.getId())) {
                remove.add(courseInfo);
                checkedMap.remove(course.getId());
            }
        }
        courses.removeAll(remove);
        editMode = false;
        updateToolbar();
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void replaceCourses(List<DownloadCourseInfo> courseInfos) {
        if (courseInfos == null) {
            return;
        }
        this.courses.clear();
        this.courses.addAll(courseInfos);
        this.checkedMap.clear();
        updateToolbar();
        notifyDataSetChanged();
    }

    public void addCourses(List<DownloadCourseInfo> courses) {
        // Null or empty input returns before any notification or toolbar post.
        if (courses == null || courses.size() == 0)
            return;
        this.courses.addAll(courses);
        // After addAll the list holds old plus new rows, so this is false only when the adapter
        // was empty before. Example: old [A(id 1), B(id 2)] plus new [C(id 2)] gives [A, B, C];
        // the sublist covers [A, B], B shares id 2 with C and is removed, leaving [A, C].
        if(courses.size() < this.courses.size()){
            // 删除与新数据班级Id相同的旧数据，保留新加入的数据
            Iterator<DownloadCourseInfo> iterator =
                    this.courses.subList(0, this.courses.size() - courses.size()).iterator();
            // Removing through the sublist's iterator shrinks the backing list without a
            // ConcurrentModificationException. Newly added rows lie past the sublist and are never
            // removed, and checkedMap is left unchanged.
            while (iterator.hasNext()) {
                DownloadCourseInfo downloadCourseInfo = iterator.next();
                for(DownloadCourseInfo data : courses){
                    if(data.getCourseInfo() != null && downloadCourseInfo.getCourseInfo() != null
                            && data.getCourseInfo().getId().equals(downloadCourseInfo.getCourseInfo().getId())){
                        iterator.remove();
                        break;
                    }
                }
            }
        }
        updateToolbar();
        notifyDataSetChanged();
    }

    public boolean getEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // This posts the state directly, even for an empty list, where updateToolbar would post
        // UN_CLICK instead; no count is posted here.
        RxBus.getDefault().post(this.editMode ?
                DownloadManagerOperateState.ENABLE : DownloadManagerOperateState.DISABLE);
        notifyDataSetChanged();
    }

    public void clearChecked() {
        this.checkedMap.clear();
        updateToolbar();
        notifyDataSetChanged();
    }

    /**
     * Returns the live map, not a copy; DownloadedFragment hands this same object to the view
     * model.
     */
    public Map<Long, Boolean> getCheckedMap() {
        return this.checkedMap;
    }

    /**
     * Clearing first means ids of rows that are no longer listed do not stay checked.
     */
    public void selectAll() {
        this.checkedMap.clear();
        for (DownloadCourseInfo downloadCourseInfo : this.courses) {
            Course course = downloadCourseInfo.getCourseInfo();
            if (course != null) {
                this.checkedMap.put(course.getId(), true);
            }
        }
        updateToolbar();
        notifyDataSetChanged();
    }

    public void clearCourses() {
        this.courses.clear();
        this.checkedMap.clear();
        updateToolbar();
        notifyDataSetChanged();
    }

    public void updateToolbar() {
        // An empty list takes priority: UN_CLICK is posted whatever editMode is.
        if(this.courses.isEmpty()){
            RxBus.getDefault().post(DownloadManagerOperateState.UN_CLICK);
        }else {
            RxBus.getDefault().post(this.editMode ?
                    DownloadManagerOperateState.ENABLE : DownloadManagerOperateState.DISABLE);
        }
        // Example: 5 rows with 2 checked posts counts (5, 2).
        RxBus.getDefault().post(new DownloadManagerSelectNum(this.courses.size(),
                this.checkedMap.size()));
    }

    public DownloadCourseInfo getCourse(int position) {
        return this.courses.get(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ItemDownloadManageCourseBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        public void bind(DownloadCourseInfo courseInfo) {
            // Exposes the adapter to the row layout's binding expressions.
            binding.setAdapter(DownloadedAdapter.this);
            // The recycled holder's old listener is detached before setChecked; otherwise
            // restoring the box for this row would fire it and change checkedMap for the
            // previously bound course.
            binding.checkBox.setOnCheckedChangeListener(null);
            Course course = courseInfo.getCourseInfo();
            if (courseInfo != null) {
                if (course != null) {
                    binding.title.setText(course.getName());
                    // Example: a chapter count of 12 shows "/12节课".
                    binding.total.setText("/" + course.getChapterNumber() + "节课");
                    binding.checkBox.setChecked(
                            checkedMap.containsKey(course.getId()));
                }
                binding.finishNum.setText(String.valueOf(courseInfo.getDownloadNum()));
                binding.finishSize.setText(DensityUtils.formatSize(courseInfo.getDownloadSize()));
            }

            if (editMode) {
                binding.checkBox.setVisibility(View.VISIBLE);
            } else {
                binding.checkBox.setVisibility(View.GONE);
            }

            // The listener captures the course of this bind. The containment checks keep duplicate
            // add or remove calls harmless, and each change posts a DownloadCourseCheck plus fresh
            // counts.
            binding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (course != null) {
                        boolean contains = checkedMap.containsKey(course.getId());
                        if (isChecked) {
                            if (!contains) {
                                checkedMap.put(course.getId(), true);
                            }
                        } else {
                            if (contains) {
                                checkedMap.remove(course.getId());
                            }
                        }
                        //通知课程选中状态变化
                        RxBus.getDefault().post(new DownloadCourseCheck());
                        updateToolbar();
                    }
                }
            });

            // Hands the row root to the fragment's listener, which in edit mode toggles a checkbox
            // instead of opening the course.
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(binding.getRoot(), courseInfo);
                    }
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, DownloadCourseInfo downloadCourseInfo);
    }

}
