/*
 * Binds the chat image item layout, rooted at a LinearLayout, to an ImageView, an exclamation
 * TextView and a name TextView. inflate builds the tree and hands its root to bind. bind resolves
 * three ids in order and builds the instance only when all three are found. Otherwise it throws a
 * NullPointerException naming the first missing id. rootAlias is the same object as the root.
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

public final class ItemPbChatImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chatImage;

  @NonNull
  public final TextView exclamationText;

  /**
   * Same LinearLayout as getRoot returns, assigned by a cast in bind.
   */
  @NonNull
  public final LinearLayout rootAlias;

  @NonNull
  public final TextView imageName;

  private ItemPbChatImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView chatImage,
      @NonNull TextView exclamationText, @NonNull LinearLayout rootAlias,
      @NonNull TextView imageName) {
    this.rootView = rootView;
    this.chatImage = chatImage;
    this.exclamationText = exclamationText;
    this.rootAlias = rootAlias;
    this.imageName = imageName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPbChatImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPbChatImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the item root that bind casts; attaching
    // afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.item_pb_chat_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPbChatImageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.pb_item_chat_image;
      ImageView chatImage = rootView.findViewById(id);
      if (chatImage == null) {
        break missingId;
      }

      id = R.id.pb_item_chat_image_exclamation;
      // findViewById matches the root and its descendants, so this view may sit at any depth in
      // the item.
      TextView exclamationText = rootView.findViewById(id);
      if (exclamationText == null) {
        break missingId;
      }

      // No lookup here, so no break; a root that is not a LinearLayout throws ClassCastException
      // instead.
      LinearLayout rootAlias = (LinearLayout) rootView;

      id = R.id.pb_item_chat_image_name;
      TextView imageName = rootView.findViewById(id);
      if (imageName == null) {
        break missingId;
      }

      return new ItemPbChatImageBinding((LinearLayout) rootView, chatImage, exclamationText,
          rootAlias, imageName);
    }
    // For example, if the image and exclamation views exist but the name view does not, id is
    // pb_item_chat_image_name and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
