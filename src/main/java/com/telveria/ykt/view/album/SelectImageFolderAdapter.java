/*
 * Lists image folders in a RecyclerView, one bound row per folder, showing the folder's cover
 * image loaded through Glide and its image count. Each row's holder is the click listener for its
 * whole item view and reports that view and the folder at its position to the OnItemClickListener.
 * Ids come from each folder's hashCode, with stable ids turned on. updateSource swaps in a new
 * list only when it holds at least one folder.
 */
package com.telveria.ykt.view.album;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telveria.ykt.R;
import com.telveria.ykt.databinding.ListitemImageFolderBinding;
import com.telveria.ykt.framework.glide.GlideApp;
import com.telveria.ykt.framework.image.ImageFolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片文件夹适配器
 */
public class SelectImageFolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ImageFolder> mDataSource;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private OnItemClickListener onItemClickListener;

    public SelectImageFolderAdapter(Context context, List<ImageFolder> data) {
        mContext = context;
        mDataSource = new ArrayList<>();
        if(data!=null){
            mDataSource.addAll(data);
        }
        mLayoutInflater = LayoutInflater.from(mContext);
        // With stable ids on, getItemId must return the same id for the same folder; it uses
        // hashCode, so ids stay steady only while that value does.
        setHasStableIds(true);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only one row layout is used, so the view type is ignored.
        return new ImageFolderHolder(mLayoutInflater.inflate(R.layout.listitem_image_folder, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageFolderHolder viewHolder = (ImageFolderHolder) holder;
        viewHolder.bind(mDataSource.get(position));
    }

    @Override
    public int getItemCount() {
        return mDataSource.size();
    }

    @Override
    public long getItemId(int position) {
        return mDataSource.get(position).hashCode();
    }

    /**
     * A null or empty source is ignored and the old folders stay, so this method cannot clear the
     * list.
     */
    public void updateSource(List<ImageFolder> source){
        if(source!=null&&source.size()>0){
            mDataSource.clear();
            mDataSource.addAll(source);
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void onClick(View view, ImageFolder ImageFolder);
    }

    public class ImageFolderHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private ListitemImageFolderBinding binding;

        public ImageFolderHolder(View itemView) {
            super(itemView);
            // Attaches the generated binding to the inflated row; the holder then listens for
            // clicks on the whole row.
            binding = DataBindingUtil.bind(itemView);
            itemView.setOnClickListener(this);
        }


        public void bind(ImageFolder ImageFolder){
            binding.setEntity(ImageFolder);
            GlideApp
                    .with(mContext).load("file://" + ImageFolder.getFrontCover())
                    .placeholder(R.mipmap.image_loading)
                    .error(R.mipmap.image_loading)
                    .into(binding.ivFrontCover);
            // The count is wrapped in parentheses, so a folder of 12 images shows "(12)".
            binding.tvCount.setText("("+ImageFolder.getImageCount()+")");
        }

        @Override
        public void onClick(View view) {
            if(onItemClickListener!=null){
                // Looks up the folder by the holder's current position at click time, not the one
                // it had when bound.
                onItemClickListener.onClick(itemView,mDataSource.get(getPosition()));
            }
        }
    }


}
