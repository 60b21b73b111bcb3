/*
 * Wraps the chat empty-state layout, whose root is a single LinearLayout, in a ViewBinding. Both
 * inflate overloads end in bind, which casts the root and stores it twice: once as the private
 * root and once as the public layout field. Both fields therefore always refer to the same view.
 */
package com.telveria.ykt.agoralive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.agoralive.R;

public final class AgoraLayoutChatEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  private AgoraLayoutChatEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout) {
    this.rootView = rootView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgoraLayoutChatEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgoraLayoutChatEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the new layout root, which bind needs, rather than the
    // parent; parent here only supplies layout parameters.
    View root = inflater.inflate(R.layout.agora_layout_chat_empty, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgoraLayoutChatEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the inflated root is a LinearLayout.
    LinearLayout layout = (LinearLayout) rootView;

    return new AgoraLayoutChatEmptyBinding((LinearLayout) rootView, layout);
  }
}
