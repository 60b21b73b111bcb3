/*
 * Binds item_share: a RelativeLayout root holding a corner text view, an icon and a title. inflate
 * creates the view tree and optionally attaches it to a parent before delegating to bind. bind
 * resolves the three children by their lp_item_share ids in the order corner, icon, title, and
 * builds the binding only if all are found.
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

/**
 * 分享
 *
 */
public final class ItemShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Resolved first in bind, so when it is missing the other two are not searched.
   */
  @NonNull
  public final TextView corner;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  private ItemShareBinding(@NonNull RelativeLayout rootView, @NonNull TextView corner,
      @NonNull ImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.corner = corner;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the item itself and uses parent only for layout
    // params.
    View root = inflater.inflate(R.layout.item_share, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.lp_item_share_corner;
      TextView corner = (TextView) rootView.findViewById(id);
      if (corner == null) {
        break missingId;
      }

      id = R.id.lp_item_share_icon;
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.lp_item_share_title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new ItemShareBinding((RelativeLayout) rootView, corner, icon, title);
    }
    // For example, a missing icon leaves id at lp_item_share_icon, and its package-qualified name
    // is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
