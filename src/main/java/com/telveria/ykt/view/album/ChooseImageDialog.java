/*
 * Shows a bottom-sheet dialog that offers the camera or the gallery as an image source, inflating
 * its own layout and binding itself as the layout's view model. Either choice reports to the
 * optional action and then dismisses the dialog.
 */
package com.telveria.ykt.view.album;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.LayoutInflater;
import android.view.View;

import com.telveria.ykt.R;
import com.telveria.ykt.databinding.DialogChooseImageBinding;
import com.telveria.ykt.framework.support.dialog.CustomBottomSheetDialog;

public class ChooseImageDialog extends CustomBottomSheetDialog {

    public interface OnChooseImageAction{

        void onCamera();

        void onGallery();

    }

    private OnChooseImageAction action;

    public ChooseImageDialog(@NonNull Context context) {

        // Theme 0 is passed on to the parent dialog unchanged.
        this(context, 0);

    }

    public ChooseImageDialog(@NonNull Context context, @StyleRes int theme) {

        super(context, theme);

        // The content view is built in the constructor, so the dialog is ready to show once it has
        // been created.
        initView();
    }

    private void initView() {

        View root = LayoutInflater.from(getContext()).inflate(R.layout.dialog_choose_image, null);
        DialogChooseImageBinding binding = DataBindingUtil.bind(root);
        binding.setVm(this);
        setContentView(root);

    }

    public void camera(View view) {

        // The dialog is dismissed even when no action has been set.
        if(action != null)action.onCamera();

        this.dismiss();

    }

    public void gallery(View view){

        if(action != null)action.onGallery();

        this.dismiss();
    }

    public void setAction(OnChooseImageAction action) {
        this.action = action;
    }
}
