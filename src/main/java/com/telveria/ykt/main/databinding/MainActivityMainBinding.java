/*
 * Binds the main_activity_main layout to typed fields. inflate turns the layout into views and
 * hands the root to bind, which looks up the view pager and the bottom tab layout by ID and keeps
 * them with the root. A missing view ends binding with a NullPointerException naming its resource,
 * so a caller gets either a fully populated binding or an exception.
 */
package com.telveria.ykt.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.telveria.ykt.base.widget.NoSwipeableViewPager;
import com.telveria.ykt.main.R;

public final class MainActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoSwipeableViewPager viewPager;

  @NonNull
  public final TabLayout tabLayout;

  private MainActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull NoSwipeableViewPager viewPager, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so parent only supplies layout parameters. Attaching
    // happens by hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.main_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID searched last, so breaking out reports the first view that was not
    // found.
    missingId: {
      id = R.id.main_viewpager;
      NoSwipeableViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.tab_bottom;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root view itself must be a LinearLayout, or this cast throws.
      return new MainActivityMainBinding((LinearLayout) rootView, viewPager, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
