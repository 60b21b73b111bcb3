/*
 * Binds the playback definition item layout, a RelativeLayout root holding one TextView, and gives
 * typed access to that text; bind throws, naming the id, if the TextView is absent.
 */
package com.telveria.ykt.playback.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.playback.ui.R;

public final class ItemPbDefinitionItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView definitionText;

  private ItemPbDefinitionItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView definitionText) {
    this.rootView = rootView;
    this.definitionText = definitionText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPbDefinitionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPbDefinitionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the layout root, not the parent, is what lets bind cast it to RelativeLayout; the
    // parent is attached to only when requested and must then be non-null.
    View root = inflater.inflate(R.layout.item_pb_definition_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPbDefinitionItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.item_pb_definition_tv;
      // findViewById matches the root or any descendant, so the id only has to exist somewhere in
      // the item tree.
      TextView definitionText = rootView.findViewById(id);
      if (definitionText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ItemPbDefinitionItemBinding((RelativeLayout) rootView, definitionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
