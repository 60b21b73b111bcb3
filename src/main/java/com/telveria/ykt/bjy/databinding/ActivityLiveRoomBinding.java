/*
 * Holds typed references to the twenty-four child views of the live room layout, so callers need
 * no lookups or casts of their own. Either inflate method builds the view tree and hands its root
 * to bind. bind finds each view by ID in a fixed order and passes them all to the private
 * constructor. A caller that already has an inflated tree can call bind directly. The first ID
 * that finds nothing stops the lookups and ends in an exception, so an instance only exists when
 * every view was found.
 */
package com.telveria.ykt.bjy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.telveria.ykt.base.widget.NoSwipeableViewPager;
import com.telveria.ykt.bjy.R;
import com.telveria.ykt.bjy.ui.speakerspanel.AwardView;

public final class ActivityLiveRoomBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts it to RelativeLayout, so a layout whose top element is
   * another type fails at that cast with a ClassCastException, not at a lookup.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is final and set once by the constructor. bind only reaches the
   * constructor after checking every lookup for null, so none of these fields ever holds null.
   */
  @NonNull
  public final FrameLayout activityBlueFilterLayout;

  @NonNull
  public final FrameLayout activityDialogQuestionTool;

  @NonNull
  public final RelativeLayout activityLiveRoomBackgroundContainer;

  @NonNull
  public final FrameLayout activityLiveRoomBigContainer;

  @NonNull
  public final FrameLayout activityLiveRoomBottomLeft;

  @NonNull
  public final FrameLayout activityLiveRoomBottomRight;

  @NonNull
  public final RelativeLayout activityLiveRoomContainer;

  @NonNull
  public final RelativeLayout activityLiveRoomDiscussion;

  @NonNull
  public final FrameLayout activityLiveRoomError;

  @NonNull
  public final FrameLayout activityLiveRoomLoading;

  @NonNull
  public final FrameLayout activityLiveRoomQuestionAnswer;

  @NonNull
  public final FrameLayout activityLiveRoomSetting;

  @NonNull
  public final FrameLayout activityLiveRoomSpeakersContainer;

  @NonNull
  public final TabLayout activityLiveRoomTab;

  @NonNull
  public final FrameLayout activityLiveRoomTop;

  /**
   * Typed as the project's own pager class, so the view with this ID must be that class or a
   * subclass, or the cast in bind fails.
   */
  @NonNull
  public final NoSwipeableViewPager activityLiveRoomViewpager;

  @NonNull
  public final AwardView awardView;

  @NonNull
  public final CheckBox cbSwitchBlueFilter;

  @NonNull
  public final CheckBox cbSwitchDiscussion;

  @NonNull
  public final CheckBox cbSwitchTeacherVideo;

  /**
   * Found by ID like the others, not taken as the root. The root is a RelativeLayout, which a
   * DrawerLayout is not, so this drawer must sit below the root.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView ivBrightnessDark;

  @NonNull
  public final ImageView ivBrightnessLight;

  @NonNull
  public final SeekBar sbProgressBrightness;

  /**
   * Only bind calls this, after every lookup has succeeded. The parameter order must match the
   * order in which bind passes the found views, because many share a type and a swap would still
   * compile.
   */
  private ActivityLiveRoomBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout activityBlueFilterLayout,
      @NonNull FrameLayout activityDialogQuestionTool,
      @NonNull RelativeLayout activityLiveRoomBackgroundContainer,
      @NonNull FrameLayout activityLiveRoomBigContainer,
      @NonNull FrameLayout activityLiveRoomBottomLeft,
      @NonNull FrameLayout activityLiveRoomBottomRight,
      @NonNull RelativeLayout activityLiveRoomContainer,
      @NonNull RelativeLayout activityLiveRoomDiscussion,
      @NonNull FrameLayout activityLiveRoomError,
      @NonNull FrameLayout activityLiveRoomLoading,
      @NonNull FrameLayout activityLiveRoomQuestionAnswer,
      @NonNull FrameLayout activityLiveRoomSetting,
      @NonNull FrameLayout activityLiveRoomSpeakersContainer, @NonNull TabLayout activityLiveRoomTab,
      @NonNull FrameLayout activityLiveRoomTop, @NonNull NoSwipeableViewPager activityLiveRoomViewpager,
      @NonNull AwardView awardView, @NonNull CheckBox cbSwitchBlueFilter,
      @NonNull CheckBox cbSwitchDiscussion, @NonNull CheckBox cbSwitchTeacherVideo,
      @NonNull DrawerLayout drawerLayout, @NonNull ImageView ivBrightnessDark,
      @NonNull ImageView ivBrightnessLight, @NonNull SeekBar sbProgressBrightness) {
    this.rootView = rootView;
    this.activityBlueFilterLayout = activityBlueFilterLayout;
    this.activityDialogQuestionTool = activityDialogQuestionTool;
    this.activityLiveRoomBackgroundContainer = activityLiveRoomBackgroundContainer;
    this.activityLiveRoomBigContainer = activityLiveRoomBigContainer;
    this.activityLiveRoomBottomLeft = activityLiveRoomBottomLeft;
    this.activityLiveRoomBottomRight = activityLiveRoomBottomRight;
    this.activityLiveRoomContainer = activityLiveRoomContainer;
    this.activityLiveRoomDiscussion = activityLiveRoomDiscussion;
    this.activityLiveRoomError = activityLiveRoomError;
    this.activityLiveRoomLoading = activityLiveRoomLoading;
    this.activityLiveRoomQuestionAnswer = activityLiveRoomQuestionAnswer;
    this.activityLiveRoomSetting = activityLiveRoomSetting;
    this.activityLiveRoomSpeakersContainer = activityLiveRoomSpeakersContainer;
    this.activityLiveRoomTab = activityLiveRoomTab;
    this.activityLiveRoomTop = activityLiveRoomTop;
    this.activityLiveRoomViewpager = activityLiveRoomViewpager;
    this.awardView = awardView;
    this.cbSwitchBlueFilter = cbSwitchBlueFilter;
    this.cbSwitchDiscussion = cbSwitchDiscussion;
    this.cbSwitchTeacherVideo = cbSwitchTeacherVideo;
    this.drawerLayout = drawerLayout;
    this.ivBrightnessDark = ivBrightnessDark;
    this.ivBrightnessLight = ivBrightnessLight;
    this.sbProgressBrightness = sbProgressBrightness;
  }

  /**
   * Returns the same view that was passed to bind, which is what a caller sets as its content or
   * adds to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere. The caller must add it, for example through setContentView(getRoot()).
   */
  @NonNull
  public static ActivityLiveRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to the inflater and attaches by hand afterwards, while the parent is still
   * used to build the root's layout parameters. If attachToParent is true and parent is null,
   * parent.addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityLiveRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_live_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root may already be among the parent's children here, but bind only searches the root
    // and its descendants, so attaching first does not change what is found.
    return bind(root);
  }

  /**
   * Works on any already inflated tree whose root is a RelativeLayout. Each lookup searches
   * rootView and its descendants, and each result is cast to its field's type.
   */
  @NonNull
  public static ActivityLiveRoomBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. After a break it still names the view that was not
    // found, which the error message below reports.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it. A normal
    // pass leaves the block only through the return.
    missingId: {
      id = R.id.activity_blue_filter_layout;
      FrameLayout activityBlueFilterLayout = (FrameLayout) rootView.findViewById(id);
      if (activityBlueFilterLayout == null) {
        break missingId;
      }

      id = R.id.activity_dialog_question_tool;
      FrameLayout activityDialogQuestionTool = (FrameLayout) rootView.findViewById(id);
      if (activityDialogQuestionTool == null) {
        break missingId;
      }

      id = R.id.activity_live_room_background_container;
      RelativeLayout activityLiveRoomBackgroundContainer = (RelativeLayout) rootView.findViewById(id);
      if (activityLiveRoomBackgroundContainer == null) {
        break missingId;
      }

      id = R.id.activity_live_room_big_container;
      FrameLayout activityLiveRoomBigContainer = (FrameLayout) rootView.findViewById(id);
      if (activityLiveRoomBigContainer == null) {
        break missingId;
      }

      id = R.id.activity_live_room_bottom_left;
      FrameLayout activityLiveRoomBottomLeft = (FrameLayout) rootView.findViewById(id);
      if (activityLiveRoomBottomLeft == null) {
        break missingId;
      }

      id = R.id.activity_live_room_bottom_right;
      FrameLayout activityLiveRoomBottomRight = (FrameLayout) rootView.findViewById(id);
      if (activityLiveRoomBottomRight == null) {
        break missingId;
      }

      id = R.id.activity_live_room_container;
      RelativeLayout activityLiveRoomContainer = (RelativeLayout) rootView.findViewById(id);
      if (activityLiveRoomContainer == null) {
        break missingId;
      }

      id = R.id.activity_live_room_discussion;
      RelativeLayout activityLiveRoomDiscussion = (RelativeLayout) rootView.findViewById(id);
      if (activityLiveRoomDiscussion == null) {
        break missingId;
      }

      id = R.id.activity_live_room_error;
      FrameLayout activityLiveRoomError = (FrameLayout) rootView.findViewById(id);
      if (activityLiveRoomError == null) {
        break missingId;
      }

      id = R.id.activity_live_room_loading;
      FrameLayout activityLiveRoomLoading = (FrameLayout) rootView.findViewById(id);
      if (activityLiveRoomLoading == null) {
        break missingId;
      }

      id = R.id.activity_live_room_question_answer;
      FrameLayout activityLiveRoomQuestionAnswer = (FrameLayout) rootView.findViewById(id);
      if (activityLiveRoomQuestionAnswer == null) {
        break missingId;
      }

      id = R.id.activity_live_room_setting;
      FrameLayout activityLiveRoomSetting = (FrameLayout) rootView.findViewById(id);
      if (activityLiveRoomSetting == null) {
        break missingId;
      }

      id = R.id.activity_live_room_speakers_container;
      FrameLayout activityLiveRoomSpeakersContainer = (FrameLayout) rootView.findViewById(id);
      if (activityLiveRoomSpeakersContainer == null) {
        break missingId;
      }

      // Example: if the layout lacks this tab view, the thirteen lookups above succeed and id now
      // holds R.id.activity_live_room_tab. The break then skips the remaining ten lookups, and the
      // exception message names activity_live_room_tab.
      id = R.id.activity_live_room_tab;
      TabLayout activityLiveRoomTab = (TabLayout) rootView.findViewById(id);
      if (activityLiveRoomTab == null) {
        break missingId;
      }

      id = R.id.activity_live_room_top;
      FrameLayout activityLiveRoomTop = (FrameLayout) rootView.findViewById(id);
      if (activityLiveRoomTop == null) {
        break missingId;
      }

      id = R.id.activity_live_room_viewpager;
      NoSwipeableViewPager activityLiveRoomViewpager = (NoSwipeableViewPager) rootView.findViewById(id);
      if (activityLiveRoomViewpager == null) {
        break missingId;
      }

      id = R.id.award_view;
      AwardView awardView = (AwardView) rootView.findViewById(id);
      if (awardView == null) {
        break missingId;
      }

      id = R.id.cb_switch_blue_filter;
      CheckBox cbSwitchBlueFilter = (CheckBox) rootView.findViewById(id);
      if (cbSwitchBlueFilter == null) {
        break missingId;
      }

      id = R.id.cb_switch_discussion;
      CheckBox cbSwitchDiscussion = (CheckBox) rootView.findViewById(id);
      if (cbSwitchDiscussion == null) {
        break missingId;
      }

      id = R.id.cb_switch_teacher_video;
      CheckBox cbSwitchTeacherVideo = (CheckBox) rootView.findViewById(id);
      if (cbSwitchTeacherVideo == null) {
        break missingId;
      }

      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = (DrawerLayout) rootView.findViewById(id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.iv_brightness_dark;
      ImageView ivBrightnessDark = (ImageView) rootView.findViewById(id);
      if (ivBrightnessDark == null) {
        break missingId;
      }

      id = R.id.iv_brightness_light;
      ImageView ivBrightnessLight = (ImageView) rootView.findViewById(id);
      if (ivBrightnessLight == null) {
        break missingId;
      }

      id = R.id.sb_progress_brightness;
      SeekBar sbProgressBrightness = (SeekBar) rootView.findViewById(id);
      if (sbProgressBrightness == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups returned a view. The cast of rootView is the
      // last point at which bind can fail.
      return new ActivityLiveRoomBinding((RelativeLayout) rootView, activityBlueFilterLayout,
          activityDialogQuestionTool, activityLiveRoomBackgroundContainer,
          activityLiveRoomBigContainer, activityLiveRoomBottomLeft, activityLiveRoomBottomRight,
          activityLiveRoomContainer, activityLiveRoomDiscussion, activityLiveRoomError,
          activityLiveRoomLoading, activityLiveRoomQuestionAnswer, activityLiveRoomSetting,
          activityLiveRoomSpeakersContainer, activityLiveRoomTab, activityLiveRoomTop,
          activityLiveRoomViewpager, awardView, cbSwitchBlueFilter, cbSwitchDiscussion,
          cbSwitchTeacherVideo, drawerLayout, ivBrightnessDark, ivBrightnessLight,
          sbProgressBrightness);
    }
    // getResourceName turns the numeric ID into its full resource name of package, type and entry,
    // so the message reads like "Missing required view with ID: <package>:id/award_view". The
    // local String can share the block label's name because Java keeps labels and variables in
    // separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a layout that does not match this class with an unchecked NullPointerException, so
    // callers are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
