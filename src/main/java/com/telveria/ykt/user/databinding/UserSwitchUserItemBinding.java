/*
 * Gives typed access to the three child views of the user_switch_user_item layout, a CheckBox and
 * two TextViews under a LinearLayout root. inflate creates the tree detached and attaches it on
 * request. bind resolves each child by id, throwing on the first one it cannot find.
 */
package com.telveria.ykt.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.user.R;

public final class UserSwitchUserItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CheckBox, so the cast in bind throws ClassCastException if the view with id cl_select
   * is some other widget.
   */
  @NonNull
  public final CheckBox clSelect;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvName;

  private UserSwitchUserItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox clSelect,
      @NonNull TextView tvGender, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clSelect = clSelect;
    this.tvGender = tvGender;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSwitchUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSwitchUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_switch_user_item, parent, false);
    // Precondition: parent must not be null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSwitchUserItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      // Lookups run in the order cl_select, tv_gender, tv_name. If both tv_gender and tv_name are
      // missing, the message names only tv_gender.
      id = R.id.cl_select;
      CheckBox clSelect = (CheckBox) rootView.findViewById(id);
      if (clSelect == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = (TextView) rootView.findViewById(id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three children have been found.
      return new UserSwitchUserItemBinding((LinearLayout) rootView, clSelect, tvGender, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
