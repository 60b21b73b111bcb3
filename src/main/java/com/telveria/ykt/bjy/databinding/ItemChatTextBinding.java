/*
 * Wraps the item_chat_text layout, whose root is itself a ChatMessageView, so binding needs no
 * child lookup, only a null check and a cast. inflate builds the tree and bind wraps its root.
 */
package com.telveria.ykt.bjy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.bjy.R;
import com.telveria.ykt.bjy.ui.chat.widget.ChatMessageView;

/**
 * 聊天消息的文本
 *
 */
public final class ItemChatTextBinding implements ViewBinding {
    @NonNull
    private final ChatMessageView rootView;

    /**
     * Refers to the same object as rootView, because the layout's only bound view is its root.
     */
    @NonNull
    public final ChatMessageView message;

    private ItemChatTextBinding(@NonNull ChatMessageView rootView, @NonNull ChatMessageView message) {
        this.rootView = rootView;
        this.message = message;
    }

    @Override
    @NonNull
    public ChatMessageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can make matching layout params. Adding the
        // item to the parent, when asked, happens on the next line and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_chat_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatTextBinding bind(@NonNull View rootView) {
        // Fails fast with the parameter name when a null root is passed, even though the parameter
        // is marked non-null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is some other view type; no findViewById is needed
        // because the root is the bound view.
        ChatMessageView message = (ChatMessageView) rootView;

        return new ItemChatTextBinding((ChatMessageView) rootView, message);
    }
}
