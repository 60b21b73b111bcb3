/*
 * Binds the item_chat_emoji layout, a LinearLayout root with an ImageView and a TextView. inflate
 * creates the tree and calls bind, which finds the two children by id and then takes rootCopy from
 * the root itself; if either child is missing it throws a NullPointerException naming that id.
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

public final class ItemChatEmojiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemChatEmoji;

  @NonNull
  public final TextView itemChatEmojiName;

  /**
   * Same LinearLayout as rootView and getRoot(), not a copy of it.
   */
  @NonNull
  public final LinearLayout rootCopy;

  private ItemChatEmojiBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemChatEmoji,
      @NonNull TextView itemChatEmojiName, @NonNull LinearLayout rootCopy) {
    this.rootView = rootView;
    this.itemChatEmoji = itemChatEmoji;
    this.itemChatEmojiName = itemChatEmojiName;
    this.rootCopy = rootCopy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root LayoutParams that fit parent while
    // leaving the adding to the addView step below.
    View root = inflater.inflate(R.layout.item_chat_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatEmojiBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.item_chat_emoji;
      ImageView itemChatEmoji = rootView.findViewById(id);
      if (itemChatEmoji == null) {
        break missingId;
      }

      id = R.id.item_chat_emoji_name;
      TextView itemChatEmojiName = rootView.findViewById(id);
      if (itemChatEmojiName == null) {
        break missingId;
      }

      // Cast after both lookups, so a missing child is reported before a wrong root type; the root
      // needs no lookup or null check.
      LinearLayout rootCopy = (LinearLayout) rootView;

      // rootView is passed both as the root and as rootCopy.
      return new ItemChatEmojiBinding((LinearLayout) rootView, itemChatEmoji, itemChatEmojiName,
          rootCopy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
