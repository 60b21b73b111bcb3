/*
 * Binds the settings screen layout, user_activity_setting, to seventeen typed fields: a group of
 * tappable RelativeLayout rows, arrow images, a ProgressBar, text views for cache size and version
 * check, a logout text view and the toolbar. Unlike the other bindings in this package, its root
 * is a RelativeLayout. inflate creates the tree from the layout and passes its root to bind. bind
 * looks up the seventeen ids in a fixed order, casts the root to RelativeLayout and builds the
 * binding. An absent id ends the bind with a NullPointerException naming it, so a binding that
 * exists always has every field set.
 */
package com.telveria.ykt.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.user.R;

public final class UserActivitySettingBinding implements ViewBinding {
  /**
   * Typed RelativeLayout, matching the cast in bind; a layout whose root is a LinearLayout, as in
   * the other screens here, would fail that cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSettingRightArrow;

  @NonNull
  public final ImageView ivToolbarBack;

  @NonNull
  public final ImageView ivVersionCheckArrow;

  /**
   * A ProgressBar looked up by the plain id loading; a view with that id but another class throws
   * ClassCastException on assignment in bind.
   */
  @NonNull
  public final ProgressBar loading;

  /**
   * The seven fields of RelativeLayout type with the rl_setting prefix share one type, so a
   * swapped id between two of them would still bind without error.
   */
  @NonNull
  public final RelativeLayout rlSettingAboutVersionCheck;

  @NonNull
  public final RelativeLayout rlSettingAboutYkt;

  @NonNull
  public final RelativeLayout rlSettingAccountSafe;

  @NonNull
  public final RelativeLayout rlSettingCacheClear;

  @NonNull
  public final RelativeLayout rlSettingFeedback;

  @NonNull
  public final RelativeLayout rlSettingRepresentPublic;

  @NonNull
  public final RelativeLayout rlSettingYktService;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * tv_login_out sits with the other text views; its id is resolved after the toolbar lookup.
   */
  @NonNull
  public final TextView tvLoginOut;

  @NonNull
  public final TextView tvSettingCacheSize;

  @NonNull
  public final TextView tvVersionCheck;

  @NonNull
  public final TextView tvVersionCheckRedPoint;

  /**
   * Seventeen views plus the root, each already checked non-null by bind before this private
   * constructor runs.
   */
  private UserActivitySettingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSettingRightArrow, @NonNull ImageView ivToolbarBack,
      @NonNull ImageView ivVersionCheckArrow, @NonNull ProgressBar loading,
      @NonNull RelativeLayout rlSettingAboutVersionCheck,
      @NonNull RelativeLayout rlSettingAboutYkt, @NonNull RelativeLayout rlSettingAccountSafe,
      @NonNull RelativeLayout rlSettingCacheClear, @NonNull RelativeLayout rlSettingFeedback,
      @NonNull RelativeLayout rlSettingRepresentPublic,
      @NonNull RelativeLayout rlSettingYktService, @NonNull TextView title,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvLoginOut,
      @NonNull TextView tvSettingCacheSize, @NonNull TextView tvVersionCheck,
      @NonNull TextView tvVersionCheckRedPoint) {
    this.rootView = rootView;
    this.ivSettingRightArrow = ivSettingRightArrow;
    this.ivToolbarBack = ivToolbarBack;
    this.ivVersionCheckArrow = ivVersionCheckArrow;
    this.loading = loading;
    this.rlSettingAboutVersionCheck = rlSettingAboutVersionCheck;
    this.rlSettingAboutYkt = rlSettingAboutYkt;
    this.rlSettingAccountSafe = rlSettingAccountSafe;
    this.rlSettingCacheClear = rlSettingCacheClear;
    this.rlSettingFeedback = rlSettingFeedback;
    this.rlSettingRepresentPublic = rlSettingRepresentPublic;
    this.rlSettingYktService = rlSettingYktService;
    this.title = title;
    this.toolbar = toolbar;
    this.tvLoginOut = tvLoginOut;
    this.tvSettingCacheSize = tvSettingCacheSize;
    this.tvVersionCheck = tvVersionCheck;
    this.tvVersionCheckRedPoint = tvVersionCheckRedPoint;
  }

  /**
   * Returns RelativeLayout, a narrower type than the View that ViewBinding.getRoot declares, so
   * callers get RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the result is the layout's own RelativeLayout root and not the parent;
    // attachment is done by hand below.
    View root = inflater.inflate(R.layout.user_activity_setting, parent, false);
    // A true flag with a null parent calls addView on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants and returns the first match, so a repeated
   * id inside the tree binds whichever instance is found first.
   */
  @NonNull
  public static UserActivitySettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The seventeen checks run in a fixed order from iv_setting_right_arrow to
    // tv_version_check_red_point. Example: if loading and tv_login_out are both absent, the checks
    // stop at loading, the fourth lookup, and tv_login_out is never reached.
    missingId: {
      id = R.id.iv_setting_right_arrow;
      ImageView ivSettingRightArrow = rootView.findViewById(id);
      if (ivSettingRightArrow == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_back;
      ImageView ivToolbarBack = rootView.findViewById(id);
      if (ivToolbarBack == null) {
        break missingId;
      }

      id = R.id.iv_version_check_arrow;
      ImageView ivVersionCheckArrow = rootView.findViewById(id);
      if (ivVersionCheckArrow == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rl_setting_about_version_check;
      RelativeLayout rlSettingAboutVersionCheck = rootView.findViewById(id);
      if (rlSettingAboutVersionCheck == null) {
        break missingId;
      }

      id = R.id.rl_setting_about_ykt;
      RelativeLayout rlSettingAboutYkt = rootView.findViewById(id);
      if (rlSettingAboutYkt == null) {
        break missingId;
      }

      id = R.id.rl_setting_account_safe;
      RelativeLayout rlSettingAccountSafe = rootView.findViewById(id);
      if (rlSettingAccountSafe == null) {
        break missingId;
      }

      id = R.id.rl_setting_cache_clear;
      RelativeLayout rlSettingCacheClear = rootView.findViewById(id);
      if (rlSettingCacheClear == null) {
        break missingId;
      }

      id = R.id.rl_setting_feedback;
      RelativeLayout rlSettingFeedback = rootView.findViewById(id);
      if (rlSettingFeedback == null) {
        break missingId;
      }

      id = R.id.rl_setting_represent_public;
      RelativeLayout rlSettingRepresentPublic = rootView.findViewById(id);
      if (rlSettingRepresentPublic == null) {
        break missingId;
      }

      id = R.id.rl_setting_ykt_service;
      RelativeLayout rlSettingYktService = rootView.findViewById(id);
      if (rlSettingYktService == null) {
        break missingId;
      }

      // title, toolbar and iv_toolbar_back are the same ids the other bindings in this package
      // look up, so one R.id value serves every layout that declares them.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_login_out;
      TextView tvLoginOut = rootView.findViewById(id);
      if (tvLoginOut == null) {
        break missingId;
      }

      id = R.id.tv_setting_cache_size;
      TextView tvSettingCacheSize = rootView.findViewById(id);
      if (tvSettingCacheSize == null) {
        break missingId;
      }

      id = R.id.tv_version_check;
      TextView tvVersionCheck = rootView.findViewById(id);
      if (tvVersionCheck == null) {
        break missingId;
      }

      id = R.id.tv_version_check_red_point;
      TextView tvVersionCheckRedPoint = rootView.findViewById(id);
      if (tvVersionCheckRedPoint == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeeded; the RelativeLayout cast of the root
      // happens here and throws ClassCastException for another root type.
      return new UserActivitySettingBinding((RelativeLayout) rootView, ivSettingRightArrow,
          ivToolbarBack, ivVersionCheckArrow, loading, rlSettingAboutVersionCheck,
          rlSettingAboutYkt, rlSettingAccountSafe, rlSettingCacheClear, rlSettingFeedback,
          rlSettingRepresentPublic, rlSettingYktService, title, toolbar, tvLoginOut,
          tvSettingCacheSize, tvVersionCheck, tvVersionCheckRedPoint);
    }
    // getResourceName yields the full package:type/entry form, so the exception shows the id's
    // name instead of its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a layout that lacks any of the seventeen ids cannot produce a binding
    // with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
