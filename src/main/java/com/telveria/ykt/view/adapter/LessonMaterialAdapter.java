/*
 * Lists a chapter's files (ChapterFileInfo) using two row kinds chosen by fileType. Entries whose
 * fileType is exactly "analysis" use item_lesson_analysis with AnalysisHolder. All others use
 * item_lesson_material, with an icon picked from the file extension and a size label. The data
 * list and inflater come from the Adapter nested in LoadMoreSwipeRefreshLayout. Both holders send
 * taps to the same listener with the item at their current layout position.
 */
package com.telveria.ykt.view.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.telveria.ykt.ItemLessonAnalysisBinding;
import com.telveria.ykt.ItemLessonMaterialBinding;
import com.telveria.ykt.R;
import com.telveria.ykt.framework.utils.CommonUtils;
import com.telveria.ykt.framework.widget.recycler.LoadMoreSwipeRefreshLayout;
import com.telveria.ykt.network.entity.ChapterFileInfo;

import java.util.List;

public class LessonMaterialAdapter extends LoadMoreSwipeRefreshLayout.Adapter<ChapterFileInfo, RecyclerView.ViewHolder> {
    /**
     * May stay null; each holder's click then does nothing.
     */
    private OnItemClickListener mItemClickListener;

    /**
     * These two values are returned by getItemViewType and switched on in both onCreateViewHolder
     * and onBindViewHolder, so all three places must change together.
     */
    private static final int TYPE_ITEM_FILE = 1;
    private static final int TYPE_ITEM_ANALYSIS = 2;

    public LessonMaterialAdapter(Context context, List<ChapterFileInfo> dataSource) {
        super(context, dataSource);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_ITEM_FILE:
                return new ViewHolder(getInflater().inflate(R.layout.item_lesson_material, parent, false));
            case TYPE_ITEM_ANALYSIS:
                return new AnalysisHolder(getInflater().inflate(R.layout.item_lesson_analysis, parent, false));
            default:
                return new ViewHolder(getInflater().inflate(R.layout.item_lesson_material, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the data, so the cast matches the holder created for that
        // same fileType.
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_ITEM_FILE:
                ((ViewHolder) holder).bind(getDataSource().get(position));
                break;
            case TYPE_ITEM_ANALYSIS:
                ((AnalysisHolder) holder).bind(getDataSource().get(position));
                break;
            default:
                ((ViewHolder) holder).bind(getDataSource().get(position));
                break;
        }
    }

    @Override
    public int getItemViewType(int position)   //根据position返回viewtype的值
    {
        // getFileType must not be null here, since equals is called on it. The comparison is
        // case-sensitive: "analysis" gives type 2, while "Analysis" gives type 1.
        ChapterFileInfo data = getDataSource().get(position);
        if (data.getFileType().equals("analysis")) {
            return TYPE_ITEM_ANALYSIS;
        } else {
            return TYPE_ITEM_FILE;
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, ChapterFileInfo entity);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ItemLessonMaterialBinding binding;

        public ViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }

        public void bind(ChapterFileInfo entity) {
            binding.setEntity(entity);
            binding.setClick(this);

            // The extension is lower-cased before matching, so "PDF" and "pdf" get the same icon.
            // This differs from the exact "analysis" check in getItemViewType.
            switch (entity.getFileType().toLowerCase()) {
                case "pdf":
                    binding.ivLessonMaterialType.setImageResource(R.mipmap.course_image_pdf);
                    break;
                case "jpeg":
                case "jpg":
                    binding.ivLessonMaterialType.setImageResource(R.mipmap.course_image_jpg);
                    break;
                case "png":
                    binding.ivLessonMaterialType.setImageResource(R.mipmap.course_image_png);
                    break;
                case "ppt":
                case "pptx":
                    binding.ivLessonMaterialType.setImageResource(R.mipmap.course_image_ppt);
                    // Any other extension leaves the image view untouched on this bind, so it
                    // keeps whatever image it already shows.
                    break;
            }

            // The label is "大小：" (size) followed by the text CommonUtils.getFileSize returns for
            // the entity's size.
            binding.tvFileSize.setText("大小：" + CommonUtils.getFileSize(entity.getFileSize()));
        }

        public void click(View view) {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(view, getDataSource().get(getLayoutPosition()));
            }
        }
    }

    /**
     * Holder for "analysis" rows; its layout gets the entity and this holder as its click
     * variable, and no icon or size label is set.
     */
    public class AnalysisHolder extends RecyclerView.ViewHolder {
        private ItemLessonAnalysisBinding binding;

        public AnalysisHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }

        public void bind(ChapterFileInfo entity) {
            binding.setEntity(entity);
            binding.setClick(this);
        }

        public void click(View view) {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(view, getDataSource().get(getLayoutPosition()));
            }
        }
    }
}
