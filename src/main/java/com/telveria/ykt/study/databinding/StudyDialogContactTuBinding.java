/*
 * Binds the seven required views of the study_dialog_contact_tu layout, whose root is a
 * ConstraintLayout. inflate builds the tree and passes its root to bind. bind looks up the three
 * ImageViews and then the four TextViews in a fixed order and constructs the instance only when
 * all of them are found. The first absent ID stops binding with a NullPointerException naming that
 * resource.
 */
package com.telveria.ykt.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.study.R;

public final class StudyDialogContactTuBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the layout's outermost element must be of that
   * type or binding fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTuHeader;

  @NonNull
  public final ImageView ivTuQrcode;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTuName;

  @NonNull
  public final TextView tvTuPhone;

  /**
   * Private, so instances are created only by bind after every view has passed its null check.
   */
  private StudyDialogContactTuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivTuHeader, @NonNull ImageView ivTuQrcode,
      @NonNull TextView tvSave, @NonNull TextView tvTips, @NonNull TextView tvTuName,
      @NonNull TextView tvTuPhone) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivTuHeader = ivTuHeader;
    this.ivTuQrcode = ivTuQrcode;
    this.tvSave = tvSave;
    this.tvTips = tvTips;
    this.tvTuName = tvTuName;
    this.tvTuPhone = tvTuPhone;
  }

  @Override
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static StudyDialogContactTuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyDialogContactTuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the binding wraps the layout's own root and not
    // the parent. Manual attaching below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.study_dialog_contact_tu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyDialogContactTuBinding bind(@NonNull View rootView) {
    // Leaves the block for the exception below as soon as a required view is missing.
    int id;
    // id is updated before each lookup, so after a break it holds the ID that failed. Checks
    // follow field order: if both the close icon and the phone text are missing, the message names
    // R.id.iv_close.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_tu_header;
      ImageView ivTuHeader = rootView.findViewById(id);
      if (ivTuHeader == null) {
        break missingId;
      }

      id = R.id.iv_tu_qrcode;
      ImageView ivTuQrcode = rootView.findViewById(id);
      if (ivTuQrcode == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_tu_name;
      TextView tvTuName = rootView.findViewById(id);
      if (tvTuName == null) {
        break missingId;
      }

      // This is the last required view, so getting past this check guarantees a non-null argument
      // for every constructor parameter.
      id = R.id.tv_tu_phone;
      TextView tvTuPhone = rootView.findViewById(id);
      if (tvTuPhone == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the final check. A root of another type throws here even
      // though all seven children were found.
      return new StudyDialogContactTuBinding((ConstraintLayout) rootView, ivClose, ivTuHeader,
          ivTuQrcode, tvSave, tvTips, tvTuName, tvTuPhone);
    }
    // The numeric ID is turned into its resource name so the exception tells which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
