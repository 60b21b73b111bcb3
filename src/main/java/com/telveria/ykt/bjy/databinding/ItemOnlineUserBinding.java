/*
 * Exposes the views of the item_online_user layout: three tag text views, a round avatar and a
 * name inside a LinearLayout root. inflate creates the tree and optionally attaches it, then bind
 * resolves the five children by id in declaration order and stops at the first absent one. The
 * result holds final references only. container aliases the root, so reading container or calling
 * getRoot gives the same view.
 */
package com.telveria.ykt.bjy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.bjy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemOnlineUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView assistTag;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView presenterTag;

  @NonNull
  public final TextView teacherTag;

  /**
   * Alias of rootView, since bind assigns both from the same cast root.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * Private, so callers reach it only through bind, after each argument has been checked for null.
   */
  private ItemOnlineUserBinding(@NonNull LinearLayout rootView, @NonNull TextView assistTag,
      @NonNull CircleImageView avatar, @NonNull TextView name, @NonNull TextView presenterTag,
      @NonNull TextView teacherTag, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.assistTag = assistTag;
    this.avatar = avatar;
    this.name = name;
    this.presenterTag = presenterTag;
    this.teacherTag = teacherTag;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnlineUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnlineUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the item root instead of parent, while parent still
    // shapes its layout params.
    View root = inflater.inflate(R.layout.item_online_user, parent, false);
    // When true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnlineUserBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.item_online_user_assist_tag;
      TextView assistTag = (TextView) rootView.findViewById(id);
      if (assistTag == null) {
        break missingId;
      }

      id = R.id.item_online_user_avatar;
      // A view under this id that is not a CircleImageView throws ClassCastException here instead
      // of being reported as missing.
      CircleImageView avatar = (CircleImageView) rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.item_online_user_name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.item_online_user_presenter_tag;
      TextView presenterTag = (TextView) rootView.findViewById(id);
      if (presenterTag == null) {
        break missingId;
      }

      id = R.id.item_online_user_teacher_tag;
      TextView teacherTag = (TextView) rootView.findViewById(id);
      if (teacherTag == null) {
        break missingId;
      }

      // The root is the container, so no findViewById is done for it.
      LinearLayout container = (LinearLayout) rootView;

      return new ItemOnlineUserBinding((LinearLayout) rootView, assistTag, avatar, name,
          presenterTag, teacherTag, container);
    }
    // Example: if every view except presenterTag is present, id stays at
    // item_online_user_presenter_tag and the message ends with that resource's full name.
    // teacherTag is then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
