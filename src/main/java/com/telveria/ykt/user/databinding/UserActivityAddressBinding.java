/*
 * Binds the address screen's layout, whose root is a LinearLayout, to its one required child, a
 * FrameLayout container. bind throws a NullPointerException naming fl_container if that id is not
 * found, and inflate routes through the same check.
 */
package com.telveria.ykt.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.user.R;

public final class UserActivityAddressBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout container;

  private UserActivityAddressBinding(LinearLayout rootView,
      FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static UserActivityAddressBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static UserActivityAddressBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view itself below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.user_activity_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UserActivityAddressBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.fl_container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new UserActivityAddressBinding((LinearLayout) rootView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
