/*
 * Binds the fragment_speakers layout, a RelativeLayout root holding a LinearLayout, two TextViews
 * and a BJTouchVerticalScrollView. inflate builds the tree and passes it to bind, which finds the
 * four children by id in a fixed order and throws a NullPointerException naming the first one
 * absent. Found views are stored in final fields through the private constructor, so a returned
 * binding has no null view.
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

public final class FragmentSpeakersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout fragmentSpeakersContainer;

  @NonNull
  public final TextView fragmentSpeakersNewRequestToast;

  /**
   * The view with this id must be a BJTouchVerticalScrollView or a subclass; any other type makes
   * the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final BJTouchVerticalScrollView fragmentSpeakersScrollView;

  @NonNull
  public final TextView tvExpend;

  private FragmentSpeakersBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout fragmentSpeakersContainer,
      @NonNull TextView fragmentSpeakersNewRequestToast,
      @NonNull BJTouchVerticalScrollView fragmentSpeakersScrollView, @NonNull TextView tvExpend) {
    this.rootView = rootView;
    this.fragmentSpeakersContainer = fragmentSpeakersContainer;
    this.fragmentSpeakersNewRequestToast = fragmentSpeakersNewRequestToast;
    this.fragmentSpeakersScrollView = fragmentSpeakersScrollView;
    this.tvExpend = tvExpend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpeakersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpeakersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams, and attaching is a separate addView step taken only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_speakers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpeakersBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Order is fragment_speakers_container, fragment_speakers_new_request_toast,
    // fragment_speakers_scroll_view, tv_expend; with the last two both missing, the error names
    // fragment_speakers_scroll_view.
    missingId: {
      id = R.id.fragment_speakers_container;
      LinearLayout fragmentSpeakersContainer = rootView.findViewById(id);
      if (fragmentSpeakersContainer == null) {
        break missingId;
      }

      id = R.id.fragment_speakers_new_request_toast;
      TextView fragmentSpeakersNewRequestToast = rootView.findViewById(id);
      if (fragmentSpeakersNewRequestToast == null) {
        break missingId;
      }

      id = R.id.fragment_speakers_scroll_view;
      BJTouchVerticalScrollView fragmentSpeakersScrollView = rootView.findViewById(id);
      if (fragmentSpeakersScrollView == null) {
        break missingId;
      }

      id = R.id.tv_expend;
      TextView tvExpend = rootView.findViewById(id);
      if (tvExpend == null) {
        break missingId;
      }

      // Casting the root here means a root that is not a RelativeLayout fails only after every
      // child was found.
      return new FragmentSpeakersBinding((RelativeLayout) rootView, fragmentSpeakersContainer,
          fragmentSpeakersNewRequestToast, fragmentSpeakersScrollView, tvExpend);
    }
    // Only the first missing id appears in the message, since the search stopped there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
