/*
 * Binds the question layout, rooted at a ConstraintLayout, to an input TextView, a constraint
 * Group, a RecyclerView list, a send TextView and a plain input View. bind looks the five children
 * up in that order and constructs the binding only when all exist, otherwise throwing
 * NullPointerException naming the first missing id. The root is exposed only through getRoot and
 * getRootView.
 */
package com.telveria.ykt.agoralive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.agoralive.R;

public final class AgoraFragmentAgoraQuestionBinding implements ViewBinding {

    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final TextView questionInput;

    /**
     * This is the Group helper itself; the views it references are not resolved by bind.
     */
    @NonNull
    public final Group questionGroup;

    @NonNull
    public final RecyclerView questionList;

    @NonNull
    public final TextView questionSend;

    @NonNull
    public final View questionInputView;

    @Override
    @NonNull
    public View getRoot() {
        return this.getRootView();
    }

    /**
     * Reachable only from bind, which has checked all five children for null before calling it.
     */
    private AgoraFragmentAgoraQuestionBinding(
            @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull TextView questionInput,
            @NonNull Group questionGroup,
            @NonNull RecyclerView questionList,
            @NonNull TextView questionSend,
            @NonNull View questionInputView
    ) {
        this.rootView = rootView;
        this.questionInput = questionInput;
        this.questionGroup = questionGroup;
        this.questionList = questionList;
        this.questionSend = questionSend;
        this.questionInputView = questionInputView;
    }

    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRootView() {
        return this.rootView;
    }

    @NonNull
    public static AgoraFragmentAgoraQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment: the caller must add the returned root to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AgoraFragmentAgoraQuestionBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View view = inflater.inflate(R.layout.agora_fragment_agora_question, parent, false);
        // The inflater was told not to attach, so this addView is the only attachment; a null
        // parent here throws NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static AgoraFragmentAgoraQuestionBinding bind(@NonNull View view) {

        int id;
        // Leaving this block at any null check skips construction, and id still names the lookup
        // that failed.
        missingId:
        {
            id = R.id.et_question_input;
            TextView questionInput = view.findViewById(id);
            if (questionInput != null) {

                id = R.id.group_question;
                Group questionGroup = view.findViewById(id);
                if (questionGroup != null) {

                    id = R.id.rv_question;
                    RecyclerView questionList = view.findViewById(id);
                    if (questionList != null) {

                        id = R.id.tv_question_send;
                        TextView questionSend = view.findViewById(id);
                        if (questionSend != null) {

                            id = R.id.view_question_input;
                            View questionInputView = view.findViewById(id);
                            if (questionInputView != null) {

                                // The root must be a ConstraintLayout; otherwise the cast throws
                                // ClassCastException after all five children were found.
                                return new AgoraFragmentAgoraQuestionBinding((androidx.constraintlayout.widget.ConstraintLayout) view, questionInput, questionGroup, questionList, questionSend, questionInputView);
                            }
                        }
                    }
                }
            }
        }
        // For example, without tv_question_send the first three checks pass and id remains
        // R.id.tv_question_send, which getResourceName turns into its package:id/name form.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
