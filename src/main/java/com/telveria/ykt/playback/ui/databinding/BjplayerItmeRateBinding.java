/*
 * Binds the bjplayer_itme_rate layout, a FrameLayout root with one required TextView exposed as
 * rateButton. inflate inflates the root unattached, adds it to a parent only when asked, and then
 * calls bind. bind looks the TextView up and throws a NullPointerException with the id's resource
 * name if it is absent.
 */
package com.telveria.ykt.playback.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.playback.ui.R;

public final class BjplayerItmeRateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView rateButton;

  private BjplayerItmeRateBinding(@NonNull FrameLayout rootView, @NonNull TextView rateButton) {
    this.rootView = rootView;
    this.rateButton = rateButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BjplayerItmeRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BjplayerItmeRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.bjplayer_itme_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BjplayerItmeRateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bjplayer_layout_rate_btn;
      // A view with this id that is not a TextView or a subclass of it fails with
      // ClassCastException rather than at the null check.
      TextView rateButton = rootView.findViewById(id);
      if (rateButton == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new BjplayerItmeRateBinding((FrameLayout) rootView, rateButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
