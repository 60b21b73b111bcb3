/*
 * Holds the views of the block puzzle dialog layout. inflate builds the layout's view tree, and
 * bind finds the five child views by id and keeps them in fields, with the root cast to
 * LinearLayout. Inflating always happens unattached; with attachToParent the root is added to the
 * parent afterwards, so the parent still supplies its layout params.
 */
package com.telveria.ykt.captcha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.R;

public final class CaptchaDialogBlockPuzzleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCaptchaBackground;

  @NonNull
  public final ImageView ivCaptchaPiece;

  @NonNull
  public final SeekBar sbCaptchaSlider;

  @NonNull
  public final TextView tvCaptchaRefresh;

  @NonNull
  public final TextView tvCaptchaTip;

  private CaptchaDialogBlockPuzzleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCaptchaBackground, @NonNull ImageView ivCaptchaPiece,
      @NonNull SeekBar sbCaptchaSlider, @NonNull TextView tvCaptchaRefresh,
      @NonNull TextView tvCaptchaTip) {
    this.rootView = rootView;
    this.ivCaptchaBackground = ivCaptchaBackground;
    this.ivCaptchaPiece = ivCaptchaPiece;
    this.sbCaptchaSlider = sbCaptchaSlider;
    this.tvCaptchaRefresh = tvCaptchaRefresh;
    this.tvCaptchaTip = tvCaptchaTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaptchaDialogBlockPuzzleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes from XML are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaptchaDialogBlockPuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.captcha_dialog_block_puzzle, parent, false);
    if (attachToParent) {
      // attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaptchaDialogBlockPuzzleBinding bind(@NonNull View rootView) {
    // Every id must exist in the layout, since findViewById gives null for a missing id and the
    // fields are marked non-null. A root that is not a LinearLayout throws ClassCastException.
    return new CaptchaDialogBlockPuzzleBinding((LinearLayout) rootView,
        (ImageView) rootView.findViewById(R.id.iv_captcha_background),
        (ImageView) rootView.findViewById(R.id.iv_captcha_piece),
        (SeekBar) rootView.findViewById(R.id.sb_captcha_slider),
        (TextView) rootView.findViewById(R.id.tv_captcha_refresh),
        (TextView) rootView.findViewById(R.id.tv_captcha_tip));
  }
}
