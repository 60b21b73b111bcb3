/*
 * Binds the agora_dialog_album_permit layout, exposing its dismiss, submit and tips text views.
 * inflate builds the tree and calls bind, which looks up the three ids in order. bind either
 * builds the instance or throws a NullPointerException naming the first missing id.
 */
package com.telveria.ykt.agoralive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.agoralive.R;

public final class AgoraDialogAlbumPermitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDialogDismiss;

  @NonNull
  public final TextView tvDialogSubmit;

  @NonNull
  public final TextView tvDialogTips;

  private AgoraDialogAlbumPermitBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDialogDismiss, @NonNull TextView tvDialogSubmit,
      @NonNull TextView tvDialogTips) {
    this.rootView = rootView;
    this.tvDialogDismiss = tvDialogDismiss;
    this.tvDialogSubmit = tvDialogSubmit;
    this.tvDialogTips = tvDialogTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgoraDialogAlbumPermitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgoraDialogAlbumPermitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take LayoutParams from it, and the
    // addView below then attaches it once.
    View root = inflater.inflate(R.layout.agora_dialog_album_permit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgoraDialogAlbumPermitBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Checked first, so if every view is absent the message names tv_dialog_dismiss.
      id = R.id.tv_dialog_dismiss;
      TextView tvDialogDismiss = rootView.findViewById(id);
      if (tvDialogDismiss == null) {
        break missingId;
      }

      id = R.id.tv_dialog_submit;
      TextView tvDialogSubmit = rootView.findViewById(id);
      if (tvDialogSubmit == null) {
        break missingId;
      }

      id = R.id.tv_dialog_tips;
      TextView tvDialogTips = rootView.findViewById(id);
      if (tvDialogTips == null) {
        break missingId;
      }

      // All three lookups succeeded; the root must itself be a ConstraintLayout or the cast throws
      // ClassCastException.
      return new AgoraDialogAlbumPermitBinding((ConstraintLayout) rootView, tvDialogDismiss,
          tvDialogSubmit, tvDialogTips);
    }
    // Reached only through a break, so id is the first failed lookup, for example tv_dialog_tips
    // when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
