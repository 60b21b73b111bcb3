/*
 * Binds the loading indicator layout. inflate builds layout_loading_component, and bind finds a
 * ProgressBar and a tips TextView under the LinearLayout root. If either id is missing, bind
 * throws a NullPointerException naming it.
 */
package com.telveria.ykt.playback.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.playback.ui.R;

public final class LayoutLoadingComponentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView loadingTipsText;

  private LayoutLoadingComponentBinding(@NonNull LinearLayout root,
      @NonNull ProgressBar progressBar, @NonNull TextView loadingTipsText) {
    this.root = root;
    this.progressBar = progressBar;
    this.loadingTipsText = loadingTipsText;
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
  public static LayoutLoadingComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns this layout's root, not the parent; the optional
    // attach happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_loading_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingComponentBinding bind(@NonNull View rootView) {
    int id;
    // The progress bar is looked up first, so it is the one reported when both views are missing;
    // a break jumps past the constructor to the throw.
    missingId: {
      id = R.id.bjplayer_center_video_progress_dialog_loading_pb;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.loading_tips_tv;
      TextView loadingTipsText = rootView.findViewById(id);
      if (loadingTipsText == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new LayoutLoadingComponentBinding((LinearLayout) rootView, progressBar,
          loadingTipsText);
    }
    // The message carries the full resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
