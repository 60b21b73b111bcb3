/*
 * Binds the lesson_end_pop layout: a ConstraintLayout root with one required ImageView. The
 * inflate overloads inflate the layout and pass the root to bind, which looks up that single child
 * and throws a NullPointerException naming its id if it is absent.
 */
package com.telveria.ykt.bjy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.bjy.R;

public final class LessonEndPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView finishIcon;

  private LessonEndPopBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView finishIcon) {
    this.rootView = rootView;
    this.finishIcon = finishIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LessonEndPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonEndPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout parameters only; attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.lesson_end_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonEndPopBinding bind(@NonNull View rootView) {
    ImageView finishIcon = (ImageView) rootView.findViewById(R.id.iv_finish);
    // With a single child there is no labelled block, and the missing id is reported directly.
    if (finishIcon == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
      rootView.getResources().getResourceName(R.id.iv_finish)));
    }

    return new LessonEndPopBinding((ConstraintLayout) rootView, finishIcon);
  }
}
