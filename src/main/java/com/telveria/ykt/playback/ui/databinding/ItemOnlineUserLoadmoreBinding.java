/*
 * Binds the online-user load-more item layout, a LinearLayout root holding one ProgressBar, so the
 * item can be inflated and its spinner reached as a typed field; bind throws with the id's
 * resource name if the ProgressBar is absent.
 */
package com.telveria.ykt.playback.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.playback.ui.R;

public final class ItemOnlineUserLoadmoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar loadingProgress;

  private ItemOnlineUserLoadmoreBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar loadingProgress) {
    this.rootView = rootView;
    this.loadingProgress = loadingProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnlineUserLoadmoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnlineUserLoadmoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns this item's own root, which bind casts to LinearLayout; attaching
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.item_online_user_loadmore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnlineUserLoadmoreBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.item_online_user_progress;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      // With only one lookup, reaching this line means the ProgressBar exists; the cast throws if
      // the root is not a LinearLayout.
      return new ItemOnlineUserLoadmoreBinding((LinearLayout) rootView, loadingProgress);
    }
    // Only item_online_user_progress can be named here, since it is the only id checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
