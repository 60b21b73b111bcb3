/*
 * Binds the menu overlay built from layout_menu_component. bind resolves five views under the
 * FrameLayout root: frame and rate texts inside a functions LinearLayout group, and a
 * RelativeLayout holding a RecyclerView. All five must exist. The first missing id aborts binding
 * with a NullPointerException that carries its resource name.
 */
package com.telveria.ykt.playback.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.playback.ui.R;

public final class LayoutMenuComponentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView frameText;

  @NonNull
  public final LinearLayout functionsLayout;

  @NonNull
  public final TextView rateText;

  @NonNull
  public final RelativeLayout rvLayout;

  /**
   * Comes from the androidx RecyclerView library and is found by id like the platform views; bind
   * does not configure it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private LayoutMenuComponentBinding(@NonNull FrameLayout root, @NonNull TextView frameText,
      @NonNull LinearLayout functionsLayout, @NonNull TextView rateText,
      @NonNull RelativeLayout rvLayout, @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.frameText = frameText;
    this.functionsLayout = functionsLayout;
    this.rateText = rateText;
    this.rvLayout = rvLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return root;
  }

  @NonNull
  public static LayoutMenuComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attach is false so the layout's own root comes
    // back for bind, and attaching is done by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_menu_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuComponentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order with id updated first. A null breaks out of the block to the
    // throw, so the reported id is the earliest missing one, starting from the frame text.
    missingId: {
      id = R.id.bjplayer_center_video_functions_frame_tv;
      TextView frameText = rootView.findViewById(id);
      if (frameText == null) {
        break missingId;
      }

      id = R.id.bjplayer_center_video_functions_ll;
      LinearLayout functionsLayout = rootView.findViewById(id);
      if (functionsLayout == null) {
        break missingId;
      }

      id = R.id.bjplayer_center_video_functions_rate_tv;
      TextView rateText = rootView.findViewById(id);
      if (rateText == null) {
        break missingId;
      }

      id = R.id.bjplayer_rv_ll;
      RelativeLayout rvLayout = rootView.findViewById(id);
      if (rvLayout == null) {
        break missingId;
      }

      id = R.id.rv_bjplayer;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type throws ClassCastException at this cast.
      return new LayoutMenuComponentBinding((FrameLayout) rootView, frameText, functionsLayout,
          rateText, rvLayout, recyclerView);
    }
    // getResourceName maps the numeric id back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
