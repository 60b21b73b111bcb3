/*
 * Binds the fragment_right_top_menu layout, whose LinearLayout root holds one ImageView found by
 * id. inflate builds the tree and hands it to bind, which returns a binding only when that view
 * exists and otherwise throws a NullPointerException naming fragment_record_on.
 */
package com.telveria.ykt.bjy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.bjy.R;

public final class FragmentRightTopMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fragmentRecordOn;

  private FragmentRightTopMenuBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView fragmentRecordOn) {
    this.rootView = rootView;
    this.fragmentRecordOn = fragmentRecordOn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRightTopMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRightTopMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for LayoutParams but not attached; attaching is done by addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_right_top_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRightTopMenuBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.fragment_record_on;
      ImageView fragmentRecordOn = rootView.findViewById(id);
      if (fragmentRecordOn == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after the single lookup succeeds, so a missing
      // fragment_record_on is reported before a wrong root type.
      return new FragmentRightTopMenuBinding((LinearLayout) rootView, fragmentRecordOn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
