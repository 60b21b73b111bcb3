/*
 * Binds the study_dialog_open_weichat_qrcode_scanner layout, a ConstraintLayout root with cancel,
 * config and tips texts and a plain View at v_line_h. inflate creates the tree and forwards it to
 * bind, which checks the four IDs in order and throws on the first one that is absent.
 */
package com.telveria.ykt.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.study.R;

public final class StudyDialogOpenWeichatQrcodeScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView configText;

  /**
   * Held as a bare View, so any view class at v_line_h satisfies bind.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final TextView tipsText;

  /**
   * The parameters run tips then divider, matching the call in bind, although the fields declare
   * the divider before the tips.
   */
  private StudyDialogOpenWeichatQrcodeScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelText, @NonNull TextView configText, @NonNull TextView tipsText,
      @NonNull View dividerLine) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.configText = configText;
    this.tipsText = tipsText;
    this.dividerLine = dividerLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyDialogOpenWeichatQrcodeScannerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyDialogOpenWeichatQrcodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is handled by the check that follows.
    View root = inflater.inflate(R.layout.study_dialog_open_weichat_qrcode_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyDialogOpenWeichatQrcodeScannerBinding bind(@NonNull View rootView) {
    // Any missing view jumps past the constructor call to the error below.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_config;
      TextView configText = rootView.findViewById(id);
      if (configText == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tipsText = rootView.findViewById(id);
      if (tipsText == null) {
        break missingId;
      }

      id = R.id.v_line_h;
      // The last of the four checks, so a break here means the three text views were all found.
      View dividerLine = rootView.findViewById(id);
      if (dividerLine == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new StudyDialogOpenWeichatQrcodeScannerBinding((ConstraintLayout) rootView, cancelText,
          configText, tipsText, dividerLine);
    }
    // Converts the stored ID into its resource name so the exception says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
