/*
 * Binds the message send layout, rooted at a ConstraintLayout, to ten typed children: two
 * FrameLayouts, an EditText, an ImageView, four LinearLayouts, a TextView and a plain View. bind
 * resolves them in field order, each check nested inside the previous one, and constructs the
 * binding only when all ten exist. There is no containerLayout field here; the root is reached
 * through getRoot or getRootView.
 */
package com.telveria.ykt.agoralive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.agoralive.R;

public final class AgoraFragmentAgoraMessageSendBinding implements ViewBinding {

    /**
     * Exposed with its ConstraintLayout type by getRootView and as a plain View by getRoot.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final FrameLayout emojiContainer;

    @NonNull
    public final FrameLayout privateChatUsers;

    /**
     * Typed as EditText, so its editable text can be used without a cast.
     */
    @NonNull
    public final EditText messageInput;

    @NonNull
    public final ImageView emojiIcon;

    @NonNull
    public final LinearLayout messageInputLayout;

    @NonNull
    public final LinearLayout dialogLayout;

    @NonNull
    public final LinearLayout sendButtonLayout;

    @NonNull
    public final LinearLayout privateChatLayout;

    @NonNull
    public final TextView privateChatText;

    /**
     * Only the View type is known for this child; bind checks that it exists, not what subclass it
     * is.
     */
    @NonNull
    public final View intervalLine;

    @Override
    @NonNull
    public View getRoot() {
        return this.getRootView();
    }

    /**
     * Private, so every instance passes through bind; the ten child arguments follow the field
     * order, and swapping two of the same type would compile but misassign views.
     */
    private AgoraFragmentAgoraMessageSendBinding(
            @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull FrameLayout emojiContainer,
            @NonNull FrameLayout privateChatUsers,
            @NonNull EditText messageInput,
            @NonNull ImageView emojiIcon,
            @NonNull LinearLayout messageInputLayout,
            @NonNull LinearLayout dialogLayout,
            @NonNull LinearLayout sendButtonLayout,
            @NonNull LinearLayout privateChatLayout,
            @NonNull TextView privateChatText,
            @NonNull View intervalLine
    ) {
        this.rootView = rootView;
        this.emojiContainer = emojiContainer;
        this.privateChatUsers = privateChatUsers;
        this.messageInput = messageInput;
        this.emojiIcon = emojiIcon;
        this.messageInputLayout = messageInputLayout;
        this.dialogLayout = dialogLayout;
        this.sendButtonLayout = sendButtonLayout;
        this.privateChatLayout = privateChatLayout;
        this.privateChatText = privateChatText;
        this.intervalLine = intervalLine;
    }

    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRootView() {
        return this.rootView;
    }

    @NonNull
    public static AgoraFragmentAgoraMessageSendBinding inflate(@NonNull LayoutInflater inflater) {
        // The single-argument form gives the root no parent, so it has no parent-derived layout
        // params and must be attached by the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AgoraFragmentAgoraMessageSendBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Attachment is deferred to the addView below; with attachToParent true, parent must be
        // non-null or that call throws NullPointerException.
        View view = inflater.inflate(R.layout.agora_fragment_agora_message_send, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static AgoraFragmentAgoraMessageSendBinding bind(@NonNull View view) {

        int id;
        // Jumping out of this labeled block at the first null skips construction; id then holds
        // the id whose lookup failed.
        missingId:
        {
            id = R.id.dialog_message_send_emoji;
            FrameLayout emojiContainer = view.findViewById(id);
            if (emojiContainer != null) {

                id = R.id.dialog_private_chat_users;
                FrameLayout privateChatUsers = view.findViewById(id);
                if (privateChatUsers != null) {

                    id = R.id.et_dialog_message_send;
                    EditText messageInput = view.findViewById(id);
                    if (messageInput != null) {

                        id = R.id.iv_dialog_message_emoji;
                        ImageView emojiIcon = view.findViewById(id);
                        if (emojiIcon != null) {

                            id = R.id.ll_agora_message_input;
                            LinearLayout messageInputLayout = view.findViewById(id);
                            if (messageInputLayout != null) {

                                id = R.id.ll_dialog;
                                LinearLayout dialogLayout = view.findViewById(id);
                                if (dialogLayout != null) {

                                    id = R.id.ll_dialog_message_send_btn;
                                    LinearLayout sendButtonLayout = view.findViewById(id);
                                    if (sendButtonLayout != null) {

                                        id = R.id.ll_dialog_private_chat;
                                        LinearLayout privateChatLayout = view.findViewById(id);
                                        if (privateChatLayout != null) {

                                            id = R.id.tv_dialog_private_chat;
                                            TextView privateChatText = view.findViewById(id);
                                            if (privateChatText != null) {

                                                id = R.id.view_dialog_interval_line;
                                                View intervalLine = view.findViewById(id);
                                                if (intervalLine != null) {

                                                    // The root is cast here only after all ten children
                                                    // were found, so a wrong root type surfaces as
                                                    // ClassCastException only when the layout is
                                                    // otherwise complete.
                                                    return new AgoraFragmentAgoraMessageSendBinding((androidx.constraintlayout.widget.ConstraintLayout) view, emojiContainer, privateChatUsers, messageInput, emojiIcon, messageInputLayout, dialogLayout, sendButtonLayout, privateChatLayout, privateChatText, intervalLine);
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
        // For example, a layout without view_dialog_interval_line passes nine checks and reports
        // that id, while one also lacking dialog_message_send_emoji reports only the emoji id,
        // since it is checked first.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
