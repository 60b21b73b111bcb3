/*
 * Binds the fragment_ppt_left_menu layout, whose RelativeLayout root must contain an ImageView
 * with id iv_ppt_clear_icon. The root is exposed twice, as rootView and as contentLayout. inflate
 * creates and optionally attaches the tree before bind runs.
 */
package com.telveria.ykt.bjy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.bjy.R;

public final class FragmentPptLeftMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, not to a child found by id.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView clearIcon;

  private FragmentPptLeftMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull ImageView clearIcon) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.clearIcon = clearIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPptLeftMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPptLeftMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root; the parent, if any, shapes its LayoutParams.
    View root = inflater.inflate(R.layout.fragment_ppt_left_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPptLeftMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // No id is assigned before this cast, so it cannot break out of the block; a
      // non-RelativeLayout root throws ClassCastException here.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      // This is the only lookup that can fail, so the message can only name iv_ppt_clear_icon.
      id = R.id.iv_ppt_clear_icon;
      ImageView clearIcon = (ImageView) rootView.findViewById(id);
      if (clearIcon == null) {
        break missingId;
      }

      // rootView and contentLayout receive the same cast root.
      return new FragmentPptLeftMenuBinding((RelativeLayout) rootView, contentLayout, clearIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
