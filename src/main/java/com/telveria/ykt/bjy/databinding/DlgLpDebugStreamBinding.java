/*
 * Binds the dlg_lp_debug_stream layout, whose LinearLayout root must contain one TextView with id
 * tv_dlg_debug_stream. inflate and bind follow the same flow as the other bindings: inflate,
 * attach if asked, then look up and check the view.
 */
package com.telveria.ykt.bjy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.bjy.R;

/**
 * Has one public field, so only a single lookup can fail.
 */
public final class DlgLpDebugStreamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDlgDebugStream;

  private DlgLpDebugStreamBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDlgDebugStream) {
    this.rootView = rootView;
    this.tvDlgDebugStream = tvDlgDebugStream;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgLpDebugStreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgLpDebugStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching happens below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dlg_lp_debug_stream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgLpDebugStreamBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The block exists for one lookup, so a failure always reports tv_dlg_debug_stream.
    missingId: {
      id = R.id.tv_dlg_debug_stream;
      TextView tvDlgDebugStream = (TextView) rootView.findViewById(id);
      if (tvDlgDebugStream == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the TextView is found.
      return new DlgLpDebugStreamBinding((LinearLayout) rootView, tvDlgDebugStream);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
