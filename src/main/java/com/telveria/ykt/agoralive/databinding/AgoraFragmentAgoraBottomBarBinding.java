/*
 * Binds the bottom bar layout to typed references: its ConstraintLayout root, a LinearLayout
 * panel, a RelativeLayout container, two ImageViews and two TextViews. bind resolves six children
 * by id in fixed order and constructs the object only when every one is found, so all public
 * fields are non-null afterwards. containerLayout is not a child lookup but the root itself, so it
 * and rootView hold the same view.
 */
package com.telveria.ykt.agoralive.databinding;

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

import com.telveria.ykt.agoralive.R;

public final class AgoraFragmentAgoraBottomBarBinding implements ViewBinding {

    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * Same object as rootView; bind casts the argument view for both.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout containerLayout;

    @NonNull
    public final ImageView questionAnswerIcon;

    @NonNull
    public final TextView questionAnswerPoint;

    @NonNull
    public final ImageView studentVideoIcon;

    @NonNull
    public final LinearLayout bottomPanel;

    @NonNull
    public final RelativeLayout questionAnswerContainer;

    @NonNull
    public final TextView timerCounts;

    @Override
    @NonNull
    public View getRoot() {
        return this.getRootView();
    }

    /**
     * Private so instances come only from bind, which has already checked every argument for null.
     */
    private AgoraFragmentAgoraBottomBarBinding(
            @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout containerLayout,
            @NonNull ImageView questionAnswerIcon,
            @NonNull TextView questionAnswerPoint,
            @NonNull ImageView studentVideoIcon,
            @NonNull LinearLayout bottomPanel,
            @NonNull RelativeLayout questionAnswerContainer,
            @NonNull TextView timerCounts
    ) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.questionAnswerIcon = questionAnswerIcon;
        this.questionAnswerPoint = questionAnswerPoint;
        this.studentVideoIcon = studentVideoIcon;
        this.bottomPanel = bottomPanel;
        this.questionAnswerContainer = questionAnswerContainer;
        this.timerCounts = timerCounts;
    }

    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRootView() {
        return this.rootView;
    }

    @NonNull
    public static AgoraFragmentAgoraBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflate(inflater, null, false); the returned root is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AgoraFragmentAgoraBottomBarBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // false here keeps the inflater from attaching; the addView below does it instead, so the
        // root joins parent once and only when asked.
        View view = inflater.inflate(R.layout.agora_fragment_agora_bottom_bar, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static AgoraFragmentAgoraBottomBarBinding bind(@NonNull View view) {

        int id;
        // Each nested if guards one lookup; a null drops to the error path with id still set to
        // that lookup's id.
        missingId:
        {
            // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException even when all children exist.
            androidx.constraintlayout.widget.ConstraintLayout containerLayout = (androidx.constraintlayout.widget.ConstraintLayout) view;

            id = R.id.iv_agora_question_answer;
            ImageView questionAnswerIcon = view.findViewById(id);
            if (questionAnswerIcon != null) {

                id = R.id.iv_agora_question_answer_point;
                TextView questionAnswerPoint = view.findViewById(id);
                if (questionAnswerPoint != null) {

                    id = R.id.iv_agora_student_video;
                    ImageView studentVideoIcon = view.findViewById(id);
                    if (studentVideoIcon != null) {

                        id = R.id.ll_agora_bottom_panel;
                        LinearLayout bottomPanel = view.findViewById(id);
                        if (bottomPanel != null) {

                            id = R.id.rl_agora_question_answer_container;
                            RelativeLayout questionAnswerContainer = view.findViewById(id);
                            if (questionAnswerContainer != null) {

                                id = R.id.tv_timer_counts;
                                TextView timerCounts = view.findViewById(id);
                                if (timerCounts != null) {

                                    // The second cast of view repeats the one made for
                                    // containerLayout, so it cannot fail at this point.
                                    return new AgoraFragmentAgoraBottomBarBinding((androidx.constraintlayout.widget.ConstraintLayout) view, containerLayout, questionAnswerIcon, questionAnswerPoint, studentVideoIcon, bottomPanel, questionAnswerContainer, timerCounts);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, a layout lacking tv_timer_counts passes the first five checks, leaves id at
        // R.id.tv_timer_counts, and the message ends with that entry's package:id/name string.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
