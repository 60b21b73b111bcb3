/*
 * Binds the fragment_error layout, a RelativeLayout root holding a back icon, three TextViews and
 * a retry Button. inflate creates the tree, adds it to the parent only when asked, then calls
 * bind. bind finds the five views in a fixed order and throws a NullPointerException naming the
 * first missing id.
 */
package com.telveria.ykt.bjy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.bjy.R;

public final class FragmentErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView reason;

  /**
   * Typed as Button, so the view under fragment_error_retry must be a Button or a subclass.
   */
  @NonNull
  public final Button retryButton;

  @NonNull
  public final TextView suggestion;

  @NonNull
  public final TextView title;

  /**
   * Private; bind is the only caller and passes only views it has found.
   */
  private FragmentErrorBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backIcon,
      @NonNull TextView reason, @NonNull Button retryButton, @NonNull TextView suggestion,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.reason = reason;
    this.retryButton = retryButton;
    this.suggestion = suggestion;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned root as the layout root even when a parent is given.
    View root = inflater.inflate(R.layout.fragment_error, parent, false);
    // Setting attachToParent to true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentErrorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run back, reason, retry, suggestion, title. A layout missing both the reason and
      // the title reports fragment_error_reason.
      id = R.id.fragment_error_back;
      ImageView backIcon = (ImageView) rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.fragment_error_reason;
      TextView reason = (TextView) rootView.findViewById(id);
      if (reason == null) {
        break missingId;
      }

      id = R.id.fragment_error_retry;
      Button retryButton = (Button) rootView.findViewById(id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.fragment_error_suggestion;
      TextView suggestion = (TextView) rootView.findViewById(id);
      if (suggestion == null) {
        break missingId;
      }

      id = R.id.fragment_error_title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root cast to RelativeLayout comes last, so a wrong root class surfaces only when all
      // five children exist.
      return new FragmentErrorBinding((RelativeLayout) rootView, backIcon, reason, retryButton,
          suggestion, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
