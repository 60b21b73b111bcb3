/*
 * Exposes the seven child views of the user_item_switch_course layout, three ImageViews and four
 * TextViews under a CardView root, as public final fields. A caller can use either inflate
 * overload or pass an existing tree to bind. Both paths end in bind, which checks the child ids in
 * declaration order. It either returns a complete binding or throws, naming the first missing id.
 */
package com.telveria.ykt.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.user.R;

public final class UserItemSwitchCourseBinding implements ViewBinding {
  /**
   * Root of the item; getRoot returns it typed as CardView, which narrows the View return type
   * declared by ViewBinding.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivUnerollCourseAssistTeacherAvatar;

  @NonNull
  public final ImageView ivUnerollCourseTeacherAvatar;

  @NonNull
  public final ImageView ivUnerollMark;

  @NonNull
  public final TextView tvUnerollCourseAssistTeacher;

  @NonNull
  public final TextView tvUnerollCourseName;

  @NonNull
  public final TextView tvUnerollCourseTeacher;

  @NonNull
  public final TextView tvUnerollCourseTimeDec;

  private UserItemSwitchCourseBinding(@NonNull CardView rootView,
      @NonNull ImageView ivUnerollCourseAssistTeacherAvatar,
      @NonNull ImageView ivUnerollCourseTeacherAvatar,
      @NonNull ImageView ivUnerollMark, @NonNull TextView tvUnerollCourseAssistTeacher,
      @NonNull TextView tvUnerollCourseName, @NonNull TextView tvUnerollCourseTeacher,
      @NonNull TextView tvUnerollCourseTimeDec) {
    this.rootView = rootView;
    this.ivUnerollCourseAssistTeacherAvatar = ivUnerollCourseAssistTeacherAvatar;
    this.ivUnerollCourseTeacherAvatar = ivUnerollCourseTeacherAvatar;
    this.ivUnerollMark = ivUnerollMark;
    this.tvUnerollCourseAssistTeacher = tvUnerollCourseAssistTeacher;
    this.tvUnerollCourseName = tvUnerollCourseName;
    this.tvUnerollCourseTeacher = tvUnerollCourseTeacher;
    this.tvUnerollCourseTimeDec = tvUnerollCourseTimeDec;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemSwitchCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Use this without a container; the result's root has no parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemSwitchCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // while still returning the CardView itself.
    View root = inflater.inflate(R.layout.user_item_switch_course, parent, false);
    // Attaching after inflation keeps the returned binding rooted at the card even when the card
    // ends up inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemSwitchCourseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      // id is overwritten before each lookup, so on any break it still holds the id that failed.
      // For example, a missing iv_uneroll_mark leaves id equal to R.id.iv_uneroll_mark, after both
      // avatar checks have passed.
      id = R.id.iv_uneroll_course_assist_teacher_avatar;
      ImageView ivUnerollCourseAssistTeacherAvatar = (ImageView) rootView.findViewById(id);
      if (ivUnerollCourseAssistTeacherAvatar == null) {
        break missingId;
      }

      id = R.id.iv_uneroll_course_teacher_avatar;
      ImageView ivUnerollCourseTeacherAvatar = (ImageView) rootView.findViewById(id);
      if (ivUnerollCourseTeacherAvatar == null) {
        break missingId;
      }

      id = R.id.iv_uneroll_mark;
      ImageView ivUnerollMark = (ImageView) rootView.findViewById(id);
      if (ivUnerollMark == null) {
        break missingId;
      }

      id = R.id.tv_uneroll_course_assist_teacher;
      TextView tvUnerollCourseAssistTeacher = (TextView) rootView.findViewById(id);
      if (tvUnerollCourseAssistTeacher == null) {
        break missingId;
      }

      id = R.id.tv_uneroll_course_name;
      TextView tvUnerollCourseName = (TextView) rootView.findViewById(id);
      if (tvUnerollCourseName == null) {
        break missingId;
      }

      id = R.id.tv_uneroll_course_teacher;
      TextView tvUnerollCourseTeacher = (TextView) rootView.findViewById(id);
      if (tvUnerollCourseTeacher == null) {
        break missingId;
      }

      id = R.id.tv_uneroll_course_time_dec;
      TextView tvUnerollCourseTimeDec = (TextView) rootView.findViewById(id);
      if (tvUnerollCourseTimeDec == null) {
        break missingId;
      }

      // This is reached only when all seven lookups returned non-null, and the root cast requires
      // the layout's top element to be a CardView.
      return new UserItemSwitchCourseBinding((CardView) rootView,
          ivUnerollCourseAssistTeacherAvatar, ivUnerollCourseTeacherAvatar,
          ivUnerollMark, tvUnerollCourseAssistTeacher, tvUnerollCourseName,
          tvUnerollCourseTeacher, tvUnerollCourseTimeDec);
    }
    // The message carries the resource name in package:id/name form rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
