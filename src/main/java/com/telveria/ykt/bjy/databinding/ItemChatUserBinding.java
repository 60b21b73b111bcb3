/*
 * Gives typed access to the item_chat_user layout: two tag text views, a round avatar from the
 * CircleImageView library and a name, all inside a LinearLayout root. inflate creates the tree and
 * delegates to bind. bind fetches each child by id in a fixed order and either returns a complete
 * binding or throws naming the first id not found. The container field is the root itself, exposed
 * under a second name.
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

public final class ItemChatUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView assistTag;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView teacherTag;

  /**
   * Same object as rootView, cast once in bind, so it needs no id lookup.
   */
  @NonNull
  public final LinearLayout container;

  private ItemChatUserBinding(@NonNull LinearLayout rootView, @NonNull TextView assistTag,
      @NonNull CircleImageView avatar, @NonNull TextView name, @NonNull TextView teacherTag,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.assistTag = assistTag;
    this.avatar = avatar;
    this.name = name;
    this.teacherTag = teacherTag;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent but attachToRoot false yields layout params sized for that
    // parent while returning the item root, not the parent.
    View root = inflater.inflate(R.layout.item_chat_user, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatUserBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.item_chat_user_assist_tag;
      TextView assistTag = (TextView) rootView.findViewById(id);
      if (assistTag == null) {
        break missingId;
      }

      id = R.id.item_chat_user_avatar;
      // The found view must be a CircleImageView. A plain ImageView under this id throws
      // ClassCastException here instead of reaching the missing-id branch.
      CircleImageView avatar = (CircleImageView) rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.item_chat_user_name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.item_chat_user_teacher_tag;
      TextView teacherTag = (TextView) rootView.findViewById(id);
      if (teacherTag == null) {
        break missingId;
      }

      // No lookup is needed because the root itself is the container, so this cast and the one
      // below refer to one object.
      LinearLayout container = (LinearLayout) rootView;

      return new ItemChatUserBinding((LinearLayout) rootView, assistTag, avatar, name, teacherTag,
          container);
    }
    // Example: if assistTag, avatar and name are found but the teacher tag is not, id is still
    // item_chat_user_teacher_tag. Its full resource name is then put after the fixed message
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
