/*
 * Binds the room-share dialog layout, a LinearLayout root holding one required RecyclerView.
 * inflate creates the tree from R.layout.dialog_share_room, attaches it only on request and passes
 * it to bind. bind looks up lp_dialog_share_recycler and either throws with its resource name or
 * builds the instance.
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
 * Room share dialog root layout.
 */
public final class DialogShareRoomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final RecyclerView shareRecycler;

    private DialogShareRoomBinding(
            @NonNull LinearLayout rootView,
            @NonNull RecyclerView lpDialogShareRecycler) {
        this.rootLayout = rootView;
        this.shareRecycler = lpDialogShareRecycler;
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
    public static DialogShareRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogShareRoomBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_share_room, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogShareRoomBinding bind(@NonNull View rootView) {
        // A single lookup, so a plain if handles the missing case instead of a labeled block.
        int id = R.id.lp_dialog_share_recycler;
        RecyclerView lpDialogShareRecycler = rootView.findViewById(id);
        if (lpDialogShareRecycler == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast assumes the layout's root is a LinearLayout; any other root type throws
        // ClassCastException here.
        return new DialogShareRoomBinding((LinearLayout) rootView, lpDialogShareRecycler);
    }
}
