/*
 * Holds typed references to the root RelativeLayout of activity_bj_playback and to 39 views inside
 * it, among them a tab layout with its pager, four check boxes, several containers, two seek bars
 * and ten text views. Both inflate overloads inflate the layout unattached, add it to a parent
 * only when asked, and return what bind produces; bind can also be given a root inflated some
 * other way. bind resolves every id in one fixed sequence and builds the binding only if all of
 * them resolve; otherwise it stops at the first miss and throws a NullPointerException naming that
 * id. All fields are final and set once by the private constructor.
 */
package com.telveria.ykt.playback.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.telveria.ykt.base.widget.NoSwipeableViewPager;
import com.telveria.ykt.playback.ui.R;
import com.telveria.ykt.playback.widget.BJYPlaybackContainer;
import com.telveria.ykt.playback.widget.BJYVideoView;
import com.telveria.ykt.playback.widget.InterceptTouchFrameLayout;

public final class ActivityBjPlaybackBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot; it is the same view bind received,
   * cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and holds the view bind found under its id, so it points at that
   * view for the life of the binding, and none can be null once construction succeeds.
   */
  @NonNull
  public final FrameLayout blueFilterLayout;

  @NonNull
  public final FrameLayout dialogQuestionTool;

  @NonNull
  public final TabLayout roomTab;

  @NonNull
  public final NoSwipeableViewPager roomViewPager;

  @NonNull
  public final ImageView roomBackButton;

  @NonNull
  public final ImageView roomMoreButton;

  @NonNull
  public final TextView roomTitle;

  @NonNull
  public final CheckBox switchBlueFilter;

  @NonNull
  public final CheckBox switchDiscussion;

  @NonNull
  public final CheckBox switchQuiz;

  @NonNull
  public final CheckBox switchTeacherVideo;

  /**
   * Found by id inside the root rather than being the root itself, so the drawer may sit at any
   * depth of the hierarchy.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout chatContentContainer;

  @NonNull
  public final BJYPlaybackContainer containerBig;

  @NonNull
  public final RecyclerView containerDefinition;

  @NonNull
  public final RelativeLayout containerDefinitionRl;

  @NonNull
  public final LinearLayout containerRate;

  @NonNull
  public final NestedScrollView containerSetting;

  /**
   * The five definition texts share one type, so only their order in the constructor call keeps
   * each field tied to its own id.
   */
  @NonNull
  public final TextView definition07xText;

  @NonNull
  public final TextView definition10xText;

  @NonNull
  public final TextView definition12xText;

  @NonNull
  public final TextView definition15xText;

  @NonNull
  public final TextView definition20xText;

  @NonNull
  public final ImageView brightnessDarkIcon;

  @NonNull
  public final ImageView brightnessLightIcon;

  @NonNull
  public final ImageView progressStartPauseIcon;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final BJYVideoView videoView;

  @NonNull
  public final FrameLayout definitionAndRateContainer;

  @NonNull
  public final InterceptTouchFrameLayout smallContainer;

  @NonNull
  public final RelativeLayout discussionContainer;

  @NonNull
  public final RelativeLayout quizContainer;

  /**
   * Two SeekBars are bound, sb_pb_progress_brightness to this field and sb_pb_progress_main to
   * progressSeekBar; the field names, not the types, tell them apart.
   */
  @NonNull
  public final SeekBar brightnessSeekBar;

  @NonNull
  public final SeekBar progressSeekBar;

  @NonNull
  public final TextView currentTimeText;

  @NonNull
  public final TextView definitionText;

  @NonNull
  public final TextView rateText;

  @NonNull
  public final TextView totalTimeText;

  /**
   * Private, so instances come only from bind. The parameters run in the same order as the lookups
   * in bind. Many share a type, such as the ten TextViews or the four CheckBoxes, so swapping two
   * arguments in that call would still compile and quietly cross the fields.
   */
  private ActivityBjPlaybackBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout blueFilterLayout, @NonNull FrameLayout dialogQuestionTool,
      @NonNull TabLayout roomTab, @NonNull NoSwipeableViewPager roomViewPager,
      @NonNull ImageView roomBackButton, @NonNull ImageView roomMoreButton,
      @NonNull TextView roomTitle, @NonNull CheckBox switchBlueFilter,
      @NonNull CheckBox switchDiscussion, @NonNull CheckBox switchQuiz,
      @NonNull CheckBox switchTeacherVideo, @NonNull DrawerLayout drawerLayout,
      @NonNull FrameLayout chatContentContainer, @NonNull BJYPlaybackContainer containerBig,
      @NonNull RecyclerView containerDefinition, @NonNull RelativeLayout containerDefinitionRl,
      @NonNull LinearLayout containerRate, @NonNull NestedScrollView containerSetting,
      @NonNull TextView definition07xText, @NonNull TextView definition10xText,
      @NonNull TextView definition12xText, @NonNull TextView definition15xText,
      @NonNull TextView definition20xText, @NonNull ImageView brightnessDarkIcon,
      @NonNull ImageView brightnessLightIcon, @NonNull ImageView progressStartPauseIcon,
      @NonNull LinearLayout bottomBar, @NonNull RelativeLayout topBar,
      @NonNull BJYVideoView videoView, @NonNull FrameLayout definitionAndRateContainer,
      @NonNull InterceptTouchFrameLayout smallContainer,
      @NonNull RelativeLayout discussionContainer, @NonNull RelativeLayout quizContainer,
      @NonNull SeekBar brightnessSeekBar, @NonNull SeekBar progressSeekBar,
      @NonNull TextView currentTimeText, @NonNull TextView definitionText,
      @NonNull TextView rateText, @NonNull TextView totalTimeText) {
    // Plain field copies with no null checks; bind is where a missing view is rejected.
    this.rootView = rootView;
    this.blueFilterLayout = blueFilterLayout;
    this.dialogQuestionTool = dialogQuestionTool;
    this.roomTab = roomTab;
    this.roomViewPager = roomViewPager;
    this.roomBackButton = roomBackButton;
    this.roomMoreButton = roomMoreButton;
    this.roomTitle = roomTitle;
    this.switchBlueFilter = switchBlueFilter;
    this.switchDiscussion = switchDiscussion;
    this.switchQuiz = switchQuiz;
    this.switchTeacherVideo = switchTeacherVideo;
    this.drawerLayout = drawerLayout;
    this.chatContentContainer = chatContentContainer;
    this.containerBig = containerBig;
    this.containerDefinition = containerDefinition;
    this.containerDefinitionRl = containerDefinitionRl;
    this.containerRate = containerRate;
    this.containerSetting = containerSetting;
    this.definition07xText = definition07xText;
    this.definition10xText = definition10xText;
    this.definition12xText = definition12xText;
    this.definition15xText = definition15xText;
    this.definition20xText = definition20xText;
    this.brightnessDarkIcon = brightnessDarkIcon;
    this.brightnessLightIcon = brightnessLightIcon;
    this.progressStartPauseIcon = progressStartPauseIcon;
    this.bottomBar = bottomBar;
    this.topBar = topBar;
    this.videoView = videoView;
    this.definitionAndRateContainer = definitionAndRateContainer;
    this.smallContainer = smallContainer;
    this.discussionContainer = discussionContainer;
    this.quizContainer = quizContainer;
    this.brightnessSeekBar = brightnessSeekBar;
    this.progressSeekBar = progressSeekBar;
    this.currentTimeText = currentTimeText;
    this.definitionText = definitionText;
    this.rateText = rateText;
    this.totalTimeText = totalTimeText;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use layout methods on
   * the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the LayoutInflater cannot turn the root's layout_ attributes into
   * LayoutParams, so the root comes back without them until something adds it to a parent.
   */
  @NonNull
  public static ActivityBjPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so addView is never reached on this
    // path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBjPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching. Passing the parent only lets the inflater
    // build LayoutParams suited to it; the attach itself is done by addView below.
    View root = inflater.inflate(R.layout.activity_bj_playback, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent for this call.
      parent.addView(root);
    }
    // bind runs after addView, so when a view is missing the exception is thrown with the root
    // already attached to the parent.
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere, as long as it is a RelativeLayout holding all 39
   * ids. Nothing is cached, so each call repeats every lookup and returns a new binding.
   */
  @NonNull
  public static ActivityBjPlaybackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup leave with a single break that skips the return.
    // The code after the block runs only in that case, with id holding the id that found nothing.
    missingId: {
      // The lookups run in this fixed order and the first miss wins, so reordering them changes
      // which id is reported when several are absent. If an id appears twice in the layout,
      // findViewById returns only the first match of its search.
      id = R.id.activity_blue_filter_layout;
      // findViewById is generic, so a view that carries this id but is not a FrameLayout throws
      // ClassCastException here instead of reaching the null check; the same holds for every
      // lookup below.
      FrameLayout blueFilterLayout = rootView.findViewById(id);
      if (blueFilterLayout == null) {
        break missingId;
      }

      id = R.id.activity_dialog_question_tool;
      FrameLayout dialogQuestionTool = rootView.findViewById(id);
      if (dialogQuestionTool == null) {
        break missingId;
      }

      id = R.id.activity_pb_room_tab;
      TabLayout roomTab = rootView.findViewById(id);
      if (roomTab == null) {
        break missingId;
      }

      id = R.id.activity_pb_room_viewpager;
      NoSwipeableViewPager roomViewPager = rootView.findViewById(id);
      if (roomViewPager == null) {
        break missingId;
      }

      id = R.id.activity_pbrom_back;
      ImageView roomBackButton = rootView.findViewById(id);
      if (roomBackButton == null) {
        break missingId;
      }

      id = R.id.activity_pbrom_more;
      ImageView roomMoreButton = rootView.findViewById(id);
      if (roomMoreButton == null) {
        break missingId;
      }

      id = R.id.activity_pbrom_title;
      TextView roomTitle = rootView.findViewById(id);
      if (roomTitle == null) {
        break missingId;
      }

      id = R.id.cb_switch_blue_filter;
      CheckBox switchBlueFilter = rootView.findViewById(id);
      if (switchBlueFilter == null) {
        break missingId;
      }

      id = R.id.cb_switch_discussion;
      CheckBox switchDiscussion = rootView.findViewById(id);
      if (switchDiscussion == null) {
        break missingId;
      }

      id = R.id.cb_switch_quiz;
      CheckBox switchQuiz = rootView.findViewById(id);
      if (switchQuiz == null) {
        break missingId;
      }

      id = R.id.cb_switch_teacher_video;
      CheckBox switchTeacherVideo = rootView.findViewById(id);
      if (switchTeacherVideo == null) {
        break missingId;
      }

      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = rootView.findViewById(id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.fl_pb_chat_content_container;
      FrameLayout chatContentContainer = rootView.findViewById(id);
      if (chatContentContainer == null) {
        break missingId;
      }

      // The view under this id must be a BJYPlaybackContainer or a subclass of it; any other class
      // fails the cast before the null check.
      id = R.id.fl_pb_container_big;
      BJYPlaybackContainer containerBig = rootView.findViewById(id);
      if (containerBig == null) {
        break missingId;
      }

      id = R.id.fl_pb_container_definition;
      RecyclerView containerDefinition = rootView.findViewById(id);
      if (containerDefinition == null) {
        break missingId;
      }

      id = R.id.fl_pb_container_definition_rl;
      RelativeLayout containerDefinitionRl = rootView.findViewById(id);
      if (containerDefinitionRl == null) {
        break missingId;
      }

      id = R.id.fl_pb_container_rate;
      LinearLayout containerRate = rootView.findViewById(id);
      if (containerRate == null) {
        break missingId;
      }

      id = R.id.fl_pb_container_setting;
      NestedScrollView containerSetting = rootView.findViewById(id);
      if (containerSetting == null) {
        break missingId;
      }

      id = R.id.fragment_definition_0_7x;
      TextView definition07xText = rootView.findViewById(id);
      if (definition07xText == null) {
        break missingId;
      }

      id = R.id.fragment_definition_1_0x;
      TextView definition10xText = rootView.findViewById(id);
      if (definition10xText == null) {
        break missingId;
      }

      id = R.id.fragment_definition_1_2x;
      TextView definition12xText = rootView.findViewById(id);
      if (definition12xText == null) {
        break missingId;
      }

      id = R.id.fragment_definition_1_5x;
      TextView definition15xText = rootView.findViewById(id);
      if (definition15xText == null) {
        break missingId;
      }

      id = R.id.fragment_definition_2_0x;
      TextView definition20xText = rootView.findViewById(id);
      if (definition20xText == null) {
        break missingId;
      }

      id = R.id.iv_brightness_dark;
      ImageView brightnessDarkIcon = rootView.findViewById(id);
      if (brightnessDarkIcon == null) {
        break missingId;
      }

      id = R.id.iv_brightness_light;
      ImageView brightnessLightIcon = rootView.findViewById(id);
      if (brightnessLightIcon == null) {
        break missingId;
      }

      id = R.id.iv_pb_progress_start_pause;
      ImageView progressStartPauseIcon = rootView.findViewById(id);
      if (progressStartPauseIcon == null) {
        break missingId;
      }

      id = R.id.ll_pbroom_bottom_bar;
      LinearLayout bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.ll_pbroom_top_bar;
      RelativeLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      // Likewise, the view under this id must be a BJYVideoView, and the one under
      // rl_pb_container_small below must be an InterceptTouchFrameLayout.
      id = R.id.pb_bjy_videoview;
      BJYVideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.pb_container_definition_and_rate;
      FrameLayout definitionAndRateContainer = rootView.findViewById(id);
      if (definitionAndRateContainer == null) {
        break missingId;
      }

      id = R.id.rl_pb_container_small;
      InterceptTouchFrameLayout smallContainer = rootView.findViewById(id);
      if (smallContainer == null) {
        break missingId;
      }

      id = R.id.rl_pb_discussion;
      RelativeLayout discussionContainer = rootView.findViewById(id);
      if (discussionContainer == null) {
        break missingId;
      }

      id = R.id.rl_quiz;
      RelativeLayout quizContainer = rootView.findViewById(id);
      if (quizContainer == null) {
        break missingId;
      }

      id = R.id.sb_pb_progress_brightness;
      SeekBar brightnessSeekBar = rootView.findViewById(id);
      if (brightnessSeekBar == null) {
        break missingId;
      }

      id = R.id.sb_pb_progress_main;
      SeekBar progressSeekBar = rootView.findViewById(id);
      if (progressSeekBar == null) {
        break missingId;
      }

      id = R.id.tv_pb_progress_current_time;
      TextView currentTimeText = rootView.findViewById(id);
      if (currentTimeText == null) {
        break missingId;
      }

      id = R.id.tv_pb_progress_definition;
      TextView definitionText = rootView.findViewById(id);
      if (definitionText == null) {
        break missingId;
      }

      id = R.id.tv_pb_progress_rate;
      TextView rateText = rootView.findViewById(id);
      if (rateText == null) {
        break missingId;
      }

      id = R.id.tv_pb_progress_total_time;
      TextView totalTimeText = rootView.findViewById(id);
      if (totalTimeText == null) {
        break missingId;
      }

      // Reached only when all 39 lookups returned non-null. The root is cast last, so a root that
      // is not a RelativeLayout passes every lookup and then fails here with ClassCastException
      // rather than a missing-id error.
      return new ActivityBjPlaybackBinding((RelativeLayout) rootView, blueFilterLayout,
          dialogQuestionTool, roomTab, roomViewPager, roomBackButton, roomMoreButton, roomTitle,
          switchBlueFilter, switchDiscussion, switchQuiz, switchTeacherVideo, drawerLayout,
          chatContentContainer, containerBig, containerDefinition, containerDefinitionRl,
          containerRate, containerSetting, definition07xText, definition10xText, definition12xText,
          definition15xText, definition20xText, brightnessDarkIcon, brightnessLightIcon,
          progressStartPauseIcon, bottomBar, topBar, videoView, definitionAndRateContainer,
          smallContainer, discussionContainer, quizContainer, brightnessSeekBar, progressSeekBar,
          currentTimeText, definitionText, rateText, totalTimeText);
    }
    // getResourceName gives the full package:type/entry form. For example, if the drawer lookup is
    // the first to fail, id holds R.id.drawer_layout and the name ends in id/drawer_layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is named, even if later ones are absent too, because the lookups
    // stop at the break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
