/*
 * Binds the three views of the big-picture dialog layout: an image, a loading label and a save
 * button. inflate creates the tree and calls bind, which finds the image, the label and the button
 * in that order and builds the binding once all three are found.
 */
package com.telveria.ykt.bjy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.bjy.R;

public final class DialogBigPictureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView lpDialogBigPictureImg;

  @NonNull
  public final TextView lpDialogBigPictureLoadingLabel;

  /**
   * Held as a Button, so the view with this ID must be a Button or a subclass for the cast in bind
   * to succeed.
   */
  @NonNull
  public final Button lpDialogBigPictureSave;

  private DialogBigPictureBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView lpDialogBigPictureImg,
      @NonNull TextView lpDialogBigPictureLoadingLabel, @NonNull Button lpDialogBigPictureSave) {
    this.rootView = rootView;
    this.lpDialogBigPictureImg = lpDialogBigPictureImg;
    this.lpDialogBigPictureLoadingLabel = lpDialogBigPictureLoadingLabel;
    this.lpDialogBigPictureSave = lpDialogBigPictureSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBigPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller attaches the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBigPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_big_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBigPictureBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out of this block. id then names that view, and the code below
    // turns it into the exception message.
    missingId: {
      id = R.id.lp_dialog_big_picture_img;
      ImageView lpDialogBigPictureImg = (ImageView) rootView.findViewById(id);
      if (lpDialogBigPictureImg == null) {
        break missingId;
      }

      id = R.id.lp_dialog_big_picture_loading_label;
      TextView lpDialogBigPictureLoadingLabel = (TextView) rootView.findViewById(id);
      if (lpDialogBigPictureLoadingLabel == null) {
        break missingId;
      }

      id = R.id.lp_dialog_big_picture_save;
      Button lpDialogBigPictureSave = (Button) rootView.findViewById(id);
      if (lpDialogBigPictureSave == null) {
        break missingId;
      }

      // The root cast to RelativeLayout is the only check on the top element's type.
      return new DialogBigPictureBinding((RelativeLayout) rootView, lpDialogBigPictureImg,
          lpDialogBigPictureLoadingLabel, lpDialogBigPictureSave);
    }
    // Example: with the loading label absent, the image lookup succeeds and the message names
    // lp_dialog_big_picture_loading_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
