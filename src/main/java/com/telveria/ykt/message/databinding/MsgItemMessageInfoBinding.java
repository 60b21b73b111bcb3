/*
 * Binds the msg_item_message_info layout, a LinearLayout that holds two inner LinearLayouts and
 * six text views. inflate creates the views, and bind casts the root, then resolves the eight
 * child views by ID in declaration order. The first missing view stops the lookups and is reported
 * in a NullPointerException, so every field of a built binding is non-null.
 */
package com.telveria.ykt.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.message.R;

public final class MsgItemMessageInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, exposed as a public field, while rootView is reachable
   * only through getRoot().
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout llMessageInfo;

  @NonNull
  public final LinearLayout llSaltScore;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMessageContent;

  @NonNull
  public final TextView tvMessageDate;

  @NonNull
  public final TextView tvMessageTitle;

  @NonNull
  public final TextView tvMessageUnread;

  private MsgItemMessageInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
      @NonNull LinearLayout llMessageInfo, @NonNull LinearLayout llSaltScore, @NonNull TextView tvDate,
      @NonNull TextView tvMessage, @NonNull TextView tvMessageContent,
      @NonNull TextView tvMessageDate, @NonNull TextView tvMessageTitle,
      @NonNull TextView tvMessageUnread) {
    this.rootView = rootView;
    this.root = root;
    this.llMessageInfo = llMessageInfo;
    this.llSaltScore = llSaltScore;
    this.tvDate = tvDate;
    this.tvMessage = tvMessage;
    this.tvMessageContent = tvMessageContent;
    this.tvMessageDate = tvMessageDate;
    this.tvMessageTitle = tvMessageTitle;
    this.tvMessageUnread = tvMessageUnread;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemMessageInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the item root gets no layout params from a list container and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemMessageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the real parent lets the inflater size the root from it. Attaching is left to the
    // check below, which throws on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.msg_item_message_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemMessageInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any missing-view check.
      LinearLayout root = (LinearLayout) rootView;

      // Each step stores the ID in id before its lookup, so the error path reports this ID if
      // llMessageInfo is missing, or a later ID if a later lookup fails.
      id = R.id.ll_message_info;
      LinearLayout llMessageInfo = rootView.findViewById(id);
      if (llMessageInfo == null) {
        break missingId;
      }

      id = R.id.ll_salt_score;
      LinearLayout llSaltScore = rootView.findViewById(id);
      if (llSaltScore == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_message_content;
      TextView tvMessageContent = rootView.findViewById(id);
      if (tvMessageContent == null) {
        break missingId;
      }

      id = R.id.tv_message_date;
      TextView tvMessageDate = rootView.findViewById(id);
      if (tvMessageDate == null) {
        break missingId;
      }

      id = R.id.tv_message_title;
      TextView tvMessageTitle = rootView.findViewById(id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      id = R.id.tv_message_unread;
      TextView tvMessageUnread = rootView.findViewById(id);
      if (tvMessageUnread == null) {
        break missingId;
      }

      return new MsgItemMessageInfoBinding((LinearLayout) rootView, root, llMessageInfo,
          llSaltScore, tvDate, tvMessage, tvMessageContent, tvMessageDate, tvMessageTitle,
          tvMessageUnread);
    }
    // For example, a missing tv_message_unread leaves id at that ID after seven successful
    // lookups, and the message names it as package:id/tv_message_unread.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
