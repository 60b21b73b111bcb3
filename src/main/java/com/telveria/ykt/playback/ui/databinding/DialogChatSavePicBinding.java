/*
 * Wraps the inflated save-picture dialog layout, whose root is a ScrollView, and exposes its two
 * TextViews as typed fields. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up each child by id and calls the private constructor only once every lookup has
 * succeeded, so a built instance never holds a null field.
 */
package com.telveria.ykt.playback.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.playback.ui.R;

public final class DialogChatSavePicBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootScrollView;

  @NonNull
  public final TextView savePic;

  @NonNull
  public final TextView cancelView;

  private DialogChatSavePicBinding(@NonNull ScrollView rootView, @NonNull TextView savePic,
      @NonNull TextView cancelView) {
    this.rootScrollView = rootView;
    this.savePic = savePic;
    this.cancelView = cancelView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootScrollView;
  }

  @NonNull
  public static DialogChatSavePicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatSavePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root rather than the parent, which is what bind
    // expects, while the parent still supplies layout params; attaching is then done by hand, and
    // that needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_chat_save_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatSavePicBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.dialog_save_pic;
      TextView savePic = rootView.findViewById(id);
      if (savePic == null) {
        break missingId;
      }

      id = R.id.dialog_save_pic_cancel;
      TextView cancelView = rootView.findViewById(id);
      if (cancelView == null) {
        break missingId;
      }

      // A root that is not a ScrollView throws ClassCastException here instead of the missing-view
      // error.
      return new DialogChatSavePicBinding((ScrollView) rootView, savePic, cancelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
