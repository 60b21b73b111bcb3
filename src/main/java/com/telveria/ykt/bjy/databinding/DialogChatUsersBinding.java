/*
 * Binds the five views of the chat users dialog layout: a RecyclerView list, a private-chat
 * container with a status text and an end button, and a no-online-chat element. inflate leads to
 * bind, which checks each ID in order under the LinearLayout root and builds the binding only if
 * all five are found. The first ID that is absent is reported in a NullPointerException.
 */
package com.telveria.ykt.bjy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.bjy.R;

public final class DialogChatUsersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as an androidx RecyclerView. This binding sets no adapter or layout manager, so the
   * caller must supply both before the list shows items.
   */
  @NonNull
  public final RecyclerView dialogChatUserRecyclerView;

  @NonNull
  public final RelativeLayout dialogPrivateChatContainer;

  @NonNull
  public final TextView dialogPrivateChatStatusContent;

  /**
   * Held as a TextView rather than a Button, so the cast in bind accepts any TextView subclass, a
   * Button included, under this ID.
   */
  @NonNull
  public final TextView endPrivateChatBtn;

  @NonNull
  public final LinearLayout noOnlineChat;

  private DialogChatUsersBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView dialogChatUserRecyclerView,
      @NonNull RelativeLayout dialogPrivateChatContainer,
      @NonNull TextView dialogPrivateChatStatusContent, @NonNull TextView endPrivateChatBtn,
      @NonNull LinearLayout noOnlineChat) {
    this.rootView = rootView;
    this.dialogChatUserRecyclerView = dialogChatUserRecyclerView;
    this.dialogPrivateChatContainer = dialogPrivateChatContainer;
    this.dialogPrivateChatStatusContent = dialogPrivateChatStatusContent;
    this.endPrivateChatBtn = endPrivateChatBtn;
    this.noOnlineChat = noOnlineChat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatUsersBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_chat_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatUsersBinding bind(@NonNull View rootView) {
    int id;
    // Example: if no_online_chat is missing, four lookups succeed, id holds R.id.no_online_chat,
    // and the exception names it.
    missingId: {
      id = R.id.dialog_chat_user_recycler_view;
      RecyclerView dialogChatUserRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (dialogChatUserRecyclerView == null) {
        break missingId;
      }

      id = R.id.dialog_private_chat_container;
      RelativeLayout dialogPrivateChatContainer = (RelativeLayout) rootView.findViewById(id);
      if (dialogPrivateChatContainer == null) {
        break missingId;
      }

      id = R.id.dialog_private_chat_status_content;
      TextView dialogPrivateChatStatusContent = (TextView) rootView.findViewById(id);
      if (dialogPrivateChatStatusContent == null) {
        break missingId;
      }

      id = R.id.end_private_chat_btn;
      TextView endPrivateChatBtn = (TextView) rootView.findViewById(id);
      if (endPrivateChatBtn == null) {
        break missingId;
      }

      id = R.id.no_online_chat;
      LinearLayout noOnlineChat = (LinearLayout) rootView.findViewById(id);
      if (noOnlineChat == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, matching getRoot's return type.
      return new DialogChatUsersBinding((LinearLayout) rootView, dialogChatUserRecyclerView,
          dialogPrivateChatContainer, dialogPrivateChatStatusContent, endPrivateChatBtn,
          noOnlineChat);
    }
    // Builds the readable resource name from id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
