/*
 * Binds the fragment_loading layout: a RelativeLayout root with a loading image, a close image and
 * a progress TextView. inflate creates and optionally attaches the tree, then bind finds the three
 * views in order. A missing view raises a NullPointerException naming its id.
 */
package com.telveria.ykt.bjy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.bjy.R;

public final class FragmentLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound to iv_loading and searched first, so its absence is reported even if the other two views
   * are missing.
   */
  @NonNull
  public final ImageView loadingIcon;

  /**
   * This close icon comes from iv_loading_fragment_close and is a separate view from loadingIcon.
   */
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView progressText;

  private FragmentLoadingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView loadingIcon,
      @NonNull ImageView closeIcon, @NonNull TextView progressText) {
    this.rootView = rootView;
    this.loadingIcon = loadingIcon;
    this.closeIcon = closeIcon;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attaching is done by addView below.
    View root = inflater.inflate(R.layout.fragment_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_loading;
      ImageView loadingIcon = (ImageView) rootView.findViewById(id);
      if (loadingIcon == null) {
        break missingId;
      }

      id = R.id.iv_loading_fragment_close;
      ImageView closeIcon = (ImageView) rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      // The last lookup; reaching it means both images were found.
      id = R.id.tv_loading_progress;
      TextView progressText = (TextView) rootView.findViewById(id);
      if (progressText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all three children are present.
      return new FragmentLoadingBinding((RelativeLayout) rootView, loadingIcon, closeIcon,
          progressText);
    }
    // id holds whichever of the three ids failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
