/*
 * Binds the user_activity_clip_header layout: a ClipView, a source ImageView, a RelativeLayout
 * container and toolbar views under a LinearLayout root. inflate produces the layout root and
 * hands it to bind. bind fetches each of the seven children by ID in a fixed order and stops at
 * the first one it cannot find. If all are found it builds the binding; otherwise it throws
 * NullPointerException naming that ID.
 */
package com.telveria.ykt.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.user.R;
import com.telveria.ykt.user.widget.ClipView;

public final class UserActivityClipHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ClipView clipView;

    /**
     * Typed as TextView despite its prefix; it holds whatever TextView carries ID
     * iv_clip_header_submit.
     */
    @NonNull
    public final TextView ivClipHeaderSubmit;

    @NonNull
    public final ImageView ivToolbarBack;

    @NonNull
    public final RelativeLayout rlContainer;

    @NonNull
    public final ImageView srcPic;

    @NonNull
    public final TextView title;

    @NonNull
    public final RelativeLayout toolbar;

    /**
     * Private, so bind is the only path to an instance, and each argument it passes has already
     * been found.
     */
    private UserActivityClipHeaderBinding(@NonNull LinearLayout rootLayout, @NonNull ClipView clipView,
            @NonNull TextView ivClipHeaderSubmit, @NonNull ImageView ivToolbarBack,
            @NonNull RelativeLayout rlContainer, @NonNull ImageView srcPic, @NonNull TextView title,
            @NonNull RelativeLayout toolbar) {
        this.rootLayout = rootLayout;
        this.clipView = clipView;
        this.ivClipHeaderSubmit = ivClipHeaderSubmit;
        this.ivToolbarBack = ivToolbarBack;
        this.rlContainer = rlContainer;
        this.srcPic = srcPic;
        this.title = title;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Delegates to getRootLayout, so the View returned here is the same LinearLayout.
        return getRootLayout();
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static UserActivityClipHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no LayoutParams from the inflater and stays unattached
        // until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserActivityClipHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root itself; attaching, when asked
        // for, happens below with addView.
        View root = inflater.inflate(R.layout.user_activity_clip_header, parent, false);
        if (attachToParent) {
            // parent must be non-null here, since attachToParent true leads to this addView call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserActivityClipHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.clipView;
            // findViewById is generic, so the result is cast to ClipView on assignment; an element
            // of another class would throw ClassCastException rather than reach the null check.
            ClipView clipView = rootView.findViewById(id);
            if (clipView == null) {
                break missingId;
            }

            id = R.id.iv_clip_header_submit;
            TextView ivClipHeaderSubmit = rootView.findViewById(id);
            if (ivClipHeaderSubmit == null) {
                break missingId;
            }

            id = R.id.iv_toolbar_back;
            ImageView ivToolbarBack = rootView.findViewById(id);
            if (ivToolbarBack == null) {
                break missingId;
            }

            // rlContainer is filled from the view with ID rl; the field name does not follow the
            // ID.
            id = R.id.rl;
            RelativeLayout rlContainer = rootView.findViewById(id);
            if (rlContainer == null) {
                break missingId;
            }

            id = R.id.src_pic;
            ImageView srcPic = rootView.findViewById(id);
            if (srcPic == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.toolbar;
            RelativeLayout toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // Needs a LinearLayout as the layout's root element, or the cast throws.
            return new UserActivityClipHeaderBinding((LinearLayout) rootView, clipView, ivClipHeaderSubmit,
                    ivToolbarBack, rlContainer, srcPic, title, toolbar);
        }
        // Reached only when a break left the block; id then still holds the ID that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
