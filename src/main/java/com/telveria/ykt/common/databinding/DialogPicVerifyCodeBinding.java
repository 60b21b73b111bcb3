/*
 * Keeps typed references to the dialog_pic_verify_code layout: a RelativeLayout root and six
 * children, namely a Button, an EditText, two ImageViews, a nested RelativeLayout and a TextView.
 * Both inflate overloads lead to bind, which finds each child by id in a fixed order and either
 * builds the holder or throws. The public fields are therefore never null on a returned binding.
 */
package com.telveria.ykt.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.common.R;

public final class DialogPicVerifyCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnPicVerifyCodeEnsure;

  @NonNull
  public final EditText etPicVerifyCode;

  @NonNull
  public final ImageView ivPicVerifyCode;

  @NonNull
  public final ImageView ivPicVerifyCodeClose;

  @NonNull
  public final RelativeLayout rlPicVerifyCode;

  @NonNull
  public final TextView tvPicVerifyCodeTitle;

  /**
   * Private; bind is the only way to obtain an instance.
   */
  private DialogPicVerifyCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnPicVerifyCodeEnsure, @NonNull EditText etPicVerifyCode,
      @NonNull ImageView ivPicVerifyCode, @NonNull ImageView ivPicVerifyCodeClose,
      @NonNull RelativeLayout rlPicVerifyCode, @NonNull TextView tvPicVerifyCodeTitle) {
    this.rootView = rootView;
    this.btnPicVerifyCodeEnsure = btnPicVerifyCodeEnsure;
    this.etPicVerifyCode = etPicVerifyCode;
    this.ivPicVerifyCode = ivPicVerifyCode;
    this.ivPicVerifyCodeClose = ivPicVerifyCodeClose;
    this.rlPicVerifyCode = rlPicVerifyCode;
    this.tvPicVerifyCodeTitle = tvPicVerifyCodeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPicVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPicVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root; the optional addView
    // below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pic_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPicVerifyCodeBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: any failed lookup breaks out with id still holding the id that was just
    // searched for, and the code after the block reports it.
    missingId: {
      id = R.id.btn_pic_verify_code_ensure;
      Button btnPicVerifyCodeEnsure = rootView.findViewById(id);
      if (btnPicVerifyCodeEnsure == null) {
        break missingId;
      }

      id = R.id.et_pic_verify_code;
      EditText etPicVerifyCode = rootView.findViewById(id);
      if (etPicVerifyCode == null) {
        break missingId;
      }

      id = R.id.iv_pic_verify_code;
      ImageView ivPicVerifyCode = rootView.findViewById(id);
      if (ivPicVerifyCode == null) {
        break missingId;
      }

      id = R.id.iv_pic_verify_code_close;
      ImageView ivPicVerifyCodeClose = rootView.findViewById(id);
      if (ivPicVerifyCodeClose == null) {
        break missingId;
      }

      id = R.id.rl_pic_verify_code;
      // The lookup is typed as RelativeLayout, so a view with this id of another type would make
      // the assignment throw ClassCastException.
      RelativeLayout rlPicVerifyCode = rootView.findViewById(id);
      if (rlPicVerifyCode == null) {
        break missingId;
      }

      id = R.id.tv_pic_verify_code_title;
      TextView tvPicVerifyCodeTitle = rootView.findViewById(id);
      if (tvPicVerifyCodeTitle == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a RelativeLayout.
      return new DialogPicVerifyCodeBinding((RelativeLayout) rootView, btnPicVerifyCodeEnsure,
          etPicVerifyCode, ivPicVerifyCode, ivPicVerifyCodeClose, rlPicVerifyCode,
          tvPicVerifyCodeTitle);
    }
    // getResourceName gives a readable name of the form package:id/iv_pic_verify_code for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
