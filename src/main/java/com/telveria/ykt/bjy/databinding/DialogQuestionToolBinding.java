/*
 * Binds the question-tool dialog layout, under a ConstraintLayout root, to seven typed child
 * views, one of them the app's CountDownView widget. inflate builds the tree from
 * R.layout.dialog_question_tool, adds it to a parent only on request and delegates to bind. bind
 * resolves the seven IDs in a fixed order and throws on the first one that is absent, naming it.
 * All fields are final and set once by the private constructor, so a binding never points at a
 * different view later.
 */
package com.telveria.ykt.bjy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.bjy.R;
import com.telveria.ykt.bjy.widgets.CountDownView;

/**
 * Question tool dialog root layout.
 */
public final class DialogQuestionToolBinding implements ViewBinding {
    /**
     * The root is a ConstraintLayout; getRoot returns it as View, getRootLayout keeps the concrete
     * type.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Typed as the app's CountDownView, so the layout's count_down element must be that class or a
     * subclass, or the generic findViewById result fails its implicit cast.
     */
    @NonNull
    public final CountDownView countDown;

    @NonNull
    public final HorizontalScrollView answerOptionScroll;

    @NonNull
    public final ImageView liveQuestionCollect;

    @NonNull
    public final LinearLayout answerOptionContainer;

    @NonNull
    public final TextView answerSubmit;

    @NonNull
    public final TextView answerTips;

    /**
     * Parameters follow the same order as the lookups in bind, starting with the nested
     * answer-option ConstraintLayout.
     */
    private DialogQuestionToolBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout answerOptionLayout,
            @NonNull CountDownView countDownView,
            @NonNull HorizontalScrollView liveQuestionAnswerScroll,
            @NonNull ImageView liveQuestionCollectView,
            @NonNull LinearLayout liveQuestionAnswerOptions,
            @NonNull TextView liveQuestionSubmitAnswer,
            @NonNull TextView liveQuestionBlankTip) {
        this.rootLayout = rootView;
        this.answerOptionLayout = answerOptionLayout;
        this.countDown = countDownView;
        this.answerOptionScroll = liveQuestionAnswerScroll;
        this.liveQuestionCollect = liveQuestionCollectView;
        this.answerOptionContainer = liveQuestionAnswerOptions;
        this.answerSubmit = liveQuestionSubmitAnswer;
        this.answerTips = liveQuestionBlankTip;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static DialogQuestionToolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogQuestionToolBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against the parent without attaching gives the root layout params from that
        // parent; attachment happens only through addView below.
        View root = inflater.inflate(R.layout.dialog_question_tool, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogQuestionToolBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup writes its ID to id first, so breaking out of this block reports the first
        // missing view; views after it in the sequence are not searched.
        missingId:
        {
            id = R.id.cl_answer_option;
            ConstraintLayout answerOptionLayout = rootView.findViewById(id);
            if (answerOptionLayout == null) {
                break missingId;
            }

            id = R.id.count_down;
            CountDownView countDownView = rootView.findViewById(id);
            if (countDownView == null) {
                break missingId;
            }

            id = R.id.hs_answer_option;
            HorizontalScrollView liveQuestionAnswerScroll = rootView.findViewById(id);
            if (liveQuestionAnswerScroll == null) {
                break missingId;
            }

            id = R.id.iv_live_question_collect;
            ImageView liveQuestionCollectView = rootView.findViewById(id);
            if (liveQuestionCollectView == null) {
                break missingId;
            }

            id = R.id.ll_answer_option_container;
            LinearLayout liveQuestionAnswerOptions = rootView.findViewById(id);
            if (liveQuestionAnswerOptions == null) {
                break missingId;
            }

            id = R.id.tv_answer_submit;
            TextView liveQuestionSubmitAnswer = rootView.findViewById(id);
            if (liveQuestionSubmitAnswer == null) {
                break missingId;
            }

            id = R.id.tv_answer_tips;
            TextView liveQuestionBlankTip = rootView.findViewById(id);
            if (liveQuestionBlankTip == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned non-null views; rootView must be a
            // ConstraintLayout for this cast.
            return new DialogQuestionToolBinding(
                    (ConstraintLayout) rootView,
                    answerOptionLayout,
                    countDownView,
                    liveQuestionAnswerScroll,
                    liveQuestionCollectView,
                    liveQuestionAnswerOptions,
                    liveQuestionSubmitAnswer,
                    liveQuestionBlankTip);
        }
        // Converts the failing ID into its full resource name, so a layout lacking tv_answer_tips
        // produces a message ending in id/tv_answer_tips.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Declared after the methods but assigned in the constructor like the other fields; it holds
     * the ConstraintLayout found under cl_answer_option.
     */
    @NonNull
    public final ConstraintLayout answerOptionLayout;
}
