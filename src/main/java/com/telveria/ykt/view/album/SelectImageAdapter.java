/*
 * Shows local images in a list or grid with a check box on each, keeping its own copy of the image
 * list while the SimpleAdapter superclass gets an empty list and no layout. getView reuses rows
 * through an ImageHolder stored as the view tag, loads each image from its file path with Glide,
 * and sets the check box from the image's selected flag. A check box click flips the matching
 * entry's flag through changeStatus and then tells the OnImageCheckListener. updateSource replaces
 * the whole list and redraws.
 */
package com.telveria.ykt.view.album;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SimpleAdapter;

import com.telveria.ykt.R;
import com.telveria.ykt.framework.glide.GlideApp;
import com.telveria.ykt.framework.image.BizImage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 选择图片的适配器
 */
public class SelectImageAdapter extends SimpleAdapter {
    private List<BizImage> mDataSource;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private OnImageCheckListener checkListener;

    public SelectImageAdapter(Context context, List<BizImage> data) {
        //父类只拿到空的数据源，实际数据保存在mDataSource中
        super(context, new ArrayList<>(), 0, new String[]{}, new int[]{});
        mContext = context;
        // The caller's list is copied into a new list, so a later clear in updateSource leaves the
        // caller's list untouched.
        mDataSource = new ArrayList<>();
        if(data!=null){
            mDataSource.addAll(data);
        }
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * A null source leaves the list empty but still redraws, which clears the view.
     */
    public void updateSource(List<BizImage> source){
        mDataSource.clear();
        if(source!=null){
            mDataSource.addAll(source);
        }
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return mDataSource.size();
    }

    @Override
    public Object getItem(int i) {
        return mDataSource.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids shift when the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ImageHolder holder = null;
        if(view==null){
            holder = new ImageHolder();
            view = mLayoutInflater.inflate(R.layout.listitem_image, viewGroup, false);
            holder.imageView = (ImageView) view.findViewById(R.id.image);
            holder.checkBox = (CheckBox) view.findViewById(R.id.checkbox);
            view.setTag(holder);
        }else{
            holder = (ImageHolder) view.getTag();
        }

        BizImage image = mDataSource.get(i);
        GlideApp
                .with(mContext).load("file://" + image.getImagePath())
                .placeholder(R.mipmap.image_loading)
                .error(R.mipmap.image_loading)
                .into(holder.imageView);
        holder.checkBox.setChecked(image.isSelected());
        // The click handler is set again on every bind, so a recycled row always acts on the image
        // it now shows.
        holder.checkBox.setOnClickListener(v -> {
            changeStatus(image);
            if(checkListener!=null){
                checkListener.onImageCheck(image);
            }
        });
        // Stores the image under a key, apart from the holder kept in the unkeyed tag.
        view.setTag(R.id.select_image_id,image);
        return view;
    }

    /**
     * Returns the adapter's own list, not a copy, so a caller's changes reach the adapter without
     * a redraw.
     */
    public List<BizImage> getImages(){
        return mDataSource;
    }

    /**
     * Matches by image path and returns the index of the first match; a null argument or no match
     * also returns 0, the same as the first item.
     */
    public int getImageIndex(BizImage image){
        if(image!=null){
            for(BizImage img:mDataSource){
                if(image.getImagePath().equals(img.getImagePath())){
                    return mDataSource.indexOf(img);
                }
            }
        }
        return 0;
    }

    /**
     * Sets the first entry with the same path to the inverse of the argument's flag; when getView
     * passes the stored entry itself, this toggles it.
     */
    public void changeStatus(BizImage image){
        if(image!=null){
            for(BizImage img:mDataSource){
                if(image.getImagePath().equals(img.getImagePath())){
                    img.setIsSelected(!image.isSelected());
                    return;
                }
            }
        }
    }

    public void setOnImageCheckListener(OnImageCheckListener checkListener){
        this.checkListener = checkListener;
    }

    public interface OnImageCheckListener{
        void onImageCheck(BizImage image);
    }

    /**
     * 列表项缓存的视图
     */
    public class ImageHolder{
        public ImageView imageView;
        public CheckBox checkBox;
    }
}
