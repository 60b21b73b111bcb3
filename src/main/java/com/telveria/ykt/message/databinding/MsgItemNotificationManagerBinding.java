/*
 * Binds the msg_item_notification_manager layout, a ConstraintLayout row with a type icon, a type
 * name and the last message's content, count and time. inflate builds the tree, and bind resolves
 * the five views by ID in a fixed order. bind then hands them to the private constructor, or
 * throws NullPointerException naming the first missing ID.
 */
package com.telveria.ykt.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.message.R;

public final class MsgItemNotificationManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMsgItemType;

  @NonNull
  public final TextView tvLastMsgContent;

  @NonNull
  public final TextView tvLastMsgNum;

  @NonNull
  public final TextView tvLastMsgTime;

  @NonNull
  public final TextView tvMsgItemTypeName;

  private MsgItemNotificationManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMsgItemType, @NonNull TextView tvLastMsgContent,
      @NonNull TextView tvLastMsgNum, @NonNull TextView tvLastMsgTime,
      @NonNull TextView tvMsgItemTypeName) {
    this.rootView = rootView;
    this.ivMsgItemType = ivMsgItemType;
    this.tvLastMsgContent = tvLastMsgContent;
    this.tvLastMsgNum = tvLastMsgNum;
    this.tvLastMsgTime = tvLastMsgTime;
    this.tvMsgItemTypeName = tvMsgItemTypeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemNotificationManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the row root gets no layout params from a list and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemNotificationManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching is done explicitly below, and a
    // true attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.msg_item_notification_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemNotificationManagerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the shared error code after it,
    // with id still set to the ID that failed.
    missingId: {
      id = R.id.iv_msg_item_type;
      ImageView ivMsgItemType = rootView.findViewById(id);
      if (ivMsgItemType == null) {
        break missingId;
      }

      id = R.id.tv_last_msg_content;
      TextView tvLastMsgContent = rootView.findViewById(id);
      if (tvLastMsgContent == null) {
        break missingId;
      }

      id = R.id.tv_last_msg_num;
      TextView tvLastMsgNum = rootView.findViewById(id);
      if (tvLastMsgNum == null) {
        break missingId;
      }

      id = R.id.tv_last_msg_time;
      TextView tvLastMsgTime = rootView.findViewById(id);
      if (tvLastMsgTime == null) {
        break missingId;
      }

      id = R.id.tv_msg_item_type_name;
      TextView tvMsgItemTypeName = rootView.findViewById(id);
      if (tvMsgItemTypeName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new MsgItemNotificationManagerBinding((ConstraintLayout) rootView, ivMsgItemType,
          tvLastMsgContent, tvLastMsgNum, tvLastMsgTime, tvMsgItemTypeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
