/*
 * Keeps typed references to the views of the dialog_cashout layout: a ConstraintLayout root, one
 * EditText, one ImageView, four TextViews and one plain View. Both inflate methods end in bind,
 * and bind can also be called on a root inflated elsewhere. It looks up every child by id and
 * either builds the holder or throws, so a returned binding never holds a null view.
 */
package com.telveria.ykt.cashout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.cashout.R;

public final class DialogCashoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSmscode;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCashoutAmount;

  @NonNull
  public final TextView tvCashoutPhone;

  @NonNull
  public final TextView tvCashoutSubmit;

  @NonNull
  public final TextView tvGetSmscode;

  @NonNull
  public final View viewInput;

  /**
   * Private, so every instance comes from bind after all seven child lookups have succeeded.
   */
  private DialogCashoutBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etSmscode,
      @NonNull ImageView ivClose, @NonNull TextView tvCashoutAmount,
      @NonNull TextView tvCashoutPhone, @NonNull TextView tvCashoutSubmit,
      @NonNull TextView tvGetSmscode, @NonNull View viewInput) {
    this.rootView = rootView;
    this.etSmscode = etSmscode;
    this.ivClose = ivClose;
    this.tvCashoutAmount = tvCashoutAmount;
    this.tvCashoutPhone = tvCashoutPhone;
    this.tvCashoutSubmit = tvCashoutSubmit;
    this.tvGetSmscode = tvGetSmscode;
    this.viewInput = viewInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCashoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater does not turn the root's layout_ attributes into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCashoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand, so the method returns the
    // layout's own root, not the parent. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_cashout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCashoutBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so after a break id names the first view that was
    // missing, and the lookups after it are skipped.
    missingId: {
      id = R.id.et_smscode;
      EditText etSmscode = rootView.findViewById(id);
      if (etSmscode == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_cashout_amount;
      TextView tvCashoutAmount = rootView.findViewById(id);
      if (tvCashoutAmount == null) {
        break missingId;
      }

      id = R.id.tv_cashout_phone;
      TextView tvCashoutPhone = rootView.findViewById(id);
      if (tvCashoutPhone == null) {
        break missingId;
      }

      id = R.id.tv_cashout_submit;
      TextView tvCashoutSubmit = rootView.findViewById(id);
      if (tvCashoutSubmit == null) {
        break missingId;
      }

      id = R.id.tv_get_smscode;
      TextView tvGetSmscode = rootView.findViewById(id);
      if (tvGetSmscode == null) {
        break missingId;
      }

      id = R.id.view_input;
      View viewInput = rootView.findViewById(id);
      if (viewInput == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new DialogCashoutBinding((ConstraintLayout) rootView, etSmscode, ivClose,
          tvCashoutAmount, tvCashoutPhone, tvCashoutSubmit, tvGetSmscode, viewInput);
    }
    // getResourceName turns the number into a name of the form package:id/et_smscode for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
