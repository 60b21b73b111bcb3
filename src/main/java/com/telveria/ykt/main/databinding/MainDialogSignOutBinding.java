/*
 * Binds the main_dialog_sign_out layout to a submit text view and a tips text view under a
 * ConstraintLayout root. inflate creates the views and hands the root to bind, which finds the
 * submit view first and the tips view second. A missing child raises a NullPointerException naming
 * the first one not found.
 */
package com.telveria.ykt.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.main.R;

public final class MainDialogSignOutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSignOutDialogSubmit;

  @NonNull
  public final TextView tvSignOutDialogTips;

  private MainDialogSignOutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSignOutDialogSubmit, @NonNull TextView tvSignOutDialogTips) {
    this.rootView = rootView;
    this.tvSignOutDialogSubmit = tvSignOutDialogSubmit;
    this.tvSignOutDialogTips = tvSignOutDialogTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDialogSignOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDialogSignOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent for layout parameters. The explicit addView below requires
    // parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.main_dialog_sign_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDialogSignOutBinding bind(@NonNull View rootView) {
    int id;
    // If both children are missing, the search stops at the submit ID, so only that one is
    // reported.
    missingId: {
      id = R.id.tv_sign_out_dialog_submit;
      TextView tvSignOutDialogSubmit = rootView.findViewById(id);
      if (tvSignOutDialogSubmit == null) {
        break missingId;
      }

      id = R.id.tv_sign_out_dialog_tips;
      TextView tvSignOutDialogTips = rootView.findViewById(id);
      if (tvSignOutDialogTips == null) {
        break missingId;
      }

      // Both children are TextViews, so their order here alone decides which field gets which
      // view. The root must be a ConstraintLayout.
      return new MainDialogSignOutBinding((ConstraintLayout) rootView, tvSignOutDialogSubmit,
          tvSignOutDialogTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
