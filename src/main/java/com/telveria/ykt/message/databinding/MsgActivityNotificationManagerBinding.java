/*
 * Binds the msg_activity_notification_manager layout to typed fields. inflate builds the view tree
 * and hands its root to bind, which looks up the back icon, message RecyclerView and title by ID.
 * bind passes them, with the root cast to LinearLayout, to the private constructor. If any view is
 * absent, bind throws NullPointerException naming the missing ID, so a constructed binding never
 * holds a null view.
 */
package com.telveria.ykt.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.message.R;

public final class MsgActivityNotificationManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivToolbarBack;

  @NonNull
  public final RecyclerView rvMsgList;

  @NonNull
  public final TextView title;

  private MsgActivityNotificationManagerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivToolbarBack, @NonNull RecyclerView rvMsgList, @NonNull TextView title) {
    this.rootView = rootView;
    this.ivToolbarBack = ivToolbarBack;
    this.rvMsgList = rvMsgList;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgActivityNotificationManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root is inflated without parent layout
    // params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgActivityNotificationManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches the root during inflation; when attachToParent is true the root is
    // added afterwards, and a null parent then throws.
    View root = inflater.inflate(R.layout.msg_activity_notification_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgActivityNotificationManagerBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so breaking out of the block reports
    // exactly the view that was not found.
    int id;
    missingId: {
      id = R.id.iv_toolbar_back;
      ImageView ivToolbarBack = rootView.findViewById(id);
      if (ivToolbarBack == null) {
        break missingId;
      }

      id = R.id.rv_msg_list;
      RecyclerView rvMsgList = rootView.findViewById(id);
      if (rvMsgList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new MsgActivityNotificationManagerBinding((LinearLayout) rootView, ivToolbarBack,
          rvMsgList, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
