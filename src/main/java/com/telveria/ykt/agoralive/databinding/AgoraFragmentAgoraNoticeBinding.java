/*
 * Binds the notice layout to its ConstraintLayout root plus two ImageViews, three TextViews and a
 * plain View. bind first treats the root itself as containerLayout, then looks up six children in
 * fixed order, building the object only if each is found. Once built, every public field is a
 * non-null reference that callers use directly.
 */
package com.telveria.ykt.agoralive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.agoralive.R;

public final class AgoraFragmentAgoraNoticeBinding implements ViewBinding {

    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * Not a child: bind assigns the root view itself, so this and rootView are one object.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout containerLayout;

    @NonNull
    public final ImageView expandIcon;

    @NonNull
    public final ImageView noticeIcon;

    @NonNull
    public final View lineView;

    @NonNull
    public final TextView noticeMessage;

    /**
     * A separate TextView from noticeMessage; both must be present for bind to succeed.
     */
    @NonNull
    public final TextView noticeMessageExpanded;

    @NonNull
    public final TextView noticeTitle;

    @Override
    @NonNull
    public View getRoot() {
        return this.getRootView();
    }

    private AgoraFragmentAgoraNoticeBinding(
            @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout containerLayout,
            @NonNull ImageView expandIcon,
            @NonNull ImageView noticeIcon,
            @NonNull View lineView,
            @NonNull TextView noticeMessage,
            @NonNull TextView noticeMessageExpanded,
            @NonNull TextView noticeTitle
    ) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.expandIcon = expandIcon;
        this.noticeIcon = noticeIcon;
        this.lineView = lineView;
        this.noticeMessage = noticeMessage;
        this.noticeMessageExpanded = noticeMessageExpanded;
        this.noticeTitle = noticeTitle;
    }

    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRootView() {
        return this.rootView;
    }

    @NonNull
    public static AgoraFragmentAgoraNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: no parent is used, so attaching the returned root is left to the
        // caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AgoraFragmentAgoraNoticeBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View view = inflater.inflate(R.layout.agora_fragment_agora_notice, parent, false);
        // Done after inflation with addView; parent must be non-null whenever attachToParent is
        // true, or this line throws NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static AgoraFragmentAgoraNoticeBinding bind(@NonNull View view) {

        int id;
        missingId:
        {
            // Cast before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException ahead of any missing-child report.
            androidx.constraintlayout.widget.ConstraintLayout containerLayout = (androidx.constraintlayout.widget.ConstraintLayout) view;

            // Lookups run in this order, which decides which id the error names when several are
            // missing.
            id = R.id.iv_notice_exp;
            ImageView expandIcon = view.findViewById(id);
            if (expandIcon != null) {

                id = R.id.iv_notice_icon;
                ImageView noticeIcon = view.findViewById(id);
                if (noticeIcon != null) {

                    id = R.id.line_view;
                    // lineView is fetched as a plain View, so any view type with this id satisfies
                    // the check.
                    View lineView = view.findViewById(id);
                    if (lineView != null) {

                        id = R.id.tv_notice_msg;
                        TextView noticeMessage = view.findViewById(id);
                        if (noticeMessage != null) {

                            id = R.id.tv_notice_msg_expan;
                            TextView noticeMessageExpanded = view.findViewById(id);
                            if (noticeMessageExpanded != null) {

                                id = R.id.tv_notice_title;
                                TextView noticeTitle = view.findViewById(id);
                                if (noticeTitle != null) {

                                    // view is passed twice, as rootView and through the earlier
                                    // cast as containerLayout.
                                    return new AgoraFragmentAgoraNoticeBinding((androidx.constraintlayout.widget.ConstraintLayout) view, containerLayout, expandIcon, noticeIcon, lineView, noticeMessage, noticeMessageExpanded, noticeTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if tv_notice_msg_expan is missing, four checks pass, id stays
        // R.id.tv_notice_msg_expan, and that name is appended to the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
