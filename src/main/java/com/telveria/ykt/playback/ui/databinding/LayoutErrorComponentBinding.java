/*
 * Binds the error panel layout. inflate creates the tree from layout_error_component, and bind
 * finds the error code text, the message text and the retry view under the LinearLayout root,
 * keeping them in public final fields. A missing id stops binding with a NullPointerException that
 * names the resource, so a returned binding never holds a null view.
 */
package com.telveria.ykt.playback.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.playback.ui.R;

public final class LayoutErrorComponentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView errorCodeText;

  @NonNull
  public final TextView errorMsgText;

  /**
   * Typed as TextView, so any TextView or subclass declared under retry_btn satisfies bind.
   */
  @NonNull
  public final TextView retryButton;

  private LayoutErrorComponentBinding(@NonNull LinearLayout root,
      @NonNull TextView errorCodeText, @NonNull TextView errorMsgText,
      @NonNull TextView retryButton) {
    this.root = root;
    this.errorCodeText = errorCodeText;
    this.errorMsgText = errorMsgText;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return root;
  }

  @NonNull
  public static LayoutErrorComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout's own root; the parent only shapes its
    // layout params, and addView below attaches it when asked.
    View root = inflater.inflate(R.layout.layout_error_component, parent, false);
    // A null parent here with attachToParent true throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorComponentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first null breaks to the throw with id still holding that
    // lookup's id.
    missingId: {
      id = R.id.error_code_tv;
      TextView errorCodeText = rootView.findViewById(id);
      if (errorCodeText == null) {
        break missingId;
      }

      id = R.id.error_msg_tv;
      TextView errorMsgText = rootView.findViewById(id);
      if (errorMsgText == null) {
        break missingId;
      }

      id = R.id.retry_btn;
      TextView retryButton = rootView.findViewById(id);
      if (retryButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new LayoutErrorComponentBinding((LinearLayout) rootView, errorCodeText, errorMsgText,
          retryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
