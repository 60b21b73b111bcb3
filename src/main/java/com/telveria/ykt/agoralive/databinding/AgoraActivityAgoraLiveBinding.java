/*
 * Holds typed references to the views of the agora_activity_agora_live layout so callers reach
 * them without repeated lookups. Either inflate overload builds the view tree and hands its root
 * to bind. bind can also be called directly on a tree inflated elsewhere. It looks up each
 * required id under that root and builds an instance only when every view is present. All fields
 * are final and set once in the private constructor, so an instance always refers to the tree it
 * was bound from. A missing view stops binding with a NullPointerException that names the first
 * absent id.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.telveria.ykt.agoralive.R;
import com.telveria.ykt.agoralive.widget.CountDownView;

public final class AgoraActivityAgoraLiveBinding implements ViewBinding {
  /**
   * Top-level view of the layout, cast to ConstraintLayout in bind and exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * Bound from the cl_count_down id, so the field name and the id differ; the answer dialog
   * binding looks up the same id name for its clCountDown.
   */
  @NonNull
  public final CountDownView countDownView;

  /**
   * Bound from the fl_agora_blue_filter id rather than from an id matching the field name.
   */
  @NonNull
  public final FrameLayout flBlueFilter;

  @NonNull
  public final FrameLayout flAgoraBottom;

  @NonNull
  public final FrameLayout flAgoraLive;

  @NonNull
  public final FrameLayout flAgoraTop;

  @NonNull
  public final FrameLayout flBigContainer;

  @NonNull
  public final FrameLayout flNotice;

  @NonNull
  public final FrameLayout flStudentVideo;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so toggling it
   * shows or hides those views together.
   */
  @NonNull
  public final Group groupDiscussion;

  @NonNull
  public final Group groupTeacherVideo;

  @NonNull
  public final ImageView ivAgoraScreenshot;

  @NonNull
  public final View lineTab;

  @NonNull
  public final TabLayout tabLive;

  @NonNull
  public final ViewPager viewpagerLive;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no field is ever
   * null.
   */
  private AgoraActivityAgoraLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull CountDownView countDownView,
      @NonNull FrameLayout flBlueFilter, @NonNull FrameLayout flAgoraBottom,
      @NonNull FrameLayout flAgoraLive, @NonNull FrameLayout flAgoraTop,
      @NonNull FrameLayout flBigContainer, @NonNull FrameLayout flNotice,
      @NonNull FrameLayout flStudentVideo, @NonNull Group groupDiscussion,
      @NonNull Group groupTeacherVideo, @NonNull ImageView ivAgoraScreenshot,
      @NonNull View lineTab, @NonNull TabLayout tabLive, @NonNull ViewPager viewpagerLive) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.countDownView = countDownView;
    this.flBlueFilter = flBlueFilter;
    this.flAgoraBottom = flAgoraBottom;
    this.flAgoraLive = flAgoraLive;
    this.flAgoraTop = flAgoraTop;
    this.flBigContainer = flBigContainer;
    this.flNotice = flNotice;
    this.flStudentVideo = flStudentVideo;
    this.groupDiscussion = groupDiscussion;
    this.groupTeacherVideo = groupTeacherVideo;
    this.ivAgoraScreenshot = ivAgoraScreenshot;
    this.lineTab = lineTab;
    this.tabLive = tabLive;
    this.viewpagerLive = viewpagerLive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container until it is added
   * to one.
   */
  @NonNull
  public static AgoraActivityAgoraLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgoraActivityAgoraLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build LayoutParams from the root's layout
    // attributes, while the add is done below. A null parent is valid only when attachToParent is
    // false, because addView is called on it otherwise.
    View root = inflater.inflate(R.layout.agora_activity_agora_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgoraActivityAgoraLiveBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the lookup that failed.
    // The order therefore decides which id is reported: if fl_notice and tab_live are both absent,
    // the error names fl_notice.
    missingId: {
      id = R.id.cl_container;
      // findViewById searches the whole subtree under rootView, so a view may sit at any depth.
      ConstraintLayout clContainer = rootView.findViewById(id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.cl_count_down;
      CountDownView countDownView = rootView.findViewById(id);
      if (countDownView == null) {
        break missingId;
      }

      id = R.id.fl_agora_blue_filter;
      FrameLayout flBlueFilter = rootView.findViewById(id);
      if (flBlueFilter == null) {
        break missingId;
      }

      id = R.id.fl_agora_bottom;
      FrameLayout flAgoraBottom = rootView.findViewById(id);
      if (flAgoraBottom == null) {
        break missingId;
      }

      id = R.id.fl_agora_live;
      FrameLayout flAgoraLive = rootView.findViewById(id);
      if (flAgoraLive == null) {
        break missingId;
      }

      id = R.id.fl_agora_top;
      FrameLayout flAgoraTop = rootView.findViewById(id);
      if (flAgoraTop == null) {
        break missingId;
      }

      id = R.id.fl_big_container;
      FrameLayout flBigContainer = rootView.findViewById(id);
      if (flBigContainer == null) {
        break missingId;
      }

      id = R.id.fl_notice;
      FrameLayout flNotice = rootView.findViewById(id);
      if (flNotice == null) {
        break missingId;
      }

      id = R.id.fl_student_video;
      FrameLayout flStudentVideo = rootView.findViewById(id);
      if (flStudentVideo == null) {
        break missingId;
      }

      id = R.id.group_discussion;
      Group groupDiscussion = rootView.findViewById(id);
      if (groupDiscussion == null) {
        break missingId;
      }

      id = R.id.group_teacher_video;
      Group groupTeacherVideo = rootView.findViewById(id);
      if (groupTeacherVideo == null) {
        break missingId;
      }

      id = R.id.iv_agora_screenshot;
      ImageView ivAgoraScreenshot = rootView.findViewById(id);
      if (ivAgoraScreenshot == null) {
        break missingId;
      }

      id = R.id.line_tab;
      View lineTab = rootView.findViewById(id);
      if (lineTab == null) {
        break missingId;
      }

      id = R.id.tab_live;
      TabLayout tabLive = rootView.findViewById(id);
      if (tabLive == null) {
        break missingId;
      }

      id = R.id.viewpager_live;
      ViewPager viewpagerLive = rootView.findViewById(id);
      if (viewpagerLive == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast throws ClassCastException if the
      // root passed in is not a ConstraintLayout.
      return new AgoraActivityAgoraLiveBinding((ConstraintLayout) rootView, clContainer,
          countDownView, flBlueFilter, flAgoraBottom, flAgoraLive, flAgoraTop, flBigContainer,
          flNotice, flStudentVideo, groupDiscussion, groupTeacherVideo, ivAgoraScreenshot, lineTab,
          tabLive, viewpagerLive);
    }
    // Resolves the numeric id to its package:type/entry name, for example ending in id/fl_notice,
    // so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
