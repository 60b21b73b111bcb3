/*
 * Binds the agora_dialog_agora_more layout. The layout has three switch checkboxes, a brightness
 * SeekBar with dark and light icons, and two text views. bind takes container straight from the
 * root instead of looking it up. It then finds the other eight views by id in order, throwing a
 * NullPointerException that names the first absent one. inflate builds the tree and delegates to
 * bind, so both paths share the same checks.
 */
package com.telveria.ykt.agoralive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.agoralive.R;

public final class AgoraDialogAgoraMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, so container and getRoot() return one view, and a change made
   * through either is seen through both.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CheckBox cbSwitchBlueFilter;

  @NonNull
  public final CheckBox cbSwitchDiscussion;

  @NonNull
  public final CheckBox cbSwitchTeacherVideo;

  @NonNull
  public final ImageView ivBrightnessDark;

  @NonNull
  public final ImageView ivBrightnessLight;

  /**
   * A platform SeekBar whose range and starting progress are not set by this class.
   */
  @NonNull
  public final SeekBar sbBrightness;

  @NonNull
  public final TextView tvAgoraMoreBrightness;

  @NonNull
  public final TextView tvAgoreMoreTitle;

  private AgoraDialogAgoraMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull CheckBox cbSwitchBlueFilter,
      @NonNull CheckBox cbSwitchDiscussion, @NonNull CheckBox cbSwitchTeacherVideo,
      @NonNull ImageView ivBrightnessDark, @NonNull ImageView ivBrightnessLight,
      @NonNull SeekBar sbBrightness, @NonNull TextView tvAgoraMoreBrightness,
      @NonNull TextView tvAgoreMoreTitle) {
    this.rootView = rootView;
    this.container = container;
    this.cbSwitchBlueFilter = cbSwitchBlueFilter;
    this.cbSwitchDiscussion = cbSwitchDiscussion;
    this.cbSwitchTeacherVideo = cbSwitchTeacherVideo;
    this.ivBrightnessDark = ivBrightnessDark;
    this.ivBrightnessLight = ivBrightnessLight;
    this.sbBrightness = sbBrightness;
    this.tvAgoraMoreBrightness = tvAgoraMoreBrightness;
    this.tvAgoreMoreTitle = tvAgoreMoreTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgoraDialogAgoraMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgoraDialogAgoraMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is valid only when attachToParent is false, because addView is called on it
    // otherwise.
    View root = inflater.inflate(R.layout.agora_dialog_agora_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgoraDialogAgoraMoreBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // The root is cast rather than found by id, so this step never sets id and cannot reach the
      // missing-view error. A root that is not a ConstraintLayout throws ClassCastException here,
      // before any lookup.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // id is first assigned here, and every later break leaves it holding a lookup that returned
      // null, so the error path always has an assigned id.
      id = R.id.cb_switch_blue_filter;
      CheckBox cbSwitchBlueFilter = rootView.findViewById(id);
      if (cbSwitchBlueFilter == null) {
        break missingId;
      }

      id = R.id.cb_switch_discussion;
      CheckBox cbSwitchDiscussion = rootView.findViewById(id);
      if (cbSwitchDiscussion == null) {
        break missingId;
      }

      id = R.id.cb_switch_teacher_video;
      CheckBox cbSwitchTeacherVideo = rootView.findViewById(id);
      if (cbSwitchTeacherVideo == null) {
        break missingId;
      }

      id = R.id.iv_brightness_dark;
      ImageView ivBrightnessDark = rootView.findViewById(id);
      if (ivBrightnessDark == null) {
        break missingId;
      }

      id = R.id.iv_brightness_light;
      ImageView ivBrightnessLight = rootView.findViewById(id);
      if (ivBrightnessLight == null) {
        break missingId;
      }

      id = R.id.sb_brightness;
      SeekBar sbBrightness = rootView.findViewById(id);
      if (sbBrightness == null) {
        break missingId;
      }

      id = R.id.tv_agora_more_brightness;
      TextView tvAgoraMoreBrightness = rootView.findViewById(id);
      if (tvAgoraMoreBrightness == null) {
        break missingId;
      }

      // Last lookup; if only this view is missing, the message ends in id/tv_agore_more_title.
      id = R.id.tv_agore_more_title;
      TextView tvAgoreMoreTitle = rootView.findViewById(id);
      if (tvAgoreMoreTitle == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as container, both cast to
      // ConstraintLayout.
      return new AgoraDialogAgoraMoreBinding((ConstraintLayout) rootView, container,
          cbSwitchBlueFilter, cbSwitchDiscussion, cbSwitchTeacherVideo, ivBrightnessDark,
          ivBrightnessLight, sbBrightness, tvAgoraMoreBrightness, tvAgoreMoreTitle);
    }
    // getResourceName turns the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
