/*
 * Backs a grid of gallery images, reusing inflated cells through a ViewHolder kept in each cell's
 * tag. Each cell shows its image loaded from the file path and a check box that mirrors the
 * image's selected flag; tapping the box writes the new state back to the image and then calls the
 * registered listener. Selection lives on the GalleryImage objects themselves, and getImages
 * returns the very list the adapter was given.
 */
package com.telveria.ykt.ui.album;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.telveria.ykt.R;
import com.telveria.ykt.base.widget.image.ImageLoader;
import com.telveria.ykt.framework.gallery.GalleryImage;

import java.util.ArrayList;
import java.util.List;

/**
 * The grid of one folder's images; each cell's check box selects its image and reports it.
 */
public class ImageAdapter extends android.widget.BaseAdapter {

    public interface OnImageClickListener {
        void onImageClick(GalleryImage image);
    }

    private final Context context;
    private final List<GalleryImage> images;
    private OnImageClickListener listener;

    public ImageAdapter(Context context, List<GalleryImage> images) {
        this.context = context;
        // A null list becomes an empty one, so getCount returns 0.
        this.images = images == null ? new ArrayList<>() : images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public GalleryImage getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are grid positions, not image identities.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflation and view lookups happen only for a new cell; a recycled cell reuses the holder
        // from its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listitem_gallery_image, parent, false);
            holder = new ViewHolder();
            holder.image = convertView.findViewById(R.id.iv_gallery_image);
            holder.checkBox = convertView.findViewById(R.id.cb_gallery_image);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GalleryImage image = images.get(position);
        // The image is also stored under its own tag key, separate from the holder tag, so it can
        // be read back from the cell view.
        convertView.setTag(R.id.select_image_id, image);
        // Set on every bind because a recycled cell still shows the previous image's state.
        holder.checkBox.setChecked(image.isSelected());
        // Replaced on each bind so a recycled cell reports its current image; the check box has
        // already toggled when the click arrives.
        holder.checkBox.setOnClickListener(v -> {
            image.setSelected(holder.checkBox.isChecked());
            if (listener != null) {
                listener.onImageClick(image);
            }
        });
        // The file path is prefixed with the file scheme for the loader.
        ImageLoader.loadImage(context, "file://" + image.getPath(), holder.image);
        return convertView;
    }

    public void toggle(GalleryImage image) {
        // Flips the flag only; the check box changes when its cell is next bound.
        image.setSelected(!image.isSelected());
    }

    /** The image's place in the grid by its path; -1 when it isn't there. */
    public int positionOf(GalleryImage image) {
        for (int i = 0; i < images.size(); i++) {
            // Matches by path, not by object, so another instance with the same path is found; the
            // first match wins.
            if (images.get(i).getPath().equals(image.getPath())) {
                return i;
            }
        }
        return -1;
    }

    public List<GalleryImage> getImages() {
        return images;
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        this.listener = listener;
    }

    public static class ViewHolder {
        ImageView image;
        CheckBox checkBox;
    }
}
