/*
 * Bottom-sheet dialog with save and cancel actions. Its layout binding receives the dialog itself,
 * which exposes onSaveClicked and onCancelClicked to the layout. Each of these notifies an
 * optional SaveActionListener and then dismisses the dialog.
 */
package com.telveria.ykt.ui.album;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.telveria.ykt.R;
import com.telveria.ykt.databinding.DialogSaveImageBinding;
import com.telveria.ykt.framework.support.dialog.CustomBottomSheetDialog;

public class SaveImageDialog extends CustomBottomSheetDialog {

    private SaveActionListener saveActionListener;

    public SaveImageDialog(@NonNull Context context) {
        // Theme 0 is passed to the superclass constructor.
        this(context, 0);
    }

    public SaveImageDialog(@NonNull Context context, int theme) {
        super(context, theme);
        initView();
    }

    private void initView() {
        // The view is inflated without a parent, bound so the layout can reach this dialog, and
        // then installed as the content.
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_save_image, null);
        final DialogSaveImageBinding dialogSaveImageBinding = DataBindingUtil.bind(view);
        dialogSaveImageBinding.setDialog(this);
        setContentView(view);
    }


    public void onSaveClicked(View view) {
        {
            // The listener is optional, and the dialog is dismissed whether or not one is set.
            if (saveActionListener != null) {
                saveActionListener.onSave();
            }
            dismiss();
        }

    }

    public void onCancelClicked(View view) {
        if (saveActionListener != null) {
            saveActionListener.onCancel();
        }
        dismiss();
    }

    public void setSaveActionListener(SaveActionListener saveActionListener) {
        this.saveActionListener = saveActionListener;
    }

    public interface SaveActionListener {
        void onSave();

        void onCancel();
    }
}
