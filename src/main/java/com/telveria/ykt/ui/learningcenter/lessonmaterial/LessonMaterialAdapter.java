/*
 * Binds a chapter's file list into two row kinds. Entries whose type is exactly "analysis" get the
 * analysis layout, and all others get the material layout with a type icon and size text.
 * Separately, updateFiles keeps the mp3 subset and an id-to-index map, which the activity reads
 * through getChapterFiles and indexOfFile to start the player at the tapped track. Both holders
 * forward taps to the single registered ItemClickListener, looking up the item in getData() by the
 * row's current position.
 */
package com.telveria.ykt.ui.learningcenter.lessonmaterial;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.telveria.ykt.ItemLessonAnalysisBinding;
import com.telveria.ykt.ItemLessonMaterialBinding;
import com.telveria.ykt.R;
import com.telveria.ykt.framework.utils.DensityUtils;
import com.telveria.ykt.framework.widget.recycler.LoadMoreSwipeRefreshLayout;
import com.telveria.ykt.network.entity.ChapterFileInfo;

import java.util.HashMap;
import java.util.List;

public class LessonMaterialAdapter extends LoadMoreSwipeRefreshLayout.Adapter<ChapterFileInfo, RecyclerView.ViewHolder> {
    private static final int VIEW_TYPE_MATERIAL = 1;
    private static final int VIEW_TYPE_ANALYSIS = 2;

    private ItemClickListener listener;
    /**
     * Keys are file ids, and values are positions within chapterFiles, not within the displayed
     * rows.
     */
    private HashMap<Long, Integer> fileIndexMap;
    /**
     * After updateFiles this holds the mp3 subset, not the displayed rows that getData() returns.
     */
    private List<ChapterFileInfo> chapterFiles;

    public LessonMaterialAdapter(Context context, List<ChapterFileInfo> files) {
        super(context, files);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than analysis gets the material row.
        switch (viewType){
            case VIEW_TYPE_ANALYSIS:
                return new AnalysisHolder(getInflater().inflate(R.layout.item_lesson_analysis, parent, false));
            case VIEW_TYPE_MATERIAL:
                return new ViewHolder(getInflater().inflate(R.layout.item_lesson_material, parent, false));
            default:
                return new ViewHolder(getInflater().inflate(R.layout.item_lesson_material, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        switch (type){
            case VIEW_TYPE_ANALYSIS:
                ((AnalysisHolder) holder).bind(getData().get(position));
                break;
            case VIEW_TYPE_MATERIAL:
                ((ViewHolder) holder).bind(getData().get(position));
                break;
            default:
                ((ViewHolder) holder).bind(getData().get(position));
                break;
        }

    }

    @Override
    public int getItemViewType(int position) {
        String fileType = getData().get(position).getFileType();
        return fileType.equals("analysis") ? VIEW_TYPE_ANALYSIS : VIEW_TYPE_MATERIAL;
    }

    // Keeps the mp3 list and maps each file id to its index in that list
    public void updateFiles(List<ChapterFileInfo> type_files){
        // A null list leaves the previous list and map in place.
        if (type_files == null) return;

        this.chapterFiles = type_files;
        fileIndexMap = new HashMap<>();
        // Null entries are skipped but still take up an index, and a repeated id keeps its last
        // index. For [A id 7, null, B id 9] the map becomes {7:0, 9:2}.
        for (int i = 0; i < type_files.size(); i++){
            ChapterFileInfo file = type_files.get(i);
            if (file != null){
                fileIndexMap.put(file.getId(), i);
            }
        }
    }

    /**
     * Returns 0 both before any updateFiles call and for an id not in the map, so the player then
     * starts at the first mp3.
     */
    public int indexOfFile(long id){
        if (fileIndexMap == null) return 0;
        Integer index = fileIndexMap.get(id);
        return  index != null ? index : 0;
    }

    public List<ChapterFileInfo> getChapterFiles(){
        return chapterFiles;
    }

    /**
     * Replaces the list without rebuilding fileIndexMap, so indexOfFile still reflects the last
     * updateFiles call.
     */
    public void setFiles(List<ChapterFileInfo> files) {
        this.chapterFiles = files;
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public interface ItemClickListener{
        void onItemClick(View v, ChapterFileInfo info);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private ItemLessonMaterialBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);

            binding = DataBindingUtil.bind(itemView);
        }

        public void bind(ChapterFileInfo info){
            binding.setFileInfo(info);
            binding.setViewHolder(this);

            // The type is lower-cased so that "PDF" and "pdf" get the same icon, and types outside
            // these cases set no icon in this method.
            switch (info.getFileType().toLowerCase()) {
                case "jpg":
                case "jpeg":
                    binding.typeImage.setImageResource(R.mipmap.course_image_jpg);
                    break;
                case "mp3":
                    binding.typeImage.setImageResource(R.mipmap.course_image_mp3);
                    break;
                case "pdf":
                    binding.typeImage.setImageResource(R.mipmap.course_image_pdf);
                    break;
                case "png":
                    binding.typeImage.setImageResource(R.mipmap.course_image_png);
                    break;
                case "ppt":
                case "pptx":
                    binding.typeImage.setImageResource(R.mipmap.course_image_ppt);
                    break;
            }

            binding.fileSizeText.setText("大小："+ DensityUtils.formatFileSize(info.getFileSize()));
        }

        /**
         * Looks up the item by the holder's current layout position in getData(), and does nothing
         * until a listener is set.
         */
        public void onItemClick(View v){
            if (listener != null) listener.onItemClick(v, getData().get(getLayoutPosition()));
        }
    }

    public class AnalysisHolder extends RecyclerView.ViewHolder{

        private ItemLessonAnalysisBinding binding;

        public AnalysisHolder(View itemView) {
            super(itemView);

            binding = DataBindingUtil.bind(itemView);
        }

        public void bind(ChapterFileInfo info){
            binding.setChapterFile(info);
            binding.setAnalysisHolder(this);
        }

        public void onItemClick(View v){
            if (listener != null) listener.onItemClick(v, getData().get(getLayoutPosition()));
        }
    }
}
