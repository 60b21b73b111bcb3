/*
 * Binds the chat layout, rooted at a ConstraintLayout, to typed references for a checkbox, input
 * and send views, a RecyclerView list, two constraint Groups, a new-message reminder and deny
 * views. bind walks twelve child ids in fixed order, one check nested inside the next, and creates
 * the binding only when all resolve; the first null ends the walk with a NullPointerException
 * naming that id. containerLayout is the root itself rather than a child, so it aliases rootView.
 * Callers reach bind directly or through inflate.
 */
package com.telveria.ykt.agoralive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.agoralive.R;

public final class AgoraFragmentAgoraChatBinding implements ViewBinding {

    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final CheckBox switchUserCheckBox;

    @NonNull
    public final TextView chatInput;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout containerLayout;

    /**
     * A ConstraintLayout Group holds references to other views by id; this field is the helper
     * itself, not the views it references.
     */
    @NonNull
    public final Group chatInputGroup;

    /**
     * Looked up separately from chatInputGroup; both Groups must exist in the layout or bind
     * throws.
     */
    @NonNull
    public final Group denyGroup;

    @NonNull
    public final ImageView denyIcon;

    @NonNull
    public final LinearLayout newMsgReminder;

    /**
     * bind only finds the RecyclerView; it sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView chatList;

    @NonNull
    public final TextView chatSend;

    @NonNull
    public final TextView denyText;

    @NonNull
    public final TextView newMsgReminderText;

    /**
     * Typed as plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View chatInputView;

    @NonNull
    public final View denyView;

    @Override
    @NonNull
    public View getRoot() {
        return this.getRootView();
    }

    /**
     * Several parameters share a type, so arguments must follow this exact order; a swapped pair
     * would still compile but bind the wrong views.
     */
    private AgoraFragmentAgoraChatBinding(
            @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull CheckBox switchUserCheckBox,
            @NonNull TextView chatInput,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout containerLayout,
            @NonNull Group chatInputGroup,
            @NonNull Group denyGroup,
            @NonNull ImageView denyIcon,
            @NonNull LinearLayout newMsgReminder,
            @NonNull RecyclerView chatList,
            @NonNull TextView chatSend,
            @NonNull TextView denyText,
            @NonNull TextView newMsgReminderText,
            @NonNull View chatInputView,
            @NonNull View denyView
    ) {
        this.rootView = rootView;
        this.switchUserCheckBox = switchUserCheckBox;
        this.chatInput = chatInput;
        this.containerLayout = containerLayout;
        this.chatInputGroup = chatInputGroup;
        this.denyGroup = denyGroup;
        this.denyIcon = denyIcon;
        this.newMsgReminder = newMsgReminder;
        this.chatList = chatList;
        this.chatSend = chatSend;
        this.denyText = denyText;
        this.newMsgReminderText = newMsgReminderText;
        this.chatInputView = chatInputView;
        this.denyView = denyView;
    }

    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRootView() {
        return this.rootView;
    }

    @NonNull
    public static AgoraFragmentAgoraChatBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, leaving the root detached and without parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AgoraFragmentAgoraChatBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating against parent while passing false lets layout params come from parent; the
        // explicit addView below attaches it, and needs a non-null parent.
        View view = inflater.inflate(R.layout.agora_fragment_agora_chat, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static AgoraFragmentAgoraChatBinding bind(@NonNull View view) {

        int id;
        // id is reassigned before every lookup so that, whichever check fails, the error path can
        // name it.
        missingId:
        {
            id = R.id.cb_switch_chat_user;
            CheckBox switchUserCheckBox = view.findViewById(id);
            if (switchUserCheckBox != null) {

                id = R.id.et_chat_input;
                TextView chatInput = view.findViewById(id);
                if (chatInput != null) {

                    // This cast follows the first two lookups, so a missing cb_switch_chat_user or
                    // et_chat_input is reported before a wrong root type would throw
                    // ClassCastException.
                    androidx.constraintlayout.widget.ConstraintLayout containerLayout = (androidx.constraintlayout.widget.ConstraintLayout) view;

                    id = R.id.group_chat_input;
                    Group chatInputGroup = view.findViewById(id);
                    if (chatInputGroup != null) {

                        id = R.id.group_deny;
                        Group denyGroup = view.findViewById(id);
                        if (denyGroup != null) {

                            id = R.id.iv_deny;
                            ImageView denyIcon = view.findViewById(id);
                            if (denyIcon != null) {

                                id = R.id.ll_new_msg_reminder;
                                LinearLayout newMsgReminder = view.findViewById(id);
                                if (newMsgReminder != null) {

                                    id = R.id.rv_chat;
                                    RecyclerView chatList = view.findViewById(id);
                                    if (chatList != null) {

                                        id = R.id.tv_chat_send;
                                        TextView chatSend = view.findViewById(id);
                                        if (chatSend != null) {

                                            id = R.id.tv_deny;
                                            TextView denyText = view.findViewById(id);
                                            if (denyText != null) {

                                                // The id must match the layout resource exactly; if
                                                // it is renamed there, this R.id reference stops
                                                // compiling.
                                                id = R.id.tv_new_nsg_reminder;
                                                TextView newMsgReminderText = view.findViewById(id);
                                                if (newMsgReminderText != null) {

                                                    id = R.id.view_chat_input;
                                                    View chatInputView = view.findViewById(id);
                                                    if (chatInputView != null) {

                                                        id = R.id.view_deny;
                                                        View denyView = view.findViewById(id);
                                                        if (denyView != null) {

                                                            // Reached only after all twelve lookups succeed; the
                                                            // root is cast again to fill rootView, the same
                                                            // object as containerLayout.
                                                            return new AgoraFragmentAgoraChatBinding((androidx.constraintlayout.widget.ConstraintLayout) view, switchUserCheckBox, chatInput, containerLayout, chatInputGroup, denyGroup, denyIcon, newMsgReminder, chatList, chatSend, denyText, newMsgReminderText, chatInputView, denyView);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if rv_chat is absent, the first six checks pass, id is left at
        // R.id.rv_chat, and the message appends its package:id/rv_chat name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
