/*
 * DialogFragment whose dialog is a ProxyDialog built from the fragment's context and theme,
 * falling back to the default dialog when no context is attached.
 */
package com.telveria.ykt.framework.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

public class ProxyDialogFragment extends DialogFragment {

    @Nullable
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        if (getContext() == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        return new ProxyDialog(getContext(), getTheme());
    }
}
