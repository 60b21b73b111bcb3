/*
 * Keeps typed references to the dialog_salt_score layout: a ConstraintLayout root, two ImageViews,
 * two TextViews and one plain View. Both inflate methods lead to bind, which looks up the five
 * children by id and returns a holder only when every one is present. Otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package com.telveria.ykt.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.common.R;

public final class DialogSaltScoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivYanzhiLogo;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvYanzhiTips;

  @NonNull
  public final View viewBgDialog;

  /**
   * Private; instances come only from bind.
   */
  private DialogSaltScoreBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivYanzhiLogo, @NonNull TextView tvConfirm,
      @NonNull TextView tvYanzhiTips, @NonNull View viewBgDialog) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivYanzhiLogo = ivYanzhiLogo;
    this.tvConfirm = tvConfirm;
    this.tvYanzhiTips = tvYanzhiTips;
    this.viewBgDialog = viewBgDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaltScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaltScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view itself, so the binding's root is the layout
    // root and never the parent. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_salt_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaltScoreBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first miss: if iv_yanzhi_logo is absent, id stays R.id.iv_yanzhi_logo,
    // and tv_confirm and the later views are never searched.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_yanzhi_logo;
      ImageView ivYanzhiLogo = rootView.findViewById(id);
      if (ivYanzhiLogo == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_yanzhi_tips;
      TextView tvYanzhiTips = rootView.findViewById(id);
      if (tvYanzhiTips == null) {
        break missingId;
      }

      id = R.id.view_bg_dialog;
      View viewBgDialog = rootView.findViewById(id);
      if (viewBgDialog == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogSaltScoreBinding((ConstraintLayout) rootView, ivClose, ivYanzhiLogo,
          tvConfirm, tvYanzhiTips, viewBgDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
