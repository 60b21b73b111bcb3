/*
 * Holds direct references to the four child views of the item_chat_image layout, a LinearLayout
 * root with an image and three text views, so callers skip repeated lookups. Either inflate
 * overload builds the view tree and hands its root to bind. bind can also wrap a tree inflated
 * elsewhere: it looks up each child by id and builds the instance through the private constructor.
 * All fields are final and set once, so a binding always points at the views of the one tree it
 * was built from.
 */
package com.telveria.ykt.bjy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.bjy.R;

/**
 * 聊天消息的图片
 *
 */
public final class ItemChatImageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView exclamation;

    @NonNull
    public final TextView mask;

    @NonNull
    public final TextView name;

    /**
     * Private so that instances come only from bind, which has already checked every reference for
     * null.
     */
    private ItemChatImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
            @NonNull TextView exclamation, @NonNull TextView mask, @NonNull TextView name) {
        this.rootView = rootView;
        this.image = image;
        this.exclamation = exclamation;
        this.mask = mask;
        this.name = name;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attachToRoot is false lets the inflater give the root layout params
        // that fit parent. It also makes inflate return the item root rather than parent, which is
        // the view bind needs.
        View root = inflater.inflate(R.layout.item_chat_image, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatImageBinding bind(@NonNull View rootView) {
        // A failed lookup leaves the block with the id of the missing view.
        int id;
        missingId: {
            id = R.id.item_chat_image;
            // Lookups run in field order, so when several views are absent only the first missing
            // one is reported.
            ImageView image = (ImageView) rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.item_chat_image_exclamation;
            TextView exclamation = (TextView) rootView.findViewById(id);
            if (exclamation == null) {
                break missingId;
            }

            id = R.id.item_chat_image_mask;
            TextView mask = (TextView) rootView.findViewById(id);
            if (mask == null) {
                break missingId;
            }

            id = R.id.item_chat_image_name;
            TextView name = (TextView) rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's top element is not a
            // LinearLayout.
            return new ItemChatImageBinding((LinearLayout) rootView, image, exclamation, mask, name);
        }
        // getResourceName turns the integer id into its package-qualified name. For example, a
        // missing exclamation view leaves id at item_chat_image_exclamation, and that name ends up
        // in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
