/*
 * Binds the school-name change layout, user_activity_school_modify, to typed fields: a text input
 * for the new name, a cancel image, a submit text view, a label and the toolbar with its title.
 * inflate creates the tree from the layout and always delegates to bind. bind finds six child ids
 * in order, casts the root to LinearLayout and builds the binding. If any id is absent, it throws
 * NullPointerException naming the first one absent, and no instance is created.
 */
package com.telveria.ykt.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.user.R;

public final class UserActivitySchoolModifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSchoolModifyNewName;

  @NonNull
  public final ImageView ivSchoolModifyCancel;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvNameModifySubmit;

  @NonNull
  public final TextView tvSchoolModifyNameLabel;

  /**
   * Private: bind is the only caller, and it passes six views it has already null-checked.
   */
  private UserActivitySchoolModifyBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSchoolModifyNewName, @NonNull ImageView ivSchoolModifyCancel,
      @NonNull TextView title, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvNameModifySubmit, @NonNull TextView tvSchoolModifyNameLabel) {
    this.rootView = rootView;
    this.etSchoolModifyNewName = etSchoolModifyNewName;
    this.ivSchoolModifyCancel = ivSchoolModifyCancel;
    this.title = title;
    this.toolbar = toolbar;
    this.tvNameModifySubmit = tvNameModifySubmit;
    this.tvSchoolModifyNameLabel = tvSchoolModifyNameLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivitySchoolModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivitySchoolModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's root LinearLayout;
    // attachment, when asked for, is done by the addView call below.
    View root = inflater.inflate(R.layout.user_activity_school_modify, parent, false);
    // Needs a non-null parent when the flag is true, otherwise addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivitySchoolModifyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The six lookups run et_school_modify_new_name, iv_school_modify_cancel, title, toolbar,
    // tv_name_modify_submit, tv_school_modify_name_label. A break from any of them keeps that
    // lookup's id for the message below.
    missingId: {
      id = R.id.et_school_modify_new_name;
      EditText etSchoolModifyNewName = rootView.findViewById(id);
      if (etSchoolModifyNewName == null) {
        break missingId;
      }

      id = R.id.iv_school_modify_cancel;
      ImageView ivSchoolModifyCancel = rootView.findViewById(id);
      if (ivSchoolModifyCancel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_name_modify_submit;
      TextView tvNameModifySubmit = rootView.findViewById(id);
      if (tvNameModifySubmit == null) {
        break missingId;
      }

      id = R.id.tv_school_modify_name_label;
      TextView tvSchoolModifyNameLabel = rootView.findViewById(id);
      if (tvSchoolModifyNameLabel == null) {
        break missingId;
      }

      // All six children were found; the root cast to LinearLayout happens only now and throws
      // ClassCastException if the root is another type.
      return new UserActivitySchoolModifyBinding((LinearLayout) rootView, etSchoolModifyNewName,
          ivSchoolModifyCancel, title, toolbar, tvNameModifySubmit, tvSchoolModifyNameLabel);
    }
    // Example: if tv_name_modify_submit is absent, id holds that id and the message ends in
    // id/tv_name_modify_submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
