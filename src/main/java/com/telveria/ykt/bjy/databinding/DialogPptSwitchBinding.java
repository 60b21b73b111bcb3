/*
 * Binds the PPT switch dialog layout, which has one required RecyclerView under a LinearLayout
 * root. inflate creates the tree from R.layout.dialog_ppt_switch and passes it to bind, which
 * looks up dialog_switch_ppt_rv and throws if it is absent. On success the private constructor
 * keeps both references.
 */
package com.telveria.ykt.bjy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.bjy.R;

/**
 * PPT switch dialog root layout.
 */
public final class DialogPptSwitchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final RecyclerView switchPptRecyclerView;

    private DialogPptSwitchBinding(
            @NonNull LinearLayout rootView,
            @NonNull RecyclerView dialogSwitchPptRv) {
        this.rootLayout = rootView;
        this.switchPptRecyclerView = dialogSwitchPptRv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static DialogPptSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPptSwitchBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_ppt_switch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPptSwitchBinding bind(@NonNull View rootView) {
        // A single lookup needs no labeled block; on failure the ID is turned into its resource
        // name for the exception.
        int id = R.id.dialog_switch_ppt_rv;
        RecyclerView dialogSwitchPptRv = rootView.findViewById(id);
        if (dialogSwitchPptRv == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a LinearLayout; the cast fails at runtime if the layout's root has
        // another type.
        return new DialogPptSwitchBinding((LinearLayout) rootView, dialogSwitchPptRv);
    }
}
