package com.telveria.ykt.framework.utils;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Builds the app's common dialogs.
 */
public class DialogUtils {

    /** An indeterminate progress dialog with the given title and text. */
    public static MaterialDialog createProgressDialog(Context context, String title, String content, boolean cancelable) {
        // progress(true, 0) makes the spinner indeterminate, so the max of 0 is unused; build()
        // does not show the dialog.
        return new MaterialDialog.Builder(context)
                .title(title)
                .content(content)
                .progress(true, 0)
                .cancelable(cancelable)
                .build();
    }
}
