/*
 * Keeps typed references to the dialog_bottom layout: a LinearLayout root and two TextViews. Both
 * inflate methods lead to bind, which finds both children by id and returns a holder only if both
 * exist, throwing otherwise.
 */
package com.telveria.ykt.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.common.R;

public final class DialogBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomDialogTvFirst;

  @NonNull
  public final TextView bottomDialogTvSecond;

  private DialogBottomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bottomDialogTvFirst, @NonNull TextView bottomDialogTvSecond) {
    this.rootView = rootView;
    this.bottomDialogTvFirst = bottomDialogTvFirst;
    this.bottomDialogTvSecond = bottomDialogTvSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then adds the view itself when asked, so the returned binding's root
    // is the layout root. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it naming the missing view.
    missingId: {
      id = R.id.bottom_dialog_tv_first;
      TextView bottomDialogTvFirst = rootView.findViewById(id);
      if (bottomDialogTvFirst == null) {
        break missingId;
      }

      id = R.id.bottom_dialog_tv_second;
      TextView bottomDialogTvSecond = rootView.findViewById(id);
      if (bottomDialogTvSecond == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new DialogBottomBinding((LinearLayout) rootView, bottomDialogTvFirst,
          bottomDialogTvSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
