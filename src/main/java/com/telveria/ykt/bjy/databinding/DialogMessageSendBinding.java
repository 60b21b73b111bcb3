/*
 * Wraps the inflated chat-input dialog layout so callers reach its nine child views through typed
 * final fields instead of repeated lookups. A caller either calls inflate, which builds the tree
 * from R.layout.dialog_message_send and passes it to bind, or calls bind on a tree it already
 * holds. bind searches for every required ID in a fixed order, stops at the first one that is
 * absent and throws with that ID's resource name. Only when all nine are found does it call the
 * private constructor, which fixes the references for the life of the instance.
 */
package com.telveria.ykt.bjy.databinding;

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

import com.telveria.ykt.bjy.R;

/**
 * Chat input dialog root layout.
 */
public final class DialogMessageSendBinding implements ViewBinding {
    /**
     * Returned by both getRoot and getRootLayout, which differ only in declared type: the
     * interface method gives a plain View, the other keeps the LinearLayout type for callers that
     * need it.
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final EditText messageSendEt;

    /**
     * Private so that instances come only from bind, which has already checked that every argument
     * was found.
     */
    private DialogMessageSendBinding(
            @NonNull LinearLayout rootView,
            @NonNull View dialogIntervalLine,
            @NonNull LinearLayout dialogLinearLayout,
            @NonNull ImageView dialogMessageEmoji,
            @NonNull LinearLayout dialogMessageSendBtn,
            @NonNull FrameLayout dialogMessageSendEmoji,
            @NonNull EditText dialogMessageSendEt,
            @NonNull TextView dialogPrivateChatBtn,
            @NonNull LinearLayout dialogPrivateChatBtnContainer,
            @NonNull FrameLayout dialogPrivateChatUsers) {
        this.rootLayout = rootView;
        this.intervalLine = dialogIntervalLine;
        this.linearLayout = dialogLinearLayout;
        this.messageEmoji = dialogMessageEmoji;
        this.messageSendBtn = dialogMessageSendBtn;
        this.messageSendEmoji = dialogMessageSendEmoji;
        this.messageSendEt = dialogMessageSendEt;
        this.privateChatBtn = dialogPrivateChatBtn;
        this.privateChatBtnContainer = dialogPrivateChatBtnContainer;
        this.privateChatUsers = dialogPrivateChatUsers;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is attached
     * nowhere; the caller places it afterwards.
     */
    @NonNull
    public static DialogMessageSendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMessageSendBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed with attach set to false so the inflater can build layout params
        // for it, while attachment is left to the addView step, done only when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.dialog_message_send, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMessageSendBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching, so a break out of this labeled block
        // leaves id naming exactly the first view not found; lookups after it are skipped.
        missingId:
        {
            id = R.id.dialog_interval_line;
            View dialogIntervalLine = rootView.findViewById(id);
            if (dialogIntervalLine == null) {
                break missingId;
            }

            id = R.id.dialog_linearLayout;
            LinearLayout dialogLinearLayout = rootView.findViewById(id);
            if (dialogLinearLayout == null) {
                break missingId;
            }

            id = R.id.dialog_message_emoji;
            ImageView dialogMessageEmoji = rootView.findViewById(id);
            if (dialogMessageEmoji == null) {
                break missingId;
            }

            id = R.id.dialog_message_send_btn;
            LinearLayout dialogMessageSendBtn = rootView.findViewById(id);
            if (dialogMessageSendBtn == null) {
                break missingId;
            }

            id = R.id.dialog_message_send_emoji;
            FrameLayout dialogMessageSendEmoji = rootView.findViewById(id);
            if (dialogMessageSendEmoji == null) {
                break missingId;
            }

            id = R.id.dialog_message_send_et;
            EditText dialogMessageSendEt = rootView.findViewById(id);
            if (dialogMessageSendEt == null) {
                break missingId;
            }

            id = R.id.dialog_private_chat_btn;
            TextView dialogPrivateChatBtn = rootView.findViewById(id);
            if (dialogPrivateChatBtn == null) {
                break missingId;
            }

            id = R.id.dialog_private_chat_btn_container;
            LinearLayout dialogPrivateChatBtnContainer = rootView.findViewById(id);
            if (dialogPrivateChatBtnContainer == null) {
                break missingId;
            }

            id = R.id.dialog_private_chat_users;
            FrameLayout dialogPrivateChatUsers = rootView.findViewById(id);
            if (dialogPrivateChatUsers == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded; the cast requires rootView itself to
            // be a LinearLayout, otherwise it throws ClassCastException.
            return new DialogMessageSendBinding(
                    (LinearLayout) rootView,
                    dialogIntervalLine,
                    dialogLinearLayout,
                    dialogMessageEmoji,
                    dialogMessageSendBtn,
                    dialogMessageSendEmoji,
                    dialogMessageSendEt,
                    dialogPrivateChatBtn,
                    dialogPrivateChatBtnContainer,
                    dialogPrivateChatUsers);
        }
        // getResourceName turns the numeric ID into its full resource name, so a tree lacking
        // dialog_message_emoji yields a message ending in id/dialog_message_emoji.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * These public fields are declared after bind, but source order has no effect: each is
     * assigned once, in the constructor.
     */
    @NonNull
    public final View intervalLine;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final ImageView messageEmoji;

    @NonNull
    public final LinearLayout messageSendBtn;

    @NonNull
    public final FrameLayout messageSendEmoji;

    @NonNull
    public final TextView privateChatBtn;

    @NonNull
    public final LinearLayout privateChatBtnContainer;

    @NonNull
    public final FrameLayout privateChatUsers;
}
