/*
 * Lists downloaded lessons in a RecyclerView and tracks which ones are checked for deletion. Each
 * DownloadLessonInfo can carry a Lesson, keyed in the selection by room id, an ALesson, keyed by
 * live id, or both. The selectedMap holds only checked keys, always with the value true. Each
 * method that changes the rows or the selection edits the internal list or map and calls
 * notifySelectionChanged, which posts the operate state and a DownloadManagerSelectNum count on
 * RxBus, then redraws every row. Check boxes show only in select mode, and toggling one updates
 * the map and posts a DownloadTaskCheck.
 */
package com.telveria.ykt.ui.download.downloadedLesson;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.telveria.db.entity.ALesson;
import com.telveria.db.entity.Lesson;
import com.telveria.db.entity.ReplayRecord;
import com.telveria.db.helper.ReplayRecordHelper;
import com.telveria.ykt.ItemDownloadManageLessonBinding;
import com.telveria.ykt.R;
import com.telveria.ykt.framework.event.RxBus;
import com.telveria.ykt.framework.utils.DensityUtils;
import com.telveria.ykt.framework.utils.SharedCacheUtils;
import com.telveria.ykt.network.entity.DownloadLessonInfo;
import com.telveria.ykt.network.entity.DownloadManagerOperateState;
import com.telveria.ykt.network.entity.DownloadManagerSelectNum;
import com.telveria.ykt.network.entity.DownloadTaskCheck;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DownloadLessonAdapter extends RecyclerView.Adapter<DownloadLessonAdapter.ViewHolder> {
    private Context context;
    private List<DownloadLessonInfo> lessons;
    private LayoutInflater inflater;
    private ReplayRecordHelper replayHelper;
    /**
     * Presence of a key means checked, so containsKey is the checked test and size is the selected
     * count; room ids and live ids share this one map.
     */
    private Map<Long, Boolean> selectedMap;
    private boolean selectMode;
    private OnItemClickListener itemClickListener;

    public DownloadLessonAdapter(Context context, List<DownloadLessonInfo> lessons) {
        this.context = context;
        // The caller's list is copied into a new list, so later changes to it don't reach the
        // adapter; a null list gives an empty adapter.
        this.lessons = new ArrayList<>();
        this.inflater = LayoutInflater.from(context);
        this.replayHelper = new ReplayRecordHelper();
        this.selectedMap = new HashMap<>();
        if (lessons != null) {
            this.lessons.addAll(lessons);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(
                inflater.inflate(R.layout.item_download_manage_lesson, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.bind(lessons.get(position));
    }

    @Override
    public int getItemCount() {
        return lessons.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, DownloadLessonInfo lessonInfo);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setLessons(List<DownloadLessonInfo> lessons) {
        // A null list is ignored and the current rows stay; an empty list clears the rows and
        // makes notifySelectionChanged post UN_CLICK. The selection map is left as it is, so ids
        // still present stay checked.
        if (lessons == null) {
            return;
        }
        this.lessons.clear();
        this.lessons.addAll(lessons);
        notifySelectionChanged();
        notifyDataSetChanged();
    }

    public void clearSelection() {
        selectedMap.clear();
        notifySelectionChanged();
        notifyDataSetChanged();
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        notifySelectionChanged();
        notifyDataSetChanged();
    }

    public Map<Long, Boolean> getSelectedMap() {
        return selectedMap;
    }

    public boolean isSelectMode() {
        return selectMode;
    }

    public void selectAll() {
        // Adds the room id and live id of every row and leaves keys already present alone: with
        // room ids 5 and 7 and 5 already checked, the map ends as {5, 7} and the posted count is
        // (2, 2).
        for (DownloadLessonInfo info : lessons) {
            Lesson lesson = info.getLesson();
            if (lesson != null) {
                if (!selectedMap.containsKey(lesson.getRoomId())) {
                    selectedMap.put(lesson.getRoomId(), true);
                }
            }
            ALesson aLesson = info.getALesson();
            if (aLesson != null) {
                if (!selectedMap.containsKey(aLesson.getLiveId())) {
                    selectedMap.put(aLesson.getLiveId(), true);
                }
            }
        }
        notifySelectionChanged();
        notifyDataSetChanged();
    }

    public void removeSelected(Map<Long, Boolean> selectedMap) {
        // A row is removed when its room id or live id is in the given map: with room ids 1, 2 and
        // 3 and a map of {2}, rows 1 and 3 stay and the posted count is (2, 0).
        List<DownloadLessonInfo> toRemove = new ArrayList<>();
        for (DownloadLessonInfo info : lessons) {
            if (info.getLesson() != null) {
                if (selectedMap.containsKey(info.getLesson().getRoomId())) {
                    toRemove.add(info);
                    this.selectedMap.remove(info.getLesson().getRoomId());
                }
            }
            if (info.getALesson() != null) {
                if (selectedMap.containsKey(info.getALesson().getLiveId())) {
                    toRemove.add(info);
                    this.selectedMap.remove(info.getALesson().getLiveId());
                }
            }
        }
        // Empties the whole internal selection, including keys the given map did not hold.
        this.selectedMap.clear();
        this.lessons.removeAll(toRemove);
        notifySelectionChanged();
        notifyDataSetChanged();
    }

    public DownloadLessonInfo getLesson(int position) {
        // Positions outside the list return null instead of throwing.
        if (position >= 0 && position < lessons.size()) {
            return this.lessons.get(position);
        }
        return null;
    }

    public void notifySelectionChanged() {
        // An empty list posts UN_CLICK whatever the mode; otherwise the posted state follows
        // selectMode.
        if (lessons.isEmpty()) {
            RxBus.getInstance().post(DownloadManagerOperateState.UN_CLICK);
        } else {
            RxBus.getInstance().post(selectMode ? DownloadManagerOperateState.ENABLE : DownloadManagerOperateState.DISABLE);
        }
        // Posts total rows and checked keys, so 4 rows with 1 checked posts (4, 1).
        RxBus.getInstance().post(new DownloadManagerSelectNum(lessons.size(), selectedMap.size()));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ItemDownloadManageLessonBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            // DataBindingUtil.bind attaches the generated binding to the row layout that
            // onCreateViewHolder inflated.
            this.binding = DataBindingUtil.bind(itemView);
        }

        public void bind(DownloadLessonInfo info) {
            // Set on every bind so the layout's expressions can reach this adapter.
            binding.setLessonAdapter(DownloadLessonAdapter.this);

            Lesson lesson = info.getLesson();
            if (lesson != null) {
                binding.subtitleText.setText(lesson == null ? "" : lesson.getTitle());
                binding.titleText.setText(DensityUtils.formatFileSize(info.getDownloadSize()));

                ReplayRecord replayRecord = replayHelper.getReplayRecordById(
                        lesson.getRoomId(), SharedCacheUtils.getInstance(context).getUserId());
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append("已观看");

                String progressStr;
                // A total time of zero shows 0% and so avoids dividing by zero. Otherwise the
                // saved replay position is divided by the total time and the int cast drops the
                // fraction: 45 of 60 gives 75%, and no saved record gives 0%.
                if (info.getTotalTime() == 0) {
                    progressStr = "0%";
                } else {
                    progressStr = (int) (100f * (replayRecord == null ? 0f :
                            (float) replayRecord.getProgressTime() / info.getTotalTime())) + "%";
                }
                SpannableString ss = new SpannableString(progressStr);
                ForegroundColorSpan span = new ForegroundColorSpan(
                        context.getResources().getColor(R.color.common_blue));
                // Colours only the percentage, not the prefix appended before it.
                ss.setSpan(span, 0, progressStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                builder.append(ss);
                binding.countText.setText(builder);

                // detach the listener of the previously bound item before restoring the checked state
                binding.checkBox.setOnCheckedChangeListener(null);
                // Checked state comes from the map and not from the recycled view, so each row
                // shows its own item's state.
                binding.checkBox.setChecked(selectedMap.containsKey(lesson.getRoomId()));
                if (selectMode) {

                    binding.checkBox.setVisibility(View.VISIBLE);
                } else {
                    binding.checkBox.setVisibility(View.GONE);
                }

                binding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                        // The map changes only when the new state differs from it, so repeated
                        // events leave it as it is; the count and DownloadTaskCheck are posted
                        // either way.
                        boolean preChecked = selectedMap.containsKey(lesson.getRoomId());
                        if (checked) {
                            if (!preChecked) {
                                selectedMap.put(lesson.getRoomId(), true);
                            }
                        } else {
                            if (preChecked) {
                                selectedMap.remove(lesson.getRoomId());
                            }
                        }
                        notifySelectionChanged();

                        RxBus.getInstance().post(new DownloadTaskCheck());
                    }
                });
            }
            // For a row with both kinds this block runs second, so the ALesson's title, checked
            // state and listener replace the Lesson's.
            ALesson aLesson = info.getALesson();
            if (aLesson != null) {
                binding.subtitleText.setText(aLesson == null ? "" : aLesson.getTitle());
                binding.titleText.setText(DensityUtils.formatFileSize(info.getDownloadSize()));

                // detach the listener of the previously bound item before restoring the checked state
                binding.checkBox.setOnCheckedChangeListener(null);
                binding.checkBox.setChecked(selectedMap.containsKey(aLesson.getLiveId()));
                if (selectMode) {
                    binding.checkBox.setVisibility(View.VISIBLE);
                } else {
                    binding.checkBox.setVisibility(View.GONE);

                }
                binding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                        boolean preChecked = selectedMap.containsKey(aLesson.getLiveId());
                        if (checked) {
                            if (!preChecked) {
                                selectedMap.put(aLesson.getLiveId(), true);
                            }
                        } else {
                            if (preChecked) {
                                selectedMap.remove(aLesson.getLiveId());
                            }
                        }
                        notifySelectionChanged();
                        RxBus.getInstance().post(new DownloadTaskCheck());
                    }
                });
            }

            // Row clicks always go to the listener with the bound item, even in select mode; the
            // listener decides whether to toggle the box.
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(binding.getRoot(), info);
                    }
                }
            });
        }

        public void onItemClick(View view) {
            if (isSelectMode()) {
                // Toggling the box fires its change listener, which updates selectedMap and posts
                // the new count.
                binding.checkBox.setChecked(!binding.checkBox.isChecked());
            } else {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(view, lessons.get(getLayoutPosition()));
                }
            }
        }
    }
}
