/*
 * Binds one bjplayer_item_center_definition row: a LinearLayout root holding a TextView and a
 * plain View, both required. inflate builds the row with or without a parent and then calls bind.
 * bind looks up the text first and the divider second and stops at the first one that is missing.
 * A missing id ends in a NullPointerException carrying its resource name.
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

public final class BjplayerItemCenterDefinitionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView definitionText;

  @NonNull
  public final View dividerView;

  private BjplayerItemCenterDefinitionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView definitionText, @NonNull View dividerView) {
    this.rootView = rootView;
    this.definitionText = definitionText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BjplayerItemCenterDefinitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BjplayerItemCenterDefinitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout params be built for it, while attachToParent false
    // leaves the root unattached for the caller to add.
    View root = inflater.inflate(R.layout.bjplayer_item_center_definition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BjplayerItemCenterDefinitionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_bjplayer_item_center_definition;
      TextView definitionText = rootView.findViewById(id);
      if (definitionText == null) {
        break missingId;
      }

      id = R.id.v_bjplayer_item_divider;
      // Typed only as View, so any view class carrying this id is accepted; only its absence
      // fails.
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      return new BjplayerItemCenterDefinitionBinding((LinearLayout) rootView, definitionText,
          dividerView);
    }
    // If both views are absent, only the text view's id is reported, because its lookup runs
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
