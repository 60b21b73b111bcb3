/*
 * Binds the chat text item layout, a LinearLayout root holding one TextView, and exposes the root
 * twice, as getRoot and as rootAlias. bind takes the root by cast and then looks up the single
 * text view, throwing with its resource name if it is absent.
 */
package com.telveria.ykt.playback.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.playback.ui.R;

public final class ItemPbChatTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootAlias;

  @NonNull
  public final TextView chatText;

  private ItemPbChatTextBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootAlias,
      @NonNull TextView chatText) {
    this.rootView = rootView;
    this.rootAlias = rootAlias;
    this.chatText = chatText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPbChatTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the view is inflated without parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPbChatTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the item root itself; addView needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_pb_chat_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPbChatTextBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      // The cast runs before id is assigned, which compiles because the only break follows the id
      // assignment, so id is always set when the block is left.
      LinearLayout rootAlias = (LinearLayout) rootView;

      id = R.id.pb_item_chat_text;
      TextView chatText = rootView.findViewById(id);
      if (chatText == null) {
        break missingId;
      }

      return new ItemPbChatTextBinding((LinearLayout) rootView, rootAlias, chatText);
    }
    // Only pb_item_chat_text can be reported, as it is the sole id checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
