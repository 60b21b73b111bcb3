/*
 * Binds the item_switch_ppt layout, whose root RelativeLayout is exposed both through getRoot and
 * as the container field. bind looks up two children by id and reuses the root for container
 * without a lookup. It throws a NullPointerException naming the first missing id.
 */
package com.telveria.ykt.bjy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.bjy.R;

public final class ItemSwitchPptBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView order;

  /**
   * Same object as rootView, so changes made through either reference affect one view.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView pptView;

  private ItemSwitchPptBinding(@NonNull RelativeLayout rootView, @NonNull TextView order,
      @NonNull RelativeLayout container, @NonNull ImageView pptView) {
    this.rootView = rootView;
    this.order = order;
    this.container = container;
    this.pptView = pptView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSwitchPptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwitchPptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_switch_ppt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwitchPptBinding bind(@NonNull View rootView) {
    // Binds each required child in order; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.item_ppt_order;
      TextView order = (TextView) rootView.findViewById(id);
      if (order == null) {
        break missingId;
      }

      // No lookup and no null check: the container is the root itself. It is assigned between the
      // two searches, so a failure at item_ppt_view still reports that id.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.item_ppt_view;
      ImageView pptView = (ImageView) rootView.findViewById(id);
      if (pptView == null) {
        break missingId;
      }

      return new ItemSwitchPptBinding((RelativeLayout) rootView, order, container, pptView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
