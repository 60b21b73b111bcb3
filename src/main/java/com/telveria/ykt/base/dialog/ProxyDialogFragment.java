/*
 * Supplies a ProxyDialog built with the fragment's theme, and falls back to the default dialog
 * when no context is attached.
 */
package com.telveria.ykt.base.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

public class ProxyDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (getContext() == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        return new ProxyDialog(getContext(), this.getTheme());
    }
}
