/*
 * Wraps a layout with no bound children and gives only its LinearLayout root; inflate loads the
 * layout and bind casts the root.
 */
package com.telveria.ykt.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.study.R;

public final class StudyLayoutNoLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private StudyLayoutNoLoginBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyLayoutNoLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyLayoutNoLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is manual here, as in the other bindings, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.study_layout_no_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyLayoutNoLoginBinding bind(@NonNull View rootView) {
    // With no child views to look up, a null root is the only case rejected before the cast, and
    // the cast itself requires a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new StudyLayoutNoLoginBinding((LinearLayout) rootView);
  }
}
