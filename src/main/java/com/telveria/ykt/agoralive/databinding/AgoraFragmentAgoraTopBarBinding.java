/*
 * Wraps agora_fragment_agora_top_bar with view binding, exposing the ConstraintLayout root and
 * four required children. inflate builds the tree and passes it to bind, which looks up each child
 * by id in a fixed order. bind stops at the first child that is absent and throws a
 * NullPointerException naming it. The binding is created only when all four are found.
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

/**
 * Holds the views of the agora_fragment_agora_top_bar layout, found once by id.
 */
public final class AgoraFragmentAgoraTopBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAgoreTopBar;

  @NonNull
  public final ImageView ivAgoraRefresh;

  @NonNull
  public final ImageView ivAgoraTopBarBack;

  @NonNull
  public final ImageView ivAgoraTopBarMore;

  @NonNull
  public final TextView tvAgoraTopBarTitle;

  private AgoraFragmentAgoraTopBarBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clAgoreTopBar, @NonNull ImageView ivAgoraRefresh, @NonNull ImageView ivAgoraTopBarBack, @NonNull ImageView ivAgoraTopBarMore, @NonNull TextView tvAgoraTopBarTitle) {
    this.rootView = rootView;
    this.clAgoreTopBar = clAgoreTopBar;
    this.ivAgoraRefresh = ivAgoraRefresh;
    this.ivAgoraTopBarBack = ivAgoraTopBarBack;
    this.ivAgoraTopBarMore = ivAgoraTopBarMore;
    this.tvAgoraTopBarTitle = tvAgoraTopBarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgoraFragmentAgoraTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgoraFragmentAgoraTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, but the root is attached only by the explicit
    // addView. A null parent therefore works only with attachToParent false.
    View root = inflater.inflate(R.layout.agora_fragment_agora_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgoraFragmentAgoraTopBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of checks decides the message. If both the refresh and the back icon were
      // missing, the exception would name only iv_agora_refresh, the first one checked.
      id = R.id.iv_agora_refresh;
      ImageView ivAgoraRefresh = rootView.findViewById(id);
      if (ivAgoraRefresh == null) {
        break missingId;
      }

      id = R.id.iv_agora_top_bar_back;
      ImageView ivAgoraTopBarBack = rootView.findViewById(id);
      if (ivAgoraTopBarBack == null) {
        break missingId;
      }

      id = R.id.iv_agora_top_bar_more;
      ImageView ivAgoraTopBarMore = rootView.findViewById(id);
      if (ivAgoraTopBarMore == null) {
        break missingId;
      }

      // id still holds the last id tried when a break happens. For example, it is
      // tv_agora_top_bar_title if only the title is missing.
      id = R.id.tv_agora_top_bar_title;
      TextView tvAgoraTopBarTitle = rootView.findViewById(id);
      if (tvAgoraTopBarTitle == null) {
        break missingId;
      }

      // The root is passed twice because clAgoreTopBar is the root layout itself, not a looked-up
      // child. Both casts assume the root is a ConstraintLayout.
      return new AgoraFragmentAgoraTopBarBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, ivAgoraRefresh, ivAgoraTopBarBack, ivAgoraTopBarMore, tvAgoraTopBarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
