/*
 * Gives typed access to the views of the item_speak_apply layout so callers avoid repeated
 * lookups. The inflate overloads create the layout and hand its root to bind. bind looks up five
 * required children and builds the immutable binding through the private constructor. bind also
 * works on a root inflated elsewhere, but that root must be a RelativeLayout or the cast throws a
 * ClassCastException.
 */
package com.telveria.ykt.bjy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.bjy.R;

public final class ItemSpeakApplyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView agree;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView disagree;

  @NonNull
  public final View mask;

  @NonNull
  public final TextView name;

  private ItemSpeakApplyBinding(@NonNull RelativeLayout rootView, @NonNull TextView agree,
      @NonNull ImageView avatar, @NonNull TextView disagree, @NonNull View mask,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.agree = agree;
    this.avatar = avatar;
    this.disagree = disagree;
    this.mask = mask;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpeakApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpeakApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for the root, while false keeps it
    // detached; parent must be non-null when attachToParent is true, because addView is then
    // called on it.
    View root = inflater.inflate(R.layout.item_speak_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpeakApplyBinding bind(@NonNull View rootView) {
    // Binds each required child in order; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.item_speak_apply_agree;
      TextView agree = (TextView) rootView.findViewById(id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.item_speak_apply_avatar;
      ImageView avatar = (ImageView) rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.item_speak_apply_disagree;
      TextView disagree = (TextView) rootView.findViewById(id);
      if (disagree == null) {
        break missingId;
      }

      id = R.id.item_speak_apply_mask;
      View mask = rootView.findViewById(id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.item_speak_apply_name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      return new ItemSpeakApplyBinding((RelativeLayout) rootView, agree, avatar, disagree, mask,
          name);
    }
    // id still holds the last id tried: if agree and avatar are found but disagree is not, the
    // message names item_speak_apply_disagree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
