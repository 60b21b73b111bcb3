/*
 * Binds the chat emoji item layout, rooted at a LinearLayout, to an ImageView and a name TextView.
 * inflate builds the tree and passes its root to bind. bind checks both ids in order and throws,
 * naming the first missing one, if either is absent. rootAlias is the root object itself.
 */
package com.telveria.ykt.playback.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.playback.ui.R;

public final class ItemPbChatEmojiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView emojiImage;

  /**
   * Same object as the private root, set by a cast rather than a lookup.
   */
  @NonNull
  public final LinearLayout rootAlias;

  @NonNull
  public final TextView emojiName;

  private ItemPbChatEmojiBinding(@NonNull LinearLayout rootView, @NonNull ImageView emojiImage,
      @NonNull LinearLayout rootAlias, @NonNull TextView emojiName) {
    this.rootView = rootView;
    this.emojiImage = emojiImage;
    this.rootAlias = rootAlias;
    this.emojiName = emojiName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPbChatEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPbChatEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the item root for bind; addView runs only on
    // request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pb_chat_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPbChatEmojiBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.pb_item_chat_emoji;
      ImageView emojiImage = rootView.findViewById(id);
      if (emojiImage == null) {
        break missingId;
      }

      // Placed between lookups but never breaks out; only a non-LinearLayout root can fail here,
      // by ClassCastException.
      LinearLayout rootAlias = (LinearLayout) rootView;

      id = R.id.pb_item_chat_emoji_name;
      TextView emojiName = rootView.findViewById(id);
      if (emojiName == null) {
        break missingId;
      }

      return new ItemPbChatEmojiBinding((LinearLayout) rootView, emojiImage, rootAlias, emojiName);
    }
    // If the image is found but the name view is not, id is still pb_item_chat_emoji_name, and
    // that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
