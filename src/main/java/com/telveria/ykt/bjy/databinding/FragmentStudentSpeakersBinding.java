/*
 * Binds the fragment_student_speakers layout, a RelativeLayout root with a LinearLayout, a
 * TextView and a BJTouchVerticalScrollView below it. inflate builds the tree and calls bind, which
 * finds three children by id and throws a NullPointerException naming the first absent one. The
 * fragmentStudentSpeakersRoot field is not looked up but taken from the root itself, so it and
 * getRoot() refer to one view.
 */
package com.telveria.ykt.bjy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.bjy.R;
import com.telveria.ykt.bjy.widgets.BJTouchVerticalScrollView;

public final class FragmentStudentSpeakersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout fragmentStudentSpeakersContainer;

  /**
   * Same object as rootView, so setting visibility or padding through it changes the whole tree
   * returned by getRoot().
   */
  @NonNull
  public final RelativeLayout fragmentStudentSpeakersRoot;

  @NonNull
  public final TextView fragmentStudentSpeakersNewRequestToast;

  @NonNull
  public final BJTouchVerticalScrollView fragmentStudentSpeakersScrollView;

  private FragmentStudentSpeakersBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout fragmentStudentSpeakersContainer,
      @NonNull RelativeLayout fragmentStudentSpeakersRoot,
      @NonNull TextView fragmentStudentSpeakersNewRequestToast,
      @NonNull BJTouchVerticalScrollView fragmentStudentSpeakersScrollView) {
    this.rootView = rootView;
    this.fragmentStudentSpeakersContainer = fragmentStudentSpeakersContainer;
    this.fragmentStudentSpeakersRoot = fragmentStudentSpeakersRoot;
    this.fragmentStudentSpeakersNewRequestToast = fragmentStudentSpeakersNewRequestToast;
    this.fragmentStudentSpeakersScrollView = fragmentStudentSpeakersScrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudentSpeakersBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudentSpeakersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_student_speakers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudentSpeakersBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // The container is checked first, so a missing container is reported before the root cast or
      // any later lookup.
      id = R.id.fragment_student_speakers_container;
      LinearLayout fragmentStudentSpeakersContainer = rootView.findViewById(id);
      if (fragmentStudentSpeakersContainer == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a RelativeLayout throws
      // ClassCastException before the toast and scroll-view ids are checked; no null check is
      // needed since rootView is the given argument.
      RelativeLayout fragmentStudentSpeakersRoot = (RelativeLayout) rootView;

      id = R.id.fragment_student_speakers_new_request_toast;
      TextView fragmentStudentSpeakersNewRequestToast = rootView.findViewById(id);
      if (fragmentStudentSpeakersNewRequestToast == null) {
        break missingId;
      }

      id = R.id.fragment_student_speakers_scroll_view;
      BJTouchVerticalScrollView fragmentStudentSpeakersScrollView = rootView.findViewById(id);
      if (fragmentStudentSpeakersScrollView == null) {
        break missingId;
      }

      // rootView appears here both as the root and as fragmentStudentSpeakersRoot.
      return new FragmentStudentSpeakersBinding((RelativeLayout) rootView,
          fragmentStudentSpeakersContainer, fragmentStudentSpeakersRoot,
          fragmentStudentSpeakersNewRequestToast, fragmentStudentSpeakersScrollView);
    }
    // getResourceName turns the missing int id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
