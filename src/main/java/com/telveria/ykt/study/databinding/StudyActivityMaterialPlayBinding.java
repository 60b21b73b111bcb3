/*
 * Binds the study_activity_material_play layout, which has a LinearLayout root and one required
 * FrameLayout. inflate builds the tree and passes the root to bind. bind returns a binding only
 * when that FrameLayout is present, and otherwise throws a NullPointerException naming its ID.
 */
package com.telveria.ykt.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.study.R;

public final class StudyActivityMaterialPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child view the layout requires, looked up under R.id.fl_container.
   */
  @NonNull
  public final FrameLayout flContainer;

  private StudyActivityMaterialPlayBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
    this.flContainer = flContainer;
  }

  @Override
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static StudyActivityMaterialPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyActivityMaterialPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the returned binding wraps the layout root. If attachToParent is true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.study_activity_material_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyActivityMaterialPlayBinding bind(@NonNull View rootView) {
    // Leaves the block for the exception below as soon as a required view is missing.
    int id;
    // With a single lookup, the only ID that can ever be reported as missing is R.id.fl_container.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, and any other root type throws a
      // ClassCastException here.
      return new StudyActivityMaterialPlayBinding((LinearLayout) rootView, flContainer);
    }
    // The resource name replaces the bare integer so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
