/*
 * Binds the agora_dialog_finish layout, whose only required view is ivFinish. With a single view,
 * bind needs no labeled block: it looks up one id and either builds the instance or throws a
 * NullPointerException naming that id.
 */
package com.telveria.ykt.agoralive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.agoralive.R;

public final class AgoraDialogFinishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFinish;

  private AgoraDialogFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFinish) {
    this.rootView = rootView;
    this.ivFinish = ivFinish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgoraDialogFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgoraDialogFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies only LayoutParams here; a null parent is valid only when attachToParent is
    // false.
    View root = inflater.inflate(R.layout.agora_dialog_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgoraDialogFinishBinding bind(@NonNull View rootView) {
    int id = R.id.iv_finish;
    ImageView ivFinish = rootView.findViewById(id);
    if (ivFinish == null) {
      // getResourceName turns the numeric id into a readable name ending in id/iv_finish.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must itself be a ConstraintLayout or the cast throws ClassCastException.
    return new AgoraDialogFinishBinding((ConstraintLayout) rootView, ivFinish);
  }
}
