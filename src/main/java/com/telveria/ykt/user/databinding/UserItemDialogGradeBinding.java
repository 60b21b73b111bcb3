/*
 * Binds the user_item_dialog_grade layout, whose RelativeLayout root holds one required TextView,
 * cbSelect. inflate builds the tree and passes it to bind, which fails at once if that view is
 * absent.
 */
package com.telveria.ykt.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.user.R;

public final class UserItemDialogGradeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cbSelect;

  private UserItemDialogGradeBinding(@NonNull RelativeLayout rootView, @NonNull TextView cbSelect) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemDialogGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemDialogGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached and attached by hand when asked, so bind always gets the
    // RelativeLayout root and never the parent.
    View root = inflater.inflate(R.layout.user_item_dialog_grade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemDialogGradeBinding bind(@NonNull View rootView) {
    int id = R.id.cb_select;
    TextView cbSelect = (TextView) rootView.findViewById(id);
    // With only one view to find, no labeled block is needed, and the missing id is resolved to
    // its resource name right here for the message.
    if (cbSelect == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a RelativeLayout, or this cast throws ClassCastException.
    return new UserItemDialogGradeBinding((RelativeLayout) rootView, cbSelect);
  }
}
