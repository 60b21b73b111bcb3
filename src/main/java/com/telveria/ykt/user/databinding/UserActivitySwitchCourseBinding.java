/*
 * Binds the course-switch layout, user_activity_switch_course, to typed fields: a RecyclerView for
 * the course list, a text view and the toolbar with its back image and title. inflate creates the
 * tree and always ends in bind. bind resolves five child ids in order, casts the root to
 * LinearLayout and builds the binding. If any id is absent, it throws NullPointerException naming
 * the first one absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.user.R;

public final class UserActivitySwitchCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivToolbarBack;

  @NonNull
  public final RecyclerView rvCourseList;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * The field name keeps the id's spelling, tv_uneroll_apply; renaming the id in the layout
   * changes both this field name and the lookup in bind.
   */
  @NonNull
  public final TextView tvUnerollApply;

  private UserActivitySwitchCourseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivToolbarBack, @NonNull RecyclerView rvCourseList,
      @NonNull TextView title, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvUnerollApply) {
    this.rootView = rootView;
    this.ivToolbarBack = ivToolbarBack;
    this.rvCourseList = rvCourseList;
    this.title = title;
    this.toolbar = toolbar;
    this.tvUnerollApply = tvUnerollApply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivitySwitchCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivitySwitchCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the LinearLayout root that bind casts, not the
    // parent.
    View root = inflater.inflate(R.layout.user_activity_switch_course, parent, false);
    // With true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivitySwitchCourseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run iv_toolbar_back, rv_course_list, title, toolbar, tv_uneroll_apply. If
    // rv_course_list is absent, the exception names it even when later ids are absent too.
    missingId: {
      id = R.id.iv_toolbar_back;
      ImageView ivToolbarBack = rootView.findViewById(id);
      if (ivToolbarBack == null) {
        break missingId;
      }

      id = R.id.rv_course_list;
      RecyclerView rvCourseList = rootView.findViewById(id);
      if (rvCourseList == null) {
        break missingId;
      }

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

      id = R.id.tv_uneroll_apply;
      TextView tvUnerollApply = rootView.findViewById(id);
      if (tvUnerollApply == null) {
        break missingId;
      }

      // All five children were found; the root's LinearLayout cast is the last check.
      return new UserActivitySwitchCourseBinding((LinearLayout) rootView, ivToolbarBack,
          rvCourseList, title, toolbar, tvUnerollApply);
    }
    // Converts the failing id to its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
