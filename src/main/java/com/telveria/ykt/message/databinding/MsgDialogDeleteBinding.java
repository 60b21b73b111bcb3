/*
 * Binds the msg_dialog_delete layout, whose RelativeLayout root holds a title text view. inflate
 * creates the views, and bind looks up that one text view by ID. bind throws NullPointerException
 * with the resource name when the text view is missing.
 */
package com.telveria.ykt.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.message.R;

public final class MsgDialogDeleteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, since both come from the single root passed to bind.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvDialogChooseTitle;

  private MsgDialogDeleteBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout root,
      @NonNull TextView tvDialogChooseTitle) {
    this.rootView = rootView;
    this.root = root;
    this.tvDialogChooseTitle = tvDialogChooseTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgDialogDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgDialogDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.msg_dialog_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgDialogDeleteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before the lookup, so a root of another type fails with
      // ClassCastException rather than with the missing-view error.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tv_dialog_choose_title;
      TextView tvDialogChooseTitle = rootView.findViewById(id);
      if (tvDialogChooseTitle == null) {
        break missingId;
      }

      return new MsgDialogDeleteBinding((RelativeLayout) rootView, root, tvDialogChooseTitle);
    }
    // Only one lookup can fail here, so the reported name is always that of
    // tv_dialog_choose_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
