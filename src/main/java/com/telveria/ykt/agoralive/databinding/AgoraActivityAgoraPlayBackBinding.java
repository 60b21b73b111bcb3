/*
 * Binds the agora_activity_agora_play_back layout, exposing its back-bar views and a WebView from
 * the com.tencent.smtt.sdk package rather than the platform one. inflate builds the tree and
 * passes the root to bind. bind checks four ids in order and throws a NullPointerException naming
 * the first one missing.
 */
package com.telveria.ykt.agoralive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.agoralive.R;
import com.tencent.smtt.sdk.WebView;

public final class AgoraActivityAgoraPlayBackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBack;

  @NonNull
  public final ImageView ivOff;

  @NonNull
  public final TextView tvBack;

  /**
   * Declared as the com.tencent.smtt.sdk WebView, so the view under this id must be of that class
   * or the assignment from findViewById throws ClassCastException.
   */
  @NonNull
  public final WebView webView;

  private AgoraActivityAgoraPlayBackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBack, @NonNull ImageView ivOff, @NonNull TextView tvBack,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.clBack = clBack;
    this.ivOff = ivOff;
    this.tvBack = tvBack;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgoraActivityAgoraPlayBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgoraActivityAgoraPlayBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to build LayoutParams, and attaching happens below, so a null parent
    // requires attachToParent to be false.
    View root = inflater.inflate(R.layout.agora_activity_agora_play_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgoraActivityAgoraPlayBackBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // The ids tvBack and webView are written in camel case, unlike cl_back and iv_off; each lookup
    // uses the R.id name exactly as it stands.
    missingId: {
      id = R.id.cl_back;
      ConstraintLayout clBack = rootView.findViewById(id);
      if (clBack == null) {
        break missingId;
      }

      id = R.id.iv_off;
      ImageView ivOff = rootView.findViewById(id);
      if (ivOff == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root must itself be a ConstraintLayout or
      // the cast throws.
      return new AgoraActivityAgoraPlayBackBinding((ConstraintLayout) rootView, clBack, ivOff,
          tvBack, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
