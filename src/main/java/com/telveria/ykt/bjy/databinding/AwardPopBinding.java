/*
 * Gives typed access to the two child views of the award pop-up layout, an image and a user-name
 * text. inflate builds the tree and passes its root to bind, which looks up iv_award and then
 * tv_user_name. It returns a binding only if both exist; otherwise it throws a
 * NullPointerException naming the first ID not found.
 */
package com.telveria.ykt.bjy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.bjy.R;

public final class AwardPopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAward;

  @NonNull
  public final TextView tvUserName;

  private AwardPopBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAward,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivAward = ivAward;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AwardPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AwardPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes false and attaches by hand, so a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.award_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AwardPopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_award;
      ImageView ivAward = (ImageView) rootView.findViewById(id);
      if (ivAward == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = (TextView) rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws a ClassCastException.
      return new AwardPopBinding((RelativeLayout) rootView, ivAward, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
