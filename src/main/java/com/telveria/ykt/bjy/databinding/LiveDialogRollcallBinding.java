/*
 * Binds the live_dialog_rollcall layout, a FrameLayout root with two required text views. The
 * inflate overloads inflate it and hand the root to bind. bind looks the two children up in order
 * and constructs the binding only when both exist; otherwise it throws a NullPointerException.
 */
package com.telveria.ykt.bjy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.bjy.R;

public final class LiveDialogRollcallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by R.id.tv_sign_dialog_submit; the field name differs from the id, so search by id when
   * tracing it to the layout.
   */
  @NonNull
  public final TextView submitText;

  @NonNull
  public final TextView tipsText;

  private LiveDialogRollcallBinding(@NonNull FrameLayout rootView, @NonNull TextView submitText,
      @NonNull TextView tipsText) {
    this.rootView = rootView;
    this.submitText = submitText;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveDialogRollcallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveDialogRollcallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters; attaching happens through addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.live_dialog_rollcall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveDialogRollcallBinding bind(@NonNull View rootView) {
    // Binds each required child in order; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_sign_dialog_submit;
      TextView submitText = (TextView) rootView.findViewById(id);
      if (submitText == null) {
        break missingId;
      }

      id = R.id.tv_sign_dialog_tips;
      TextView tipsText = (TextView) rootView.findViewById(id);
      if (tipsText == null) {
        break missingId;
      }

      return new LiveDialogRollcallBinding((FrameLayout) rootView, submitText, tipsText);
    }
    // With tv_sign_dialog_submit present and tv_sign_dialog_tips absent, the second check breaks
    // and that id's name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
