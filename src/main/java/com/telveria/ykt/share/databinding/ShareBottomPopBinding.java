/*
 * Holds typed references to the share sheet's root and its eight named child views. inflate loads
 * the layout and hands the root to bind, which looks up each child by id in turn. The binding is
 * built only when every child is found; a missing view stops the lookup at once and throws with
 * that view's resource name.
 */
package com.telveria.ykt.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.R;

public final class ShareBottomPopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnCircle;

  @NonNull
  public final LinearLayout btnCopy;

  @NonNull
  public final LinearLayout btnQq;

  @NonNull
  public final LinearLayout btnQzone;

  @NonNull
  public final LinearLayout btnSina;

  @NonNull
  public final LinearLayout btnWx;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvCancel;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ShareBottomPopBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btnCircle,
      @NonNull LinearLayout btnCopy, @NonNull LinearLayout btnQq, @NonNull LinearLayout btnQzone,
      @NonNull LinearLayout btnSina, @NonNull LinearLayout btnWx, @NonNull LinearLayout llBottom,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.btnCircle = btnCircle;
    this.btnCopy = btnCopy;
    this.btnQq = btnQq;
    this.btnQzone = btnQzone;
    this.btnSina = btnSina;
    this.btnWx = btnWx;
    this.llBottom = llBottom;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareBottomPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root is not attached and has no parent from which to build
    // its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareBottomPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes are applied, but attaching is done by
    // hand below; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.share_bottom_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareBottomPopBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the view it looked
    // for, so the error below names the first missing one.
    missingId: {
      id = R.id.btn_circle;
      LinearLayout btnCircle = rootView.findViewById(id);
      if (btnCircle == null) {
        break missingId;
      }

      id = R.id.btn_copy;
      LinearLayout btnCopy = rootView.findViewById(id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btn_qq;
      LinearLayout btnQq = rootView.findViewById(id);
      if (btnQq == null) {
        break missingId;
      }

      id = R.id.btn_qzone;
      LinearLayout btnQzone = rootView.findViewById(id);
      if (btnQzone == null) {
        break missingId;
      }

      id = R.id.btn_sina;
      LinearLayout btnSina = rootView.findViewById(id);
      if (btnSina == null) {
        break missingId;
      }

      id = R.id.btn_wx;
      LinearLayout btnWx = rootView.findViewById(id);
      if (btnWx == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new ShareBottomPopBinding((RelativeLayout) rootView, btnCircle, btnCopy, btnQq,
          btnQzone, btnSina, btnWx, llBottom, tvCancel);
    }
    // For example, a layout without btn_qq fails here with the resource name of R.id.btn_qq in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
