/*
 * Dialog whose cancel, dismiss and show setters register weak wrappers with the base class while
 * keeping the raw listeners in fields. Those fields are the strong references that keep each
 * listener reachable for as long as the dialog is, so its callbacks still arrive.
 */
package com.telveria.ykt.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

class ProxyDialog extends Dialog {
    private OnCancelListener mCancelListener;
    private OnDismissListener mDismissListener;
    private OnShowListener mShowListener;

    public ProxyDialog(Context context) {
        super(context);
    }

    public ProxyDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ProxyDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void setOnCancelListener(OnCancelListener listener) {
        // Passing null stores null and registers a wrapper that forwards nothing.
        mCancelListener = listener;
        super.setOnCancelListener(DialogListenerWrappers.wrapCancelListener(listener));
    }

    @Override
    public void setOnDismissListener(OnDismissListener listener) {
        mDismissListener = listener;
        super.setOnDismissListener(DialogListenerWrappers.wrapDismissListener(listener));
    }

    @Override
    public void setOnShowListener(OnShowListener listener) {
        mShowListener = listener;
        super.setOnShowListener(DialogListenerWrappers.wrapShowListener(listener));
    }
}
