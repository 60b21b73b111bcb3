/*
 * RecyclerView adapter that lists image folders. Each row is bound to its folder and shows a cover
 * image loaded from a local path and an image count. A row click reports the folder to an optional
 * listener. The adapter keeps its own copy of the folder list, and setFolders replaces that copy.
 */
package com.telveria.ykt.ui.album;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.telveria.ykt.R;
import com.telveria.ykt.databinding.ListitemImageFolderBinding;
import com.telveria.ykt.framework.gallery.ImageFolder;
import com.telveria.ykt.base.widget.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class SelectImageFolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<ImageFolder> folders;
    private OnFolderClickListener folderClickListener;
    private LayoutInflater inflater;

    public SelectImageFolderAdapter(Context context, List<ImageFolder> list) {
        this.context = context;
        // The caller's list is copied, so later changes to it do not reach the adapter. A null
        // list leaves the adapter empty.
        this.folders = new ArrayList<>();

        if (list != null) {
            this.folders.addAll(list);
        }

        inflater = LayoutInflater.from(context);

        // Stable ids come from getItemId, which uses each folder's hashCode, so two folders with
        // equal hashes share an id.
        setHasStableIds(true);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageFolderHolder(inflater.inflate(R.layout.listitem_image_folder,
                parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ImageFolderHolder) holder).bind(folders.get(position));
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    @Override
    public long getItemId(int position) {
        // The folder's int hashCode is widened to a long to serve as the id.
        return folders.get(position).hashCode();
    }

    public void setFolders(List<ImageFolder> data) {
        // Null or empty data is ignored without a refresh, so the list cannot be emptied through
        // this method.
        if (data == null || data.size() <= 0) return;

        folders.clear();
        folders.addAll(data);

        notifyDataSetChanged();
    }

    public void setOnFolderClickListener(OnFolderClickListener listener) {
        folderClickListener = listener;
    }

    public interface OnFolderClickListener {
        void onClick(View view, ImageFolder folder);
    }

    public class ImageFolderHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ListitemImageFolderBinding binding;

        public ImageFolderHolder(View itemView) {
            super(itemView);

            binding = DataBindingUtil.bind(itemView);

            itemView.setOnClickListener(this);
        }

        public void bind(ImageFolder folder) {
            binding.setImageFolder(folder);
            // The cover path is treated as a local file. image_loading is passed for both the
            // placeholder and the error image.
            ImageLoader.loadImage(context, "file://" + folder.getCoverPath(),
                    R.mipmap.image_loading, R.mipmap.image_loading, binding.frontCover);
            // A folder with 12 images shows "(12)".
            binding.countText.setText("(" + folder.getImageCount() + ")");
        }

        @Override
        public void onClick(View v) {
            if (folderClickListener != null) {
                // The folder is looked up at the holder's current position, and the row's root
                // view is passed as the clicked view.
                folderClickListener.onClick(itemView, folders.get(getPosition()));
            }
        }
    }
}
