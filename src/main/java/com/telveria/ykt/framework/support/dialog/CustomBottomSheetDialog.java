package com.telveria.ykt.framework.support.dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The app's bottom sheet dialogs; theme 0 takes the bottom sheet theme of the app's theme.
 */
public class CustomBottomSheetDialog extends BottomSheetDialog {

    /**
     * The theme goes straight to BottomSheetDialog; this class adds nothing else to it.
     */
    public CustomBottomSheetDialog(@NonNull Context context, @StyleRes int theme) {
        super(context, theme);
    }
}
