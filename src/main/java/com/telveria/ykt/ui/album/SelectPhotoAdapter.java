/*
 * Adapter for a grid of picked photos that can end with an "add" placeholder item of type
 * TYPE_ADD. When showAddButton is set, the list holds content items followed by at most one add
 * item. ensureAddItem and removeAddItemIfFull keep that placeholder in step with maxCount. The
 * holders forward add, delete and preview clicks to OnPhotoActionListener together with counts and
 * sourceTag. getSelectedPaths, getSelectedMap and getPhotoCount read the selection back.
 */
package com.telveria.ykt.ui.album;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.telveria.ykt.R;
import com.telveria.ykt.databinding.ListitemPhotosAddBinding;
import com.telveria.ykt.databinding.ListitemPhotosBinding;
import com.telveria.ykt.framework.widget.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * An item's type, returned as its view type, decides which holder it gets.
     */
    public static final int TYPE_CONTENT = 0;
    public static final int TYPE_ADD = 1;

    public static final String KEY_HTTP_URLS = "Key_Image_Http_Url";
    public static final String KEY_LOCAL_URLS = "Key_Image_Local_Url";

    private Context context;
    private boolean showAddButton;
    /**
     * The constructor overwrites this default of 9 with its argument.
     */
    private int maxCount = 9;
    private List<PhotoItem> items;
    private OnPhotoActionListener photoClickListener;
    private LayoutInflater inflater;
    private String sourceTag;

    public SelectPhotoAdapter(Context context, boolean showAdd, List<PhotoItem> items, int maxCount,
                              String sourceTag) {
        this.context = context;
        this.showAddButton = showAdd;
        this.items = new ArrayList<>();
        this.inflater = LayoutInflater.from(this.context);
        this.maxCount = maxCount;
        this.sourceTag = sourceTag;

        if (items != null) {
            this.items.addAll(items);
        }

        // The placeholder is appended after the copied items, so it sits last.
        if (showAdd) {
            //添加一个添加图片按钮的占位符
            PhotoItem item = new PhotoItem();
            item.setType(TYPE_ADD);
            this.items.add(item);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than TYPE_CONTENT gets the add holder.
        if (viewType != TYPE_CONTENT) {
            return new AddHolder(inflater.inflate(R.layout.listitem_photos_add, parent, false));
        } else {
            return new ContentHolder(inflater.inflate(R.layout.listitem_photos, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The add holder shows nothing that depends on the item, so only content rows are bound.
        if (getItemViewType(position) == TYPE_CONTENT) {
            ((ContentHolder) holder).bind(items.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    public void setPhotoClickListener(OnPhotoActionListener listener) {
        photoClickListener = listener;
    }

    public void setPhotos(List<PhotoItem> photos) {
        // A null list is ignored. An empty list clears the items, and ensureAddItem then puts the
        // placeholder back.
        if (photos == null) return;

        items.clear();
        items.addAll(photos);
        ensureAddItem();
        notifyDataSetChanged();
    }

    public void appendPhotos(List<PhotoItem> photos) {
        if (photos == null) return;

        // The add item is taken off first and put back at the end if there is still room.
        if (!items.isEmpty() && items.get(items.size() - 1).getType() == TYPE_ADD) {
            items.remove(items.size() - 1);
        }
        for (PhotoItem photo : photos) {
            // The cap only applies when showAddButton is set. For example, with maxCount 9 and 7
            // photos, appending 4 adds 2 and stops at 9, and ensureAddItem then adds no
            // placeholder because the size equals maxCount.
            if (showAddButton && items.size() >= maxCount) break;
            items.add(photo);
        }
        ensureAddItem();
        notifyDataSetChanged();
    }

    public void addPhoto(PhotoItem item) {
        if (item == null) return;

        // Without a trailing add item, the photo is appended only if there is room. Otherwise it
        // is inserted just before the add item.
        if (this.items.size() == 0 || this.items.get(this.items.size() - 1).getType() != TYPE_ADD) {
            if (showAddButton && this.items.size() >= maxCount) return;
            this.items.add(item);
        } else {
            //不能直接添加到列表尾部,因为尾部可能是Add按钮
            this.items.add(this.items.size() - 1, item);
        }

        // Inserting before the add item can leave maxCount photos plus the placeholder. For
        // example, with maxCount 3, [a, b, ADD] plus c becomes [a, b, c, ADD], and the placeholder
        // is then removed.
        removeAddItemIfFull();
        notifyDataSetChanged();
    }

    public List<String> getSelectedPaths() {
        List<String> pictures = new ArrayList<>();

        // With showAddButton set, the last entry is skipped on the assumption that it is the add
        // item. The check after the loop adds that entry back when it is a real photo, which
        // happens when the list is full. [a, b, ADD] gives a and b, and a full [a, b, c] gives a,
        // b and c.
        for (int i = 0; i < (showAddButton ? items.size() - 1 : items.size()); ++i) {
            pictures.add(items.get(i).getLocalUrl());
        }

        if (showAddButton && items.get(items.size() - 1).getType() == TYPE_CONTENT) {
            pictures.add(items.get(items.size() - 1).getLocalUrl());
        }

        return pictures;
    }

    public HashMap<String, List<String>> getSelectedMap() {
        HashMap<String, List<String>> pictures = new HashMap<>();

        List<String> urls = new ArrayList<>();
        List<String> localUrls = new ArrayList<>();

        // A local path takes priority over the server URL. Items with neither are left out of both
        // lists.
        for (PhotoItem item : items) {
            if (item.getType() == TYPE_CONTENT) {
                if (!TextUtils.isEmpty(item.getLocalUrl())) {
                    localUrls.add(item.getLocalUrl());
                    continue;
                }
                if (item.getServerImage() != null && !TextUtils.isEmpty(item.getServerImage().getUrl())) {
                    urls.add(item.getServerImage().getUrl());
                }
            }
        }

        pictures.put(KEY_HTTP_URLS, urls);
        pictures.put(KEY_LOCAL_URLS, localUrls);

        return pictures;
    }

    public int getPhotoCount() {
        // Only real photos are counted, whether or not the add item is present.
        int count = 0;
        for (PhotoItem item : items) {
            if (item.getType() == TYPE_CONTENT) count++;
        }
        return count;
    }

    /**
     * Only a refresh follows, and the placeholder is not added or removed to match the new limit.
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;

        notifyDataSetChanged();
    }

    public int getMaxCount() {
        return maxCount;
    }

    private void ensureAddItem() {
        // A placeholder is added only when showAddButton is set, the size is not maxCount and the
        // last entry is not already the placeholder. With maxCount 9 and 9 photos, none is added.
        if (showAddButton && items.size() != maxCount) {
            if (items.isEmpty()) {
                PhotoItem item = new PhotoItem();
                item.setType(TYPE_ADD);
                items.add(item);
            } else if (items.get(items.size() - 1).getType() != TYPE_ADD) {
                PhotoItem item = new PhotoItem();
                item.setType(TYPE_ADD);
                items.add(item);
            }
        }
    }

    private void removeAddItemIfFull() {
        // A size of maxCount + 1 means maxCount photos plus the placeholder.
        if (showAddButton && items.size() == maxCount + 1) {
            items.remove(items.size() - 1);
        }
    }


    public class AddHolder extends RecyclerView.ViewHolder {

        private ListitemPhotosAddBinding binding;

        public AddHolder(View itemView) {
            super(itemView);

            binding = DataBindingUtil.bind(itemView);
            binding.setAddHolder(this);
        }

        public void onAddClick(View view) {
            if (photoClickListener != null) {
                // An add holder exists only while the placeholder is last, so size minus one is
                // the photo count. For example, [a, b, ADD] reports 2.
                photoClickListener.onAddClick(view, showAddButton ? items.size() - 1 : items.size(),
                        maxCount, sourceTag);
            }
        }
    }

    public class ContentHolder extends RecyclerView.ViewHolder {

        private ListitemPhotosBinding binding;

        public ContentHolder(View itemView) {
            super(itemView);

            binding = DataBindingUtil.bind(itemView);
            binding.setContentHolder(this);
            binding.setSelected(showAddButton);
        }

        public void bind(PhotoItem item) {
            binding.setPhotoItem(item);

            String path = !item.getDisplayPath().startsWith("/storage/")
                    && !item.getDisplayPath().startsWith("/system/") ? item.getDisplayPath() : "file://" + item.getDisplayPath();
            ImageLoader.loadImage(context, path, binding.ivDisplay);
        }

        public void onDeleteClick(View view) {
            int pos = getLayoutPosition();

            // The listener is told only about items that have a non-empty server id, and it
            // receives the server image's id. Other items are simply removed.
            if (photoClickListener != null && !TextUtils.isEmpty(items.get(pos).getServerId())) {
                photoClickListener.onDeleteClick(view, items.get(pos).getServerImage().getId());
            }

            items.remove(pos);
            // Removing a photo from a full list leaves room again, so the placeholder is restored
            // here.
            ensureAddItem();
            notifyDataSetChanged();
        }

        public void onPreviewClick(View view) {
            if (photoClickListener != null) {
                ArrayList<String> urls = new ArrayList<>();

                // The preview list holds only content display paths. The layout position passed
                // with it matches an index in this list because the placeholder is always last.
                for (PhotoItem item : items) {
                    if (item.getType() == TYPE_CONTENT) {
                        urls.add(item.getDisplayPath());
                    }
                }

                photoClickListener.onPreviewClick(view, urls, getLayoutPosition());
            }
        }
    }

    public interface OnPhotoActionListener {
        void onAddClick(View view, int size, int maxCount, String sourceTag);

        void onDeleteClick(View view, String tag);

        void onPreviewClick(View view, ArrayList<String> urls, int currentPager);
    }


}
