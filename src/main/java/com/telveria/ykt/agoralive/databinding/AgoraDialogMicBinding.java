/*
 * Binds the mic dialog layout to typed references for its FrameLayout root and three TextViews.
 * Both inflate overloads end in bind, which looks up each child once and throws if one is absent,
 * so callers read the final fields afterwards without further lookups.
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

public final class AgoraDialogMicBinding implements ViewBinding {

    private final FrameLayout rootView;

    @NonNull
    public final TextView dismissView;

    @NonNull
    public final TextView submitView;

    @NonNull
    public final TextView tipsView;

    @Override
    @NonNull
    public View getRoot() {
        return this.getRootView();
    }

    private AgoraDialogMicBinding(
            @NonNull FrameLayout rootView,
            @NonNull TextView dismissView,
            @NonNull TextView submitView,
            @NonNull TextView tipsView
    ) {
        this.rootView = rootView;
        this.dismissView = dismissView;
        this.submitView = submitView;
        this.tipsView = tipsView;
    }

    @NonNull
    public FrameLayout getRootView() {
        return this.rootView;
    }

    @NonNull
    public static AgoraDialogMicBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root gets no layout params from a
        // container and the caller must add getRoot() to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AgoraDialogMicBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // parent is passed only so the inflater can build matching layout params; attaching is
        // left to the check below, and attachToParent true with a null parent throws
        // NullPointerException there.
        View view = inflater.inflate(R.layout.agora_dialog_mic, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static AgoraDialogMicBinding bind(@NonNull View view) {

        int id;
        // id always holds the last id tried, so leaving this block at the first null lookup lets
        // the throw below name exactly that view.
        missingId:
        {
            id = R.id.tv_mic_dialog_dismiss;
            TextView dismissView = view.findViewById(id);
            if (dismissView != null) {

                id = R.id.tv_mic_dialog_submit;
                TextView submitView = view.findViewById(id);
                if (submitView != null) {

                    id = R.id.tv_mic_dialog_tips;
                    TextView tipsView = view.findViewById(id);
                    if (tipsView != null) {

                        return new AgoraDialogMicBinding((FrameLayout) view, dismissView, submitView, tipsView);
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
