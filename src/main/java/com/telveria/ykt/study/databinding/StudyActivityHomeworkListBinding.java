/*
 * Gives typed access to the loading view, homework list and included toolbar of the
 * study_activity_homework_list layout, whose root must be a ConstraintLayout. inflate builds the
 * tree and hands its root to bind. bind checks the three ids in order, wraps the toolbar view in a
 * LayoutToolbarBinding, and builds the instance through the private constructor. The first missing
 * view ends binding with a NullPointerException that carries its resource name.
 */
package com.telveria.ykt.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.base.databinding.LayoutToolbarBinding;
import com.telveria.ykt.study.R;

public final class StudyActivityHomeworkListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout loading;

  @NonNull
  public final RecyclerView rvHomework;

  /**
   * A nested binding for the included toolbar view, so the toolbar's children are reached through
   * this field.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  private StudyActivityHomeworkListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout loading, @NonNull RecyclerView rvHomework,
      @NonNull LayoutToolbarBinding toolbar) {
    this.rootView = rootView;
    this.loading = loading;
    this.rvHomework = rvHomework;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyActivityHomeworkListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller must place getRoot in a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyActivityHomeworkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; a null parent with attachToParent true makes
    // addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.study_activity_homework_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyActivityHomeworkListBinding bind(@NonNull View rootView) {
    // Leaving the block keeps the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.loading;
      RelativeLayout loading = (RelativeLayout) rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rv_homework;
      RecyclerView rvHomework = (RecyclerView) rootView.findViewById(id);
      if (rvHomework == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View because only the nested binding below needs it; the nested bind runs
      // only after the null check.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      // Reached only when all three lookups succeed. Casting the root to ConstraintLayout throws
      // ClassCastException for any other root type.
      return new StudyActivityHomeworkListBinding((ConstraintLayout) rootView, loading, rvHomework,
          binding_toolbar);
    }
    // For example, if rv_homework is missing, id still holds R.id.rv_homework, so its resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
