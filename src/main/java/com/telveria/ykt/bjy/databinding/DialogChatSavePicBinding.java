/*
 * Binds the two text views of the chat save-picture layout, a save entry and a cancel entry, under
 * a ScrollView root. bind finds both by ID and returns a binding only if both exist; otherwise it
 * throws a NullPointerException with the first missing ID's name.
 */
package com.telveria.ykt.bjy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.bjy.R;

public final class DialogChatSavePicBinding implements ViewBinding {
  /**
   * The root is a ScrollView, and bind casts to it, so the layout's top element must be one.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView dialogSavePic;

  @NonNull
  public final TextView dialogSavePicCancel;

  private DialogChatSavePicBinding(@NonNull ScrollView rootView, @NonNull TextView dialogSavePic,
      @NonNull TextView dialogSavePicCancel) {
    this.rootView = rootView;
    this.dialogSavePic = dialogSavePic;
    this.dialogSavePicCancel = dialogSavePicCancel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatSavePicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatSavePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.dialog_chat_save_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatSavePicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_save_pic;
      TextView dialogSavePic = (TextView) rootView.findViewById(id);
      if (dialogSavePic == null) {
        break missingId;
      }

      // Reached only if dialog_save_pic was found; otherwise the message names dialog_save_pic and
      // this lookup never runs.
      id = R.id.dialog_save_pic_cancel;
      TextView dialogSavePicCancel = (TextView) rootView.findViewById(id);
      if (dialogSavePicCancel == null) {
        break missingId;
      }

      return new DialogChatSavePicBinding((ScrollView) rootView, dialogSavePic,
          dialogSavePicCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
