/*
 * Binds the fragment_chat layout, giving callers typed references to fifteen views: the message
 * list, input areas, private-chat bar, reminder and send controls. inflate creates the tree and
 * optionally adds it to a parent, then delegates to bind. bind looks each view up by id in a fixed
 * order and stops at the first missing one with a NullPointerException naming it. One field is the
 * root itself, so it is taken by cast rather than lookup.
 */
package com.telveria.ykt.bjy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.bjy.R;

/**
 * Its root is a RelativeLayout, unlike the LinearLayout roots of several sibling bindings.
 */
public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field names do not follow the ids. This one comes from
   * activity_live_room_new_message_reminder, and chatRecycler comes from fragment_chat_recycler.
   */
  @NonNull
  public final TextView newMessageReminder;

  @NonNull
  public final LinearLayout newMessageReminderContainer;

  /**
   * Bound as a CheckBox, so it carries a checked state; nothing in this class reads or sets it.
   */
  @NonNull
  public final CheckBox switchChatUser;

  @NonNull
  public final EditText chatInput;

  @NonNull
  public final LinearLayout chatEmpty;

  @NonNull
  public final RelativeLayout chatInputContainer;

  /**
   * This field refers to the same object as rootView, so getRoot and chatRoot return one view.
   */
  @NonNull
  public final RelativeLayout chatRoot;

  /**
   * Both this ImageView and privateUser are searched with fragment_chat_private_ ids after the
   * input container. A missing one is only reported if every earlier view was found.
   */
  @NonNull
  public final ImageView privateEndButton;

  @NonNull
  public final RelativeLayout privateStatusContainer;

  @NonNull
  public final TextView privateUser;

  /**
   * Declared as the androidx RecyclerView, so the view under fragment_chat_recycler must be that
   * class or a subclass for the cast to succeed.
   */
  @NonNull
  public final RecyclerView chatRecycler;

  @NonNull
  public final ImageView sendForbidIcon;

  @NonNull
  public final RelativeLayout chatInputLayout;

  @NonNull
  public final RelativeLayout chatInputForbidLayout;

  @NonNull
  public final TextView sendText;

  /**
   * Private, so the only way in is bind, which guarantees every argument is non-null.
   */
  private FragmentChatBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView newMessageReminder,
      @NonNull LinearLayout newMessageReminderContainer, @NonNull CheckBox switchChatUser,
      @NonNull EditText chatInput, @NonNull LinearLayout chatEmpty,
      @NonNull RelativeLayout chatInputContainer, @NonNull RelativeLayout chatRoot,
      @NonNull ImageView privateEndButton, @NonNull RelativeLayout privateStatusContainer,
      @NonNull TextView privateUser, @NonNull RecyclerView chatRecycler,
      @NonNull ImageView sendForbidIcon, @NonNull RelativeLayout chatInputLayout,
      @NonNull RelativeLayout chatInputForbidLayout, @NonNull TextView sendText) {
    this.rootView = rootView;
    this.newMessageReminder = newMessageReminder;
    this.newMessageReminderContainer = newMessageReminderContainer;
    this.switchChatUser = switchChatUser;
    this.chatInput = chatInput;
    this.chatEmpty = chatEmpty;
    this.chatInputContainer = chatInputContainer;
    this.chatRoot = chatRoot;
    this.privateEndButton = privateEndButton;
    this.privateStatusContainer = privateStatusContainer;
    this.privateUser = privateUser;
    this.chatRecycler = chatRecycler;
    this.sendForbidIcon = sendForbidIcon;
    this.chatInputLayout = chatInputLayout;
    this.chatInputForbidLayout = chatInputForbidLayout;
    this.sendText = sendText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater so the returned view is the layout root; the parent still
    // shapes its LayoutParams.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    // With attachToParent true the parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The lookup order fixes which id is reported. If both this reminder and tv_chat_send are
      // absent, the message names activity_live_room_new_message_reminder, because the block exits
      // there.
      id = R.id.activity_live_room_new_message_reminder;
      TextView newMessageReminder = (TextView) rootView.findViewById(id);
      if (newMessageReminder == null) {
        break missingId;
      }

      id = R.id.activity_live_room_new_message_reminder_container;
      LinearLayout newMessageReminderContainer = (LinearLayout) rootView.findViewById(id);
      if (newMessageReminderContainer == null) {
        break missingId;
      }

      id = R.id.cb_switch_chat_user;
      CheckBox switchChatUser = (CheckBox) rootView.findViewById(id);
      if (switchChatUser == null) {
        break missingId;
      }

      id = R.id.et_chat_input;
      EditText chatInput = (EditText) rootView.findViewById(id);
      if (chatInput == null) {
        break missingId;
      }

      id = R.id.fragment_chat_empty;
      LinearLayout chatEmpty = (LinearLayout) rootView.findViewById(id);
      if (chatEmpty == null) {
        break missingId;
      }

      id = R.id.fragment_chat_input_container;
      RelativeLayout chatInputContainer = (RelativeLayout) rootView.findViewById(id);
      if (chatInputContainer == null) {
        break missingId;
      }

      // No lookup is made and no id is set, so this step cannot break out of the block. The cast
      // alone throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout chatRoot = (RelativeLayout) rootView;

      id = R.id.fragment_chat_private_end_btn;
      ImageView privateEndButton = (ImageView) rootView.findViewById(id);
      if (privateEndButton == null) {
        break missingId;
      }

      id = R.id.fragment_chat_private_status_container;
      RelativeLayout privateStatusContainer = (RelativeLayout) rootView.findViewById(id);
      if (privateStatusContainer == null) {
        break missingId;
      }

      id = R.id.fragment_chat_private_user;
      TextView privateUser = (TextView) rootView.findViewById(id);
      if (privateUser == null) {
        break missingId;
      }

      id = R.id.fragment_chat_recycler;
      RecyclerView chatRecycler = (RecyclerView) rootView.findViewById(id);
      if (chatRecycler == null) {
        break missingId;
      }

      id = R.id.iv_chat_send_forbid;
      ImageView sendForbidIcon = (ImageView) rootView.findViewById(id);
      if (sendForbidIcon == null) {
        break missingId;
      }

      // The rl_chat_input and rl_chat_input_forbid layouts are separate views, and each must be
      // present for bind to succeed.
      id = R.id.rl_chat_input;
      RelativeLayout chatInputLayout = (RelativeLayout) rootView.findViewById(id);
      if (chatInputLayout == null) {
        break missingId;
      }

      id = R.id.rl_chat_input_forbid;
      RelativeLayout chatInputForbidLayout = (RelativeLayout) rootView.findViewById(id);
      if (chatInputForbidLayout == null) {
        break missingId;
      }

      id = R.id.tv_chat_send;
      TextView sendText = (TextView) rootView.findViewById(id);
      if (sendText == null) {
        break missingId;
      }

      // The root is cast again here for rootView, so rootView and chatRoot are the same object.
      return new FragmentChatBinding((RelativeLayout) rootView, newMessageReminder,
          newMessageReminderContainer, switchChatUser, chatInput, chatEmpty, chatInputContainer,
          chatRoot, privateEndButton, privateStatusContainer, privateUser, chatRecycler,
          sendForbidIcon, chatInputLayout, chatInputForbidLayout, sendText);
    }
    // Reached only after a break; id still holds the last id searched, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
