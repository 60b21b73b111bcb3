/*
 * Binds the dialog_big_picture layout, a RelativeLayout root with an ImageView, a TextView label
 * and a Button, all required. Either inflate overload inflates the layout without attaching it,
 * adds it to the parent if asked, and returns the result of bind; bind may also be called on a
 * root inflated elsewhere. bind finds the image, the label and the button in that order. It throws
 * a NullPointerException with the resource name of the first id it cannot find.
 */
package com.telveria.ykt.playback.ui.databinding;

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

import com.telveria.ykt.playback.ui.R;

public final class DialogBigPictureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView pictureImage;

  @NonNull
  public final TextView loadingLabel;

  @NonNull
  public final Button saveButton;

  private DialogBigPictureBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView pictureImage, @NonNull TextView loadingLabel, @NonNull Button saveButton) {
    this.rootView = rootView;
    this.pictureImage = pictureImage;
    this.loadingLabel = loadingLabel;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBigPictureBinding inflate(@NonNull LayoutInflater inflater) {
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
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.lp_dialog_big_picture_img;
      ImageView pictureImage = rootView.findViewById(id);
      if (pictureImage == null) {
        break missingId;
      }

      id = R.id.lp_dialog_big_picture_loading_label;
      TextView loadingLabel = rootView.findViewById(id);
      if (loadingLabel == null) {
        break missingId;
      }

      id = R.id.lp_dialog_big_picture_save;
      // Button is a TextView subclass, so a plain TextView with this id fails the cast here rather
      // than at the null check.
      Button saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      return new DialogBigPictureBinding((RelativeLayout) rootView, pictureImage, loadingLabel,
          saveButton);
    }
    // getResources comes from the root view, so the name is resolved with the resources of the
    // context the root was inflated with.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
