/*
 * Binds the msg_item_no_message layout, a ConstraintLayout root with an empty-state image and tip
 * text. bind looks up the image, casts the root, then looks up the tip text. It throws
 * NullPointerException with the resource name when either view is missing.
 */
package com.telveria.ykt.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.message.R;

public final class MsgItemNoMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNoData;

  /**
   * This is the same object as rootView, exposed publicly, while rootView is reachable only
   * through getRoot().
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvNoDataTip;

  private MsgItemNoMessageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivNoData,
      @NonNull ConstraintLayout root, @NonNull TextView tvNoDataTip) {
    this.rootView = rootView;
    this.ivNoData = ivNoData;
    this.root = root;
    this.tvNoDataTip = tvNoDataTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemNoMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemNoMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.msg_item_no_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemNoMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_no_data;
      ImageView ivNoData = rootView.findViewById(id);
      if (ivNoData == null) {
        break missingId;
      }

      // The cast sits between the two lookups. A missing image is reported before a wrong root
      // type, but a wrong root type throws ClassCastException before the tip text is checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_no_data_tip;
      TextView tvNoDataTip = rootView.findViewById(id);
      if (tvNoDataTip == null) {
        break missingId;
      }

      // The root is cast a second time here, and both arguments end up as the same object.
      return new MsgItemNoMessageBinding((ConstraintLayout) rootView, ivNoData, root, tvNoDataTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
