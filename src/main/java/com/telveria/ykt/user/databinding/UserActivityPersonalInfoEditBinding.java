/*
 * Gives typed, non-null access to the twenty-nine views of the personal-info editing layout: the
 * toolbar with title and back icon, then a list of tappable rows. Seven rows (birth, grade,
 * location, nick name, real name, school, sex) each bind a RelativeLayout, an arrow ImageView and
 * a value TextView. The avatar row binds an ImageView in place of the TextView, and the
 * good-address row has only its container and arrow. inflate builds the layout and passes its root
 * to bind, which checks every id in order and constructs the object only when all are present. A
 * missing id ends binding with a NullPointerException naming it.
 */
package com.telveria.ykt.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.user.R;

/**
 * All fields are final and set once in the constructor, so a bound instance always points at the
 * same tree.
 */
public final class UserActivityPersonalInfoEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The good-address row has this arrow and its container but no value TextView among the fields.
   */
  @NonNull
  public final ImageView ivPersonalGoodAddressArrow;

  /**
   * Unlike the other rows, the avatar row's value is shown in this ImageView rather than a
   * TextView.
   */
  @NonNull
  public final ImageView ivPersonalInfoAvatar;

  @NonNull
  public final ImageView ivPersonalInfoAvatarArrow;

  @NonNull
  public final ImageView ivPersonalInfoBirthArrow;

  @NonNull
  public final ImageView ivPersonalInfoGradeArrow;

  @NonNull
  public final ImageView ivPersonalInfoLocationArrow;

  @NonNull
  public final ImageView ivPersonalInfoNickNameArrow;

  @NonNull
  public final ImageView ivPersonalInfoRealNameArrow;

  @NonNull
  public final ImageView ivPersonalInfoSchoolArrow;

  @NonNull
  public final ImageView ivPersonalInfoSexArrow;

  @NonNull
  public final ImageView ivToolbarBack;

  /**
   * These nine RelativeLayouts are the row containers, one for each item that also has an arrow
   * ImageView, and they are distinct from toolbar, which is the tenth RelativeLayout field.
   */
  @NonNull
  public final RelativeLayout rlPersonalGoodAddress;

  @NonNull
  public final RelativeLayout rlPersonalInfoAvatar;

  @NonNull
  public final RelativeLayout rlPersonalInfoBirth;

  @NonNull
  public final RelativeLayout rlPersonalInfoGrade;

  @NonNull
  public final RelativeLayout rlPersonalInfoLocation;

  @NonNull
  public final RelativeLayout rlPersonalInfoNickName;

  @NonNull
  public final RelativeLayout rlPersonalInfoRealName;

  @NonNull
  public final RelativeLayout rlPersonalInfoSchool;

  @NonNull
  public final RelativeLayout rlPersonalInfoSex;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Value text for each row; there are seven of these against nine rows, because the avatar and
   * good-address rows have none.
   */
  @NonNull
  public final TextView tvPersonalInfoBirth;

  @NonNull
  public final TextView tvPersonalInfoGrade;

  @NonNull
  public final TextView tvPersonalInfoLocation;

  @NonNull
  public final TextView tvPersonalInfoRealName;

  @NonNull
  public final TextView tvPersonalInfoSchool;

  @NonNull
  public final TextView tvPersonalInfoSex;

  /**
   * Named without the Info segment its sibling fields carry, matching the tv_personal_nick_name id
   * that bind looks up.
   */
  @NonNull
  public final TextView tvPersonalNickName;

  /**
   * Private, so bind is the sole creator and has checked all twenty-nine arguments for null first;
   * the constructor just copies them.
   */
  private UserActivityPersonalInfoEditBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPersonalGoodAddressArrow, @NonNull ImageView ivPersonalInfoAvatar,
      @NonNull ImageView ivPersonalInfoAvatarArrow, @NonNull ImageView ivPersonalInfoBirthArrow,
      @NonNull ImageView ivPersonalInfoGradeArrow, @NonNull ImageView ivPersonalInfoLocationArrow,
      @NonNull ImageView ivPersonalInfoNickNameArrow,
      @NonNull ImageView ivPersonalInfoRealNameArrow,
      @NonNull ImageView ivPersonalInfoSchoolArrow, @NonNull ImageView ivPersonalInfoSexArrow,
      @NonNull ImageView ivToolbarBack, @NonNull RelativeLayout rlPersonalGoodAddress,
      @NonNull RelativeLayout rlPersonalInfoAvatar, @NonNull RelativeLayout rlPersonalInfoBirth,
      @NonNull RelativeLayout rlPersonalInfoGrade, @NonNull RelativeLayout rlPersonalInfoLocation,
      @NonNull RelativeLayout rlPersonalInfoNickName, @NonNull RelativeLayout rlPersonalInfoRealName,
      @NonNull RelativeLayout rlPersonalInfoSchool, @NonNull RelativeLayout rlPersonalInfoSex,
      @NonNull TextView title, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvPersonalInfoBirth, @NonNull TextView tvPersonalInfoGrade,
      @NonNull TextView tvPersonalInfoLocation, @NonNull TextView tvPersonalInfoRealName,
      @NonNull TextView tvPersonalInfoSchool, @NonNull TextView tvPersonalInfoSex,
      @NonNull TextView tvPersonalNickName) {
    this.rootView = rootView;
    this.ivPersonalGoodAddressArrow = ivPersonalGoodAddressArrow;
    this.ivPersonalInfoAvatar = ivPersonalInfoAvatar;
    this.ivPersonalInfoAvatarArrow = ivPersonalInfoAvatarArrow;
    this.ivPersonalInfoBirthArrow = ivPersonalInfoBirthArrow;
    this.ivPersonalInfoGradeArrow = ivPersonalInfoGradeArrow;
    this.ivPersonalInfoLocationArrow = ivPersonalInfoLocationArrow;
    this.ivPersonalInfoNickNameArrow = ivPersonalInfoNickNameArrow;
    this.ivPersonalInfoRealNameArrow = ivPersonalInfoRealNameArrow;
    this.ivPersonalInfoSchoolArrow = ivPersonalInfoSchoolArrow;
    this.ivPersonalInfoSexArrow = ivPersonalInfoSexArrow;
    this.ivToolbarBack = ivToolbarBack;
    this.rlPersonalGoodAddress = rlPersonalGoodAddress;
    this.rlPersonalInfoAvatar = rlPersonalInfoAvatar;
    this.rlPersonalInfoBirth = rlPersonalInfoBirth;
    this.rlPersonalInfoGrade = rlPersonalInfoGrade;
    this.rlPersonalInfoLocation = rlPersonalInfoLocation;
    this.rlPersonalInfoNickName = rlPersonalInfoNickName;
    this.rlPersonalInfoRealName = rlPersonalInfoRealName;
    this.rlPersonalInfoSchool = rlPersonalInfoSchool;
    this.rlPersonalInfoSex = rlPersonalInfoSex;
    this.title = title;
    this.toolbar = toolbar;
    this.tvPersonalInfoBirth = tvPersonalInfoBirth;
    this.tvPersonalInfoGrade = tvPersonalInfoGrade;
    this.tvPersonalInfoLocation = tvPersonalInfoLocation;
    this.tvPersonalInfoRealName = tvPersonalInfoRealName;
    this.tvPersonalInfoSchool = tvPersonalInfoSchool;
    this.tvPersonalInfoSex = tvPersonalInfoSex;
    this.tvPersonalNickName = tvPersonalNickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attachment: the root comes back detached.
   */
  @NonNull
  public static UserActivityPersonalInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityPersonalInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false gives the root layout params from the parent but
    // returns the root itself, which bind needs; the attach is then done below.
    View root = inflater.inflate(R.layout.user_activity_personal_info_edit, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view throws only after the root has been added to the parent.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout whose tree holds all twenty-nine ids; a root of another type
   * fails at the final cast only after every lookup passes.
   */
  @NonNull
  public static UserActivityPersonalInfoEditBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one ends the block with its id.
    int id;
    missingId: {
      // Lookups go in a fixed order, arrows first, then rows, toolbar pieces and texts; the first
      // missing id stops the rest, so a layout lacking both this arrow and tv_personal_nick_name
      // reports only this one.
      id = R.id.iv_personal_good_address_arrow;
      ImageView ivPersonalGoodAddressArrow = rootView.findViewById(id);
      if (ivPersonalGoodAddressArrow == null) {
        break missingId;
      }

      // The assignment casts to ImageView, so a different widget under this id throws
      // ClassCastException rather than the missing-view error.
      id = R.id.iv_personal_info_avatar;
      ImageView ivPersonalInfoAvatar = rootView.findViewById(id);
      if (ivPersonalInfoAvatar == null) {
        break missingId;
      }

      id = R.id.iv_personal_info_avatar_arrow;
      ImageView ivPersonalInfoAvatarArrow = rootView.findViewById(id);
      if (ivPersonalInfoAvatarArrow == null) {
        break missingId;
      }

      id = R.id.iv_personal_info_birth_arrow;
      ImageView ivPersonalInfoBirthArrow = rootView.findViewById(id);
      if (ivPersonalInfoBirthArrow == null) {
        break missingId;
      }

      id = R.id.iv_personal_info_grade_arrow;
      ImageView ivPersonalInfoGradeArrow = rootView.findViewById(id);
      if (ivPersonalInfoGradeArrow == null) {
        break missingId;
      }

      id = R.id.iv_personal_info_location_arrow;
      ImageView ivPersonalInfoLocationArrow = rootView.findViewById(id);
      if (ivPersonalInfoLocationArrow == null) {
        break missingId;
      }

      id = R.id.iv_personal_info_nick_name_arrow;
      ImageView ivPersonalInfoNickNameArrow = rootView.findViewById(id);
      if (ivPersonalInfoNickNameArrow == null) {
        break missingId;
      }

      id = R.id.iv_personal_info_real_name_arrow;
      ImageView ivPersonalInfoRealNameArrow = rootView.findViewById(id);
      if (ivPersonalInfoRealNameArrow == null) {
        break missingId;
      }

      id = R.id.iv_personal_info_school_arrow;
      ImageView ivPersonalInfoSchoolArrow = rootView.findViewById(id);
      if (ivPersonalInfoSchoolArrow == null) {
        break missingId;
      }

      id = R.id.iv_personal_info_sex_arrow;
      ImageView ivPersonalInfoSexArrow = rootView.findViewById(id);
      if (ivPersonalInfoSexArrow == null) {
        break missingId;
      }

      // The back icon is looked up by the same iv_toolbar_back id the avatar screen uses, but only
      // within this root, so the two layouts never see each other's view.
      id = R.id.iv_toolbar_back;
      ImageView ivToolbarBack = rootView.findViewById(id);
      if (ivToolbarBack == null) {
        break missingId;
      }

      // From here the row containers are checked; each must be a RelativeLayout or the cast fails.
      id = R.id.rl_personal_good_address;
      RelativeLayout rlPersonalGoodAddress = rootView.findViewById(id);
      if (rlPersonalGoodAddress == null) {
        break missingId;
      }

      id = R.id.rl_personal_info_avatar;
      RelativeLayout rlPersonalInfoAvatar = rootView.findViewById(id);
      if (rlPersonalInfoAvatar == null) {
        break missingId;
      }

      id = R.id.rl_personal_info_birth;
      RelativeLayout rlPersonalInfoBirth = rootView.findViewById(id);
      if (rlPersonalInfoBirth == null) {
        break missingId;
      }

      id = R.id.rl_personal_info_grade;
      RelativeLayout rlPersonalInfoGrade = rootView.findViewById(id);
      if (rlPersonalInfoGrade == null) {
        break missingId;
      }

      id = R.id.rl_personal_info_location;
      RelativeLayout rlPersonalInfoLocation = rootView.findViewById(id);
      if (rlPersonalInfoLocation == null) {
        break missingId;
      }

      id = R.id.rl_personal_info_nick_name;
      RelativeLayout rlPersonalInfoNickName = rootView.findViewById(id);
      if (rlPersonalInfoNickName == null) {
        break missingId;
      }

      id = R.id.rl_personal_info_real_name;
      RelativeLayout rlPersonalInfoRealName = rootView.findViewById(id);
      if (rlPersonalInfoRealName == null) {
        break missingId;
      }

      id = R.id.rl_personal_info_school;
      RelativeLayout rlPersonalInfoSchool = rootView.findViewById(id);
      if (rlPersonalInfoSchool == null) {
        break missingId;
      }

      id = R.id.rl_personal_info_sex;
      RelativeLayout rlPersonalInfoSex = rootView.findViewById(id);
      if (rlPersonalInfoSex == null) {
        break missingId;
      }

      // title and toolbar ids are shared with the other screens' layouts, yet each bind searches
      // only its own tree.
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

      // Value texts come last; all earlier lookups have already succeeded when this point is
      // reached.
      id = R.id.tv_personal_info_birth;
      TextView tvPersonalInfoBirth = rootView.findViewById(id);
      if (tvPersonalInfoBirth == null) {
        break missingId;
      }

      id = R.id.tv_personal_info_grade;
      TextView tvPersonalInfoGrade = rootView.findViewById(id);
      if (tvPersonalInfoGrade == null) {
        break missingId;
      }

      id = R.id.tv_personal_info_location;
      TextView tvPersonalInfoLocation = rootView.findViewById(id);
      if (tvPersonalInfoLocation == null) {
        break missingId;
      }

      id = R.id.tv_personal_info_real_name;
      TextView tvPersonalInfoRealName = rootView.findViewById(id);
      if (tvPersonalInfoRealName == null) {
        break missingId;
      }

      id = R.id.tv_personal_info_school;
      TextView tvPersonalInfoSchool = rootView.findViewById(id);
      if (tvPersonalInfoSchool == null) {
        break missingId;
      }

      id = R.id.tv_personal_info_sex;
      TextView tvPersonalInfoSex = rootView.findViewById(id);
      if (tvPersonalInfoSex == null) {
        break missingId;
      }

      // Twenty-ninth and final lookup; passing it means the whole layout is present.
      id = R.id.tv_personal_nick_name;
      TextView tvPersonalNickName = rootView.findViewById(id);
      if (tvPersonalNickName == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout.
      return new UserActivityPersonalInfoEditBinding((LinearLayout) rootView,
          ivPersonalGoodAddressArrow, ivPersonalInfoAvatar, ivPersonalInfoAvatarArrow,
          ivPersonalInfoBirthArrow, ivPersonalInfoGradeArrow, ivPersonalInfoLocationArrow,
          ivPersonalInfoNickNameArrow, ivPersonalInfoRealNameArrow, ivPersonalInfoSchoolArrow,
          ivPersonalInfoSexArrow, ivToolbarBack, rlPersonalGoodAddress, rlPersonalInfoAvatar,
          rlPersonalInfoBirth, rlPersonalInfoGrade, rlPersonalInfoLocation, rlPersonalInfoNickName,
          rlPersonalInfoRealName, rlPersonalInfoSchool, rlPersonalInfoSex, title, toolbar,
          tvPersonalInfoBirth, tvPersonalInfoGrade, tvPersonalInfoLocation, tvPersonalInfoRealName,
          tvPersonalInfoSchool, tvPersonalInfoSex, tvPersonalNickName);
    }
    // id still holds the value set just before the failed lookup, so getResourceName yields that
    // view's full name, for example one ending in id/rl_personal_info_sex when that row is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix and the resource name, so a log shows which view the
    // layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
