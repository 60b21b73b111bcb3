/*
 * Binds the study_fragment_main layout: a ConstraintLayout root with a Banner, a course tab area
 * with a TabLayout and a ViewPager2, a SmartRefreshLayout with its CustomRefreshHeader, download
 * and filter texts, and two included sections. The no-login and toolbar sections are not exposed
 * as bare views. bind finds each one by ID and wraps it with that section's own binding class, so
 * callers reach their children through noLoginLayout and toolbar. bind checks ten IDs in order and
 * throws, naming the first one that is missing.
 */
package com.telveria.ykt.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.telveria.ykt.framework.widget.CustomRefreshHeader;
import com.telveria.ykt.study.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public final class StudyFragmentMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout courseTabLayout;

  @NonNull
  public final ViewPager2 coursePager;

  /**
   * A nested binding rather than a View, built from the view found at study_layout_no_login.
   */
  @NonNull
  public final StudyLayoutNoLoginBinding noLoginLayout;

  @NonNull
  public final CustomRefreshHeader refreshHeader;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TabLayout courseTabs;

  @NonNull
  public final TextView downloadText;

  @NonNull
  public final TextView filterText;

  /**
   * Follows the same pattern for the view at R.id.toolbar, held as a StudyLayoutToolbarBinding.
   */
  @NonNull
  public final StudyLayoutToolbarBinding toolbar;

  private StudyFragmentMainBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull ConstraintLayout courseTabLayout, @NonNull ViewPager2 coursePager,
      @NonNull StudyLayoutNoLoginBinding noLoginLayout, @NonNull CustomRefreshHeader refreshHeader,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TabLayout courseTabs,
      @NonNull TextView downloadText, @NonNull TextView filterText,
      @NonNull StudyLayoutToolbarBinding toolbar) {
    this.rootView = rootView;
    this.banner = banner;
    this.courseTabLayout = courseTabLayout;
    this.coursePager = coursePager;
    this.noLoginLayout = noLoginLayout;
    this.refreshHeader = refreshHeader;
    this.refreshLayout = refreshLayout;
    this.courseTabs = courseTabs;
    this.downloadText = downloadText;
    this.filterText = filterText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attachment is handled by the check
    // below.
    View root = inflater.inflate(R.layout.study_fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyFragmentMainBinding bind(@NonNull View rootView) {
    // Any missing view jumps past the constructor call to the error below.
    int id;
    missingId: {
      id = R.id.study_banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.study_cl_course_tab;
      ConstraintLayout courseTabLayout = rootView.findViewById(id);
      if (courseTabLayout == null) {
        break missingId;
      }

      id = R.id.study_course_view_page;
      ViewPager2 coursePager = rootView.findViewById(id);
      if (coursePager == null) {
        break missingId;
      }

      id = R.id.study_layout_no_login;
      // Looked up as a plain View because only the nested binding needs its type; the null check
      // still guards the ID before wrapping.
      View noLoginLayout = rootView.findViewById(id);
      if (noLoginLayout == null) {
        break missingId;
      }
      // Delegates to StudyLayoutNoLoginBinding.bind with the included view as that binding's root,
      // so its children are looked up within that subtree. This call runs before the remaining
      // lookups, and anything it throws propagates directly instead of through the message below.
      StudyLayoutNoLoginBinding binding_noLoginLayout = StudyLayoutNoLoginBinding.bind(noLoginLayout);

      // refreshHeader and refreshLayout are both located from the root by ID, so neither has to be
      // a direct child of it.
      id = R.id.study_refresh_header;
      CustomRefreshHeader refreshHeader = rootView.findViewById(id);
      if (refreshHeader == null) {
        break missingId;
      }

      id = R.id.study_refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.study_tab_course;
      TabLayout courseTabs = rootView.findViewById(id);
      if (courseTabs == null) {
        break missingId;
      }

      id = R.id.study_tv_download;
      TextView downloadText = rootView.findViewById(id);
      if (downloadText == null) {
        break missingId;
      }

      id = R.id.study_tv_filter;
      TextView filterText = rootView.findViewById(id);
      if (filterText == null) {
        break missingId;
      }

      // The last ID checked, so a break on it means the nine before it were all found.
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Wrapped only after its null check, as with the no-login section.
      StudyLayoutToolbarBinding binding_toolbar = StudyLayoutToolbarBinding.bind(toolbar);

      // The constructor receives the two nested bindings in place of their views.
      return new StudyFragmentMainBinding((ConstraintLayout) rootView, banner, courseTabLayout,
          coursePager, binding_noLoginLayout, refreshHeader, refreshLayout, courseTabs, downloadText,
          filterText, binding_toolbar);
    }
    // Reports the resource name of whichever of the ten IDs caused the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
