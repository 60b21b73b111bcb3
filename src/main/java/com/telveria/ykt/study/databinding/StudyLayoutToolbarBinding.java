/*
 * Binds the study toolbar's RelativeLayout root and its back button, title and calendar button.
 * bind looks up each one by id in that order and, if one is missing, throws with the first missing
 * resource's name before any binding is made.
 */
package com.telveria.ykt.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.study.R;

public final class StudyLayoutToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView calendarButton;

  /**
   * Reached only from bind, so each view passed in has been found.
   */
  private StudyLayoutToolbarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backButton,
      @NonNull TextView titleText, @NonNull ImageView calendarButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.titleText = titleText;
    this.calendarButton = calendarButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyLayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyLayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since attaching is done here with addView
    // rather than by the inflater.
    View root = inflater.inflate(R.layout.study_layout_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyLayoutToolbarBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves its id in id and breaks out. For example, a layout lacking title_text
    // reports R.id.title_text, even if calendar_button is missing too.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.calendar_button;
      ImageView calendarButton = rootView.findViewById(id);
      if (calendarButton == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout for the cast.
      return new StudyLayoutToolbarBinding((RelativeLayout) rootView, backButton, titleText, calendarButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
