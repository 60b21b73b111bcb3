/*
 * A bottom-sheet dialog with confirm and cancel actions. The layout is bound to this instance so
 * that its buttons call onConfirmClick or onCancelClick. Each of these notifies the optional
 * listener and then dismisses the dialog.
 */
package com.telveria.ykt.ui.album;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.telveria.ykt.R;
import com.telveria.ykt.databinding.DialogChooseImageBinding;
import com.telveria.ykt.framework.support.dialog.CustomBottomSheetDialog;

public class ChooseImageDialog extends CustomBottomSheetDialog {
    private ChoiceListener listener;

    public ChooseImageDialog(Context context) {
        // Passes theme 0 to the parent dialog.
        this(context, 0);
    }

    public ChooseImageDialog(Context context, int theme) {
        super(context, theme);

        initView();
    }

    private void initView() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_choose_image,null);
        DialogChooseImageBinding binding = DataBindingUtil.bind(contentView);
        // Exposes the dialog to the layout so its click bindings can reach the handlers below.
        binding.setChooseImageDialog(this);
        setContentView(contentView);
    }

    /**
     * A listener is optional, and the dialog is dismissed whether or not one is set.
     */
    public void onConfirmClick(View view) {
        if (listener != null) {
            listener.onConfirm();
        }
        dismiss();
    }

    public void onCancelClick(View view) {
        if (listener != null) {
            listener.onCancel();
        }
        dismiss();
    }

    public void setListener(ChoiceListener listener) {
        this.listener = listener;
    }

    public interface ChoiceListener {
        void onConfirm();
        void onCancel();
    }
}
