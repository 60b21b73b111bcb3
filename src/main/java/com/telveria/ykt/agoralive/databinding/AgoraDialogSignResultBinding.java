/*
 * Binds the sign result layout, rooted at a ConstraintLayout, to its single ImageView. inflate
 * creates the view tree and passes it to bind, which succeeds only when the image is present;
 * otherwise it throws NullPointerException naming the missing id.
 */
package com.telveria.ykt.agoralive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.agoralive.R;

public final class AgoraDialogSignResultBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView successImage;

    @Override
    @NonNull
    public View getRoot() {
        return this.getRootView();
    }

    private AgoraDialogSignResultBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView successImage
    ) {
        this.rootView = rootView;
        this.successImage = successImage;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    @NonNull
    public static AgoraDialogSignResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AgoraDialogSignResultBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View view = inflater.inflate(R.layout.agora_dialog_sign_result, parent, false);
        // Attachment is done here rather than by the inflater, so the view is added to parent
        // once; a null parent with attachToParent true fails on this call.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static AgoraDialogSignResultBinding bind(@NonNull View view) {

        int id;
        // With a single lookup, reaching the throw always means iv_sign_success was not found.
        missingId:
        {
            id = R.id.iv_sign_success;
            ImageView successImage = view.findViewById(id);
            if (successImage != null) {

                // Requires the layout root to be a ConstraintLayout, or a ClassCastException is
                // thrown instead.
                return new AgoraDialogSignResultBinding((ConstraintLayout) view, successImage);
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
