/*
 * Shows one image full-screen with pinch-zoom, built from a single "url" argument. The base
 * fragment's init hooks bind the layout, wrap the image view in a PhotoViewAttacher, read the
 * argument and attach the tap listeners. onActivityCreated then loads the image, so it depends on
 * those hooks having already set url, binding and the attacher. Remote addresses load through a
 * Glide target that drives the progress bar, and bare paths are turned into file URIs.
 * showSaveDialog builds a one-row bottom sheet whose row reloads the same url and writes its
 * bitmap to the app's image save path.
 */
package com.telveria.ykt.ui.album;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telveria.ykt.R;
import com.telveria.ykt.databinding.ImageDetailFragmentBinding;
import com.telveria.ykt.framework.AppPaths;
import com.telveria.ykt.framework.fragment.BaseFragment;
import com.telveria.ykt.framework.gallery.BitmapSaver;
import com.telveria.ykt.framework.gallery.MediaScanUtils;
import com.telveria.ykt.base.utils.log.LogUtils;
import com.telveria.ykt.base.widget.image.ImageLoader;
import com.telveria.ykt.base.widget.toast.ToastUtils;

import uk.co.senab.photoview.PhotoViewAttacher;

public class ImageDetailFragment extends BaseFragment {

    private BottomSheetDialog saveDialog;

    private PhotoViewAttacher photoView;
    private ImageDetailFragmentBinding binding;
    private String url;

    /**
     * The url goes into the arguments bundle under the "url" key, and initListener reads it back
     * with the same key, so the two strings must match.
     */
    public static ImageDetailFragment newInstance(String url) {
        final ImageDetailFragment f = new ImageDetailFragment();

        final Bundle b = new Bundle();
        b.putString("url", url);
        f.setArguments(b);

        return f;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.image_detail_fragment;
    }

    @Override
    protected void initView(View view) {
        binding = DataBindingUtil.bind(view);
    }

    @Override
    protected void initData() {
        // The attacher must exist before initObserver sets its listeners and before
        // onResourceReady calls update on it.
        photoView = new PhotoViewAttacher(binding.photoView);
    }

    @Override
    protected void initListener() {
        // url stays null when the fragment was created without arguments.
        url = getArguments() != null ? getArguments().getString("url") : null;
    }

    @Override
    protected void initObserver() {
        // A single tap finishes the hosting activity, which closes the whole pager and not only
        // this page.
        photoView.setOnPhotoTapListener((view, x, y) -> getActivity().finish());
        // Returning true consumes the long press, so no other handler receives it.
        photoView.setOnLongClickListener(v -> true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (url.startsWith("http")) {
            ImageLoader.loadImage(getActivity(), url, new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    binding.photoView.setImageDrawable(resource);
                    // The drawable is set on the view directly, so the attacher is told to
                    // recompute its zoom matrix for the new image size.
                    photoView.update();
                    binding.progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onLoadStarted(Drawable placeholder) {
                    super.onLoadStarted(placeholder);

                    binding.progressBar.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);

                    binding.progressBar.setVisibility(View.GONE);
                }
            });
        } else if (url.startsWith("file://")) {
            // Local files load straight into the view, and the progress bar is not touched in this
            // branch.
            ImageLoader.loadImage(getActivity(), url, binding.photoView);
        } else {
            ImageLoader.loadImage(getActivity(), "file://" + url, binding.photoView);
        }
    }

    /**
     * Each call replaces saveDialog with a new sheet whose single centred text row is as tall as
     * the width_48 dimension.
     */
    private void showSaveDialog() {
        saveDialog = new BottomSheetDialog(getActivity());
        final TextView textView = new TextView(getActivity());
        textView.setText("保存到相册");
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.width_48));
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(lp);
        saveDialog.setContentView(textView);

        textView.setOnClickListener(this::onSaveClick);
    }

    private void onSaveClick(View v) {
        //保存图片
        saveImage();
    }

    /**
     * The url is loaded again through the image loader instead of reading the view's drawable.
     * Each callback dismisses saveDialog, so the dialog must already have been built.
     */
    private void saveImage() {
        ImageLoader.loadImage(getActivity(), url, new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                // The cast requires the loader to deliver a BitmapDrawable, because bitmap-backed
                // drawables are the only type it accepts.
                BitmapDrawable bd = (BitmapDrawable) resource;
                //保存图片
                String path = BitmapSaver.saveBitmap(getActivity(), bd.getBitmap(),
                        AppPaths.getImageSavePath());
                LogUtils.log("ImageTag", "Save bitmap to " + path);
                // Success is judged by checking the returned path, not by the return itself. Only
                // a saved file triggers the media scan and the success toast.
                if (BitmapSaver.isFileSaved(getActivity(), path)) {
                    MediaScanUtils.scan(getActivity(), null);
                    ToastUtils.show((CharSequence) "图片保存成功");
                } else {
                    ToastUtils.show((CharSequence) "图片保存失败");
                }
                saveDialog.dismiss();
            }

            @Override
            public void onLoadStarted(Drawable placeholder) {
                super.onLoadStarted(placeholder);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                saveDialog.dismiss();
                ToastUtils.show((CharSequence) "图片保存失败");
            }

            // A request that is cleared without a result still closes the sheet.
            @Override
            public void onLoadCleared(Drawable placeholder) {
                super.onLoadCleared(placeholder);
                saveDialog.dismiss();
            }
        });
    }

}
