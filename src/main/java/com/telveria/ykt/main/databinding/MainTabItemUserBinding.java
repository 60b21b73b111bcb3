/*
 * Binds the main_tab_item_user layout to a tab image view and a red-point text view under a
 * RelativeLayout root. inflate builds the views and delegates to bind, which looks up the image
 * first and then the text view. A missing child stops binding with a NullPointerException naming
 * its resource.
 */
package com.telveria.ykt.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.main.R;

public final class MainTabItemUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTabMine;

  @NonNull
  public final TextView tvRedPoint;

  private MainTabItemUserBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTabMine,
      @NonNull TextView tvRedPoint) {
    this.rootView = rootView;
    this.ivTabMine = ivTabMine;
    this.tvRedPoint = tvRedPoint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTabItemUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTabItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually after inflating, so parent may be null only when attachToParent
    // is false.
    View root = inflater.inflate(R.layout.main_tab_item_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTabItemUserBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each lookup, a missing tv_red_point is reported by name even though
    // the image was found.
    missingId: {
      id = R.id.iv_tab_mine;
      ImageView ivTabMine = rootView.findViewById(id);
      if (ivTabMine == null) {
        break missingId;
      }

      id = R.id.tv_red_point;
      TextView tvRedPoint = rootView.findViewById(id);
      if (tvRedPoint == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for the cast to succeed. The image comes before the text
      // view, matching the constructor.
      return new MainTabItemUserBinding((RelativeLayout) rootView, ivTabMine, tvRedPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
