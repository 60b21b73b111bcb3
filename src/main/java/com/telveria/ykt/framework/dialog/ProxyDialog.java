/*
 * Dialog subclass that routes every cancel, dismiss and show listener through
 * DialogListenerWrapper.wrap before handing it to the base Dialog, so callers register listeners
 * as usual and only the wrapped form is stored. Its three constructors pass their arguments
 * straight to the matching Dialog constructors, and ProxyDialogFragment creates it with the
 * fragment's theme.
 */
package com.telveria.ykt.framework.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

class ProxyDialog extends Dialog {

    public ProxyDialog(Context context) {
        super(context);
    }

    public ProxyDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ProxyDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void setOnCancelListener(@Nullable OnCancelListener listener) {
        super.setOnCancelListener(DialogListenerWrapper.wrap(listener));
    }

    @Override
    public void setOnDismissListener(@Nullable OnDismissListener listener) {
        super.setOnDismissListener(DialogListenerWrapper.wrap(listener));
    }

    @Override
    public void setOnShowListener(@Nullable OnShowListener listener) {
        super.setOnShowListener(DialogListenerWrapper.wrap(listener));
    }
}
