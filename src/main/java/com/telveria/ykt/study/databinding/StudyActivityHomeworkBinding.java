/*
 * Wraps the views of the study_activity_homework layout in typed, final fields, with a
 * LinearLayout as the root. inflate creates the tree and passes its root to bind. bind checks each
 * required id in order, and either builds the instance through the private constructor or throws a
 * NullPointerException naming the first missing view. Here the toolbar is a plain RelativeLayout,
 * not a nested binding.
 */
package com.telveria.ykt.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.study.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class StudyActivityHomeworkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final RelativeLayout imgDownloadLoading;

  @NonNull
  public final ImageView ivToolbarBack;

  /**
   * A SmartRefreshLayout from the scwang refresh library; the layout must declare exactly that
   * type under this id, or the cast in bind fails.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView title;

  /**
   * Held as the RelativeLayout itself, so the toolbar's children are not bound here and callers
   * must look them up themselves.
   */
  @NonNull
  public final RelativeLayout toolbar;

  private StudyActivityHomeworkBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull RelativeLayout imgDownloadLoading,
      @NonNull ImageView ivToolbarBack, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView title, @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.imgDownloadLoading = imgDownloadLoading;
    this.ivToolbarBack = ivToolbarBack;
    this.refreshLayout = refreshLayout;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyActivityHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the caller must add getRoot to the screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyActivityHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; when attachToParent is true, addView needs
    // the parent to be non-null.
    View root = inflater.inflate(R.layout.study_activity_homework, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyActivityHomeworkBinding bind(@NonNull View rootView) {
    // Leaving the block keeps the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = (FrameLayout) rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.img_download_loading;
      // Despite the field's prefix, the cast here requires a RelativeLayout; any other type throws
      // ClassCastException.
      RelativeLayout imgDownloadLoading = (RelativeLayout) rootView.findViewById(id);
      if (imgDownloadLoading == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_back;
      ImageView ivToolbarBack = (ImageView) rootView.findViewById(id);
      if (ivToolbarBack == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This is the same toolbar id that other layouts use for an included view, but here it is
      // cast to RelativeLayout, so only a RelativeLayout under this id binds.
      RelativeLayout toolbar = (RelativeLayout) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The root must be a LinearLayout, or this cast
      // throws.
      return new StudyActivityHomeworkBinding((LinearLayout) rootView, flContainer,
          imgDownloadLoading, ivToolbarBack, refreshLayout, title, toolbar);
    }
    // id still holds the failed id; for example, a missing refreshLayout makes the message end
    // with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
