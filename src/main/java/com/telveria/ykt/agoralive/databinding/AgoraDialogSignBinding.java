/*
 * Binds the sign dialog layout to its FrameLayout root and two TextViews, the submit view and the
 * tips view. Callers go through inflate or call bind on an existing view; bind checks the submit
 * view before the tips view and builds the object only when both exist.
 */
package com.telveria.ykt.agoralive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.agoralive.R;

public final class AgoraDialogSignBinding implements ViewBinding {

    private final FrameLayout rootView;

    @NonNull
    public final TextView submitView;

    @NonNull
    public final TextView tipsView;

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same object as getRootView, widened to View to meet the ViewBinding
        // contract.
        return this.getRootView();
    }

    private AgoraDialogSignBinding(
            @NonNull FrameLayout rootView,
            @NonNull TextView submitView,
            @NonNull TextView tipsView
    ) {
        this.rootView = rootView;
        this.submitView = submitView;
        this.tipsView = tipsView;
    }

    @NonNull
    public FrameLayout getRootView() {
        return this.rootView;
    }

    @NonNull
    public static AgoraDialogSignBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AgoraDialogSignBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View view = inflater.inflate(R.layout.agora_dialog_sign, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static AgoraDialogSignBinding bind(@NonNull View view) {

        int id;
        // If both children are missing, only tv_sign_dialog_submit is reported, because the block
        // is left at the first null.
        missingId:
        {
            id = R.id.tv_sign_dialog_submit;
            TextView submitView = view.findViewById(id);
            if (submitView != null) {

                id = R.id.tv_sign_dialog_tips;
                TextView tipsView = view.findViewById(id);
                if (tipsView != null) {

                    // The root must be a FrameLayout; any other root type throws
                    // ClassCastException here even though both children were found.
                    return new AgoraDialogSignBinding((FrameLayout) view, submitView, tipsView);
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
