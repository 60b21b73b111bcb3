/*
 * Binds the main_activity_start_up layout to two image views and a countdown text view under a
 * FrameLayout root. inflate builds the views and delegates to bind, which looks each child up by
 * ID in a fixed order. The first absent child stops the search and raises a NullPointerException
 * that names it, so a returned binding always has every field set.
 */
package com.telveria.ykt.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.main.R;

public final class MainActivityStartUpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivStartUp;

  @NonNull
  public final ImageView ivStartUpLaunch;

  @NonNull
  public final TextView tvCountDownTime;

  private MainActivityStartUpBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivStartUp,
      @NonNull ImageView ivStartUpLaunch, @NonNull TextView tvCountDownTime) {
    this.rootView = rootView;
    this.ivStartUp = ivStartUp;
    this.ivStartUpLaunch = ivStartUpLaunch;
    this.tvCountDownTime = tvCountDownTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityStartUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityStartUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while still letting parent shape the layout
    // parameters. Callers that request attachment must supply a non-null parent.
    View root = inflater.inflate(R.layout.main_activity_start_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityStartUpBinding bind(@NonNull View rootView) {
    int id;
    // The search order is ivStartUp, ivStartUpLaunch, then tvCountDownTime. If only the launch
    // image is missing, id ends on iv_start_up_launch, and that name appears in the exception.
    missingId: {
      id = R.id.iv_start_up;
      ImageView ivStartUp = rootView.findViewById(id);
      if (ivStartUp == null) {
        break missingId;
      }

      id = R.id.iv_start_up_launch;
      ImageView ivStartUpLaunch = rootView.findViewById(id);
      if (ivStartUpLaunch == null) {
        break missingId;
      }

      id = R.id.tv_count_down_time;
      TextView tvCountDownTime = rootView.findViewById(id);
      if (tvCountDownTime == null) {
        break missingId;
      }

      // The root view must be a FrameLayout, or the cast throws before any binding is returned.
      return new MainActivityStartUpBinding((FrameLayout) rootView, ivStartUp, ivStartUpLaunch,
          tvCountDownTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
