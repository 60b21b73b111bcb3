/*
 * Feeds a RecyclerView list of chapter files, showing each entry as either a material row or an
 * analysis row, chosen per position from the item's file type. getItemViewType decides which
 * holder onCreateViewHolder inflates and which bind onBindViewHolder calls. Both holders report
 * clicks through the one shared OnItemClickListener. The rows shown come from the base adapter's
 * data list, which submitChapterFiles fills. updateChapterFiles keeps a separate list and an
 * id-to-index map that indexOfFileId reads, and the two are not kept in step, so indexOfFileId
 * matches the visible rows only if callers pass the same list to both.
 */
package com.telveria.ykt.study.ui.material;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telveria.ykt.base.utils.CommonUtils;
import com.telveria.ykt.framework.widget.recycler.LoadMoreSwipeRefreshLayout;
import com.telveria.ykt.study.R;
import com.telveria.ykt.study.data.bean.ChapterFileInfo;
import com.telveria.ykt.study.databinding.StudyItemLessonAnalysisBinding;
import com.telveria.ykt.study.databinding.StudyItemLessonMaterialBinding;

import java.util.HashMap;
import java.util.List;

//    课程资料
public class LessonMaterialAdapter extends LoadMoreSwipeRefreshLayout.Adapter<ChapterFileInfo, RecyclerView.ViewHolder> {

    /**
     * Returned by getItemViewType for every file type other than the exact string "analysis".
     */
    private static final int VIEW_TYPE_MATERIAL = 1;

    private static final int VIEW_TYPE_ANALYSIS = 2;

    //    课程资料列表
    private List<ChapterFileInfo> chapterFiles;

    //    id和索引的对应
    private HashMap<Long, Integer> positionMap;

    /**
     * Shared by both holders and read at click time, so setting it after rows are bound still
     * takes effect.
     */
    private OnItemClickListener itemClickListener;

    /**
     * chapterFiles and positionMap are not set here and stay null until updateChapterFiles or
     * setChapterFiles runs.
     */
    public LessonMaterialAdapter(Context context, List<ChapterFileInfo> request) {
        super(context, request);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case VIEW_TYPE_MATERIAL: {
//                  资料
                viewHolder = new ViewHolder(getInflater().inflate(R.layout.study_item_lesson_material, parent, false));
                break;
            }
            case VIEW_TYPE_ANALYSIS: {
//                  解析
                viewHolder = new AnalysisHolder(getInflater().inflate(R.layout.study_item_lesson_analysis, parent, false));
                break;
            }
            // Falls back to the material layout for any view type this switch does not name.
            default: {
                viewHolder = new ViewHolder(getInflater().inflate(R.layout.study_item_lesson_material, parent, false));
                break;
            }
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        // The casts below rely on the holder having been created for the same view type that
        // getItemViewType reports for this position.
        switch (getItemViewType(position)) {
            case VIEW_TYPE_MATERIAL: {
//                  资料
                ViewHolder viewHolder = (ViewHolder) vh;
                viewHolder.bind(getDataList().get(position));
                break;
            }
            case VIEW_TYPE_ANALYSIS: {
//                  解析
                AnalysisHolder viewHolder = (AnalysisHolder) vh;
                viewHolder.bind(getDataList().get(position));
                break;
            }
            default: {
                ViewHolder viewHolder = (ViewHolder) vh;
                viewHolder.bind(getDataList().get(position));
                break;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The match is exact and case-sensitive, unlike the lowercased switch in ViewHolder.bind,
        // and getFileType() must not return null here.
        return getDataList().get(position).getFileType().equals("analysis") ? VIEW_TYPE_ANALYSIS : VIEW_TYPE_MATERIAL;
    }

    public void updateChapterFiles(List<ChapterFileInfo> materialList) {
        // A null list is ignored, leaving the previous list and map in place.
        if (materialList == null) {
            return;
        }

        this.chapterFiles = materialList;
        positionMap = new HashMap<>();
        // Rebuilds the map from scratch. Null entries are skipped but still take up an index, and
        // a repeated id keeps its last index: ids [7, null, 9, 7] give {7→3, 9→2}.
        for (int i = 0; i < materialList.size(); i++) {

            ChapterFileInfo item = materialList.get(i);
            if (item == null) {
                continue;
            }

            positionMap.put(item.getId(), i);
        }
    }

    /**
     * Returns 0 both before updateChapterFiles has run and for an unknown id, so the result cannot
     * tell a miss from the first row.
     */
    public int indexOfFileId(long fileId) {
        if (positionMap == null) {
            return 0;
        }

        Integer index = positionMap.get(fileId);
        return index != null ? index : 0;
    }

    /**
     * Shows the given files in place of the current ones.
     */
    public void submitChapterFiles(List<ChapterFileInfo> files) {
        // Clears and refills the list the adapter renders, then redraws every row. chapterFiles
        // and positionMap are left untouched.
        getDataList().clear();
        getDataList().addAll(files);
        notifyDataSetChanged();
    }

    public List<ChapterFileInfo> getChapterFiles() {
        return chapterFiles;
    }

    /**
     * Replaces chapterFiles without rebuilding positionMap, so indexOfFileId keeps answering for
     * the previous list.
     */
    public void setChapterFiles(List<ChapterFileInfo> chapterFiles) {
        this.chapterFiles = chapterFiles;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {

        void onItemClick(View v, ChapterFileInfo file);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private StudyItemLessonMaterialBinding binding;

        /**
         * 初始化数据
         *
         * @param itemView view
         */
        public ViewHolder(View itemView) {
            super(itemView);
            binding = StudyItemLessonMaterialBinding.bind(itemView);
        }

        /**
         * 课程资料数据绑定
         */
        public void bind(ChapterFileInfo item) {
//                  文件类型
            switch (item.getFileType().toLowerCase()) {
                case "mp3": {
                    binding.materialTypeIcon.setImageResource(R.drawable.study_ic_course_file_mp3);
                    break;
                }
                case "jpg":
                case "jpeg": {
                    binding.materialTypeIcon.setImageResource(R.drawable.study_ic_course_file_jpg);
                    break;
                }
                case "png": {
                    binding.materialTypeIcon.setImageResource(R.drawable.study_ic_course_file_png);
                    break;
                }
                case "ppt":
                case "pptx": {
                    binding.materialTypeIcon.setImageResource(R.drawable.study_ic_course_file_ppt);
                    break;
                }
                case "pdf": {
                    binding.materialTypeIcon.setImageResource(R.drawable.study_ic_course_file_pdf);
                    break;
                }
                default: {
                    // Clears the icon so a recycled row does not keep the previous file's image.
                    binding.materialTypeIcon.setImageDrawable(null);
                    break;
                }
            }

//             文件名称
            binding.fileNameText.setText(item.getFileName());
//             文件大小
            binding.fileSizeText.setText("大小：" + CommonUtils.formatFileSize(item.getFileSize()));

            // A new listener is set on each bind. It looks the item up by getLayoutPosition() when
            // clicked rather than capturing item, so it reports whatever file is at that position
            // at that moment.
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, getDataList().get(getLayoutPosition()));
                    }
                }
            });
        }
    }

    public class AnalysisHolder extends RecyclerView.ViewHolder {

        private StudyItemLessonAnalysisBinding binding;

        /**
         * 解析数据
         *
         * @param itemView view
         */
        public AnalysisHolder(View itemView) {
            super(itemView);
            binding = StudyItemLessonAnalysisBinding.bind(itemView);
        }

        /**
         * 课程解析数据绑定
         */
        public void bind(ChapterFileInfo item) {
            // Only the content area is clickable. The click resolves its file from the current
            // layout position.
            binding.contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, getDataList().get(getLayoutPosition()));
                    }
                }
            });
        }
    }
}
