/*
 * Shows one folder's images in a grid, built from a JSON list given as a fragment argument. A tap
 * flips both the cell's checkbox and the model's selected flag, then forwards the image to the
 * host activity. The host decides whether the pick is allowed. If not, it calls uncheckImage,
 * which clears the model and, when the cell is on screen, its checkbox.
 */
package com.telveria.ykt.ui.album;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telveria.ykt.R;
import com.telveria.ykt.framework.gallery.GalleryImage;

import java.util.ArrayList;
import java.util.List;

public class Fragment_Images extends Fragment {

    /**
     * Argument key for the JSON image list.
     */
    public static final String KEY_IMAGES = "KeyImages";
    private GridView gridView;

    private ImageAdapter adapter;

    private ImageSelectListener listener;

    private Gson gson = new Gson();

    /**
     * Despite its name, the parameter holds the JSON-encoded image list, as built by the activity.
     */
    public static Fragment_Images newInstance(String folder) {
        Fragment_Images f = new Fragment_Images();
        Bundle args = new Bundle();
        args.putString(KEY_IMAGES, folder);
        f.setArguments(args);
        return f;
    }

    /**
     * The host must implement ImageSelectListener or attaching fails.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            listener = (ImageSelectListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnImageSelectListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_image, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        gridView = view.findViewById(R.id.gv_image);

        // Requires the arguments set by newInstance. Gson's TypeToken keeps the generic list type.
        List<GalleryImage> images = gson.fromJson(getArguments().getString(KEY_IMAGES), new TypeToken<List<GalleryImage>>() {
        }.getType());
        adapter = new ImageAdapter(getActivity(), images);
        gridView.setAdapter(adapter);

        adapter.setOnImageClickListener(this::onImageClick);

        gridView.setOnItemClickListener(this::onItemClick);
    }

    /**
     * Called by the adapter's own click handler. The host sees the image with whatever state the
     * adapter gave it.
     */
    private void onImageClick(GalleryImage image) {
        if (listener != null) {
            listener.onImageSelect(image);
        }
    }

    /**
     * Relies on the adapter tagging each cell with its ViewHolder and tagging the image under
     * select_image_id. Toggling before notifying means the host reads the new isSelected value.
     */
    private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ImageAdapter.ViewHolder holder = (ImageAdapter.ViewHolder) view.getTag();
        holder.checkBox.setChecked(!holder.checkBox.isChecked());

        GalleryImage image = (GalleryImage) view.getTag(R.id.select_image_id);

        adapter.toggle(image);

        //调用onImageSelect方法
        if (listener != null) {
            listener.onImageSelect(image);
        }
    }

    /**
     * Filters the adapter's current models by their selected flag.
     */
    public List<GalleryImage> getSelectedImages() {
        List<GalleryImage> selectedImages = new ArrayList<>();
        for (GalleryImage image : adapter.getImages()) {
            if (image.isSelected())
                selectedImages.add(image);
        }
        return selectedImages;
    }
    //根据图片在数据中的位置取消其选中状态
    public void uncheckImage(GalleryImage image) {
        // A negative position, meaning the image is not in the adapter, is ignored in
        // uncheckPosition.
        int position = adapter.positionOf(image);
        uncheckPosition(position);
    }
    //私有方法 根据当前的adapter中的position（位置）取消checkbox的状态(选择状态)
    private void uncheckPosition(int position) {
        if (position < 0)
            return;

        GalleryImage model = adapter.getImages().get(position);
        // Only clears a selected model and never selects one.
        if (model.isSelected())
            adapter.toggle(model);

        // Only visible cells have child views, and the child index is position minus first. For
        // example, first 12 and position 15 give child 3.
        int first = gridView.getFirstVisiblePosition();
        int last = gridView.getLastVisiblePosition();

        if (position >= first && position <= last) {
            View view = gridView.getChildAt(position - first);
            if (view.getTag() instanceof ImageAdapter.ViewHolder) {
                ImageAdapter.ViewHolder holder = (ImageAdapter.ViewHolder) view.getTag();
                holder.checkBox.setChecked(false);
            }
        }
    }

    /**
     * Implemented by the host activity to receive every pick or unpick.
     */
    public interface ImageSelectListener {
        //图片被选中时的事件
        void onImageSelect(GalleryImage image);
    }
}
