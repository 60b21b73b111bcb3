/*
 * Binds the teacher video layout. bind looks up the switch button and the video container under a
 * given root and wraps them with that root. Both inflate overloads inflate the layout first and
 * pass its root to bind. teacherLayout and getRoot are the same ConstraintLayout object.
 */
package com.telveria.ykt.agoralive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.agoralive.R;

/**
 * Holds the views of the agora_layout_agora_teacher layout, found once by id.
 */
public final class AgoraLayoutAgoraTeacherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout teacherLayout;

  @NonNull
  public final ImageView switchVideoButton;

  @NonNull
  public final FrameLayout videoContainer;

  private AgoraLayoutAgoraTeacherBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout teacherLayout, @NonNull ImageView switchVideoButton, @NonNull FrameLayout videoContainer) {
    this.rootView = rootView;
    this.teacherLayout = teacherLayout;
    this.switchVideoButton = switchVideoButton;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgoraLayoutAgoraTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgoraLayoutAgoraTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root rather than the parent. bind
    // needs that root, because it casts it to ConstraintLayout. When attachToParent is set, the
    // view is added to the parent by hand afterwards.
    View root = inflater.inflate(R.layout.agora_layout_agora_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgoraLayoutAgoraTeacherBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before it searches. A break out of this labelled block therefore
    // leaves id naming the first view not found. For example, if video_container is absent, the
    // exception names that resource.
    missingId: {
      id = R.id.switch_video_button;
      ImageView switchVideoButton = rootView.findViewById(id);
      if (switchVideoButton == null) {
        break missingId;
      }

      id = R.id.video_container;
      FrameLayout videoContainer = rootView.findViewById(id);
      if (videoContainer == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so the layout's root must be a ConstraintLayout.
      return new AgoraLayoutAgoraTeacherBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, switchVideoButton, videoContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
