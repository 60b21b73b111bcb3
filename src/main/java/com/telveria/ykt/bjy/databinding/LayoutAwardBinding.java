/*
 * Binds the layout_award views, which are inflated straight into a caller-supplied parent rather
 * than under a root of their own. inflate adds the layout's contents to the parent and then binds
 * against the parent. getRoot therefore returns that parent, and the three image views are found
 * among its descendants.
 */
package com.telveria.ykt.bjy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.bjy.R;

public final class LayoutAwardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView awardMedalIv;

  @NonNull
  public final ImageView awardStartIv;

  @NonNull
  public final ImageView goldenLightIv;

  private LayoutAwardBinding(@NonNull View rootView, @NonNull ImageView awardMedalIv,
      @NonNull ImageView awardStartIv, @NonNull ImageView goldenLightIv) {
    this.rootView = rootView;
    this.awardMedalIv = awardMedalIv;
    this.awardStartIv = awardStartIv;
    this.goldenLightIv = goldenLightIv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAwardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked despite the annotation, since Java does not enforce @NonNull; a null parent fails
    // here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so there is no separate
    // addView step and no detached variant.
    inflater.inflate(R.layout.layout_award, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutAwardBinding bind(@NonNull View rootView) {
    // Binds each required child in order; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.award_medal_iv;
      ImageView awardMedalIv = (ImageView) rootView.findViewById(id);
      if (awardMedalIv == null) {
        break missingId;
      }

      id = R.id.award_start_iv;
      ImageView awardStartIv = (ImageView) rootView.findViewById(id);
      if (awardStartIv == null) {
        break missingId;
      }

      id = R.id.golden_light_iv;
      ImageView goldenLightIv = (ImageView) rootView.findViewById(id);
      if (goldenLightIv == null) {
        break missingId;
      }

      return new LayoutAwardBinding(rootView, awardMedalIv, awardStartIv, goldenLightIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
