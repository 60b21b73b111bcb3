/*
 * Binds the web_choose_bottom_pop layout, a LinearLayout root with three required TextViews.
 * inflate creates the layout and passes its root to bind. bind finds each view once and stores it
 * in a final field; the binding exists only if all three are found.
 */
package com.telveria.ykt.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.web.R;

public final class WebChooseBottomPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvWebAlbum;

  @NonNull
  public final TextView tvWebFile;

  @NonNull
  public final TextView tvWebPhoto;

  private WebChooseBottomPopBinding(@NonNull LinearLayout rootView, @NonNull TextView tvWebAlbum,
      @NonNull TextView tvWebFile, @NonNull TextView tvWebPhoto) {
    this.rootView = rootView;
    this.tvWebAlbum = tvWebAlbum;
    this.tvWebFile = tvWebFile;
    this.tvWebPhoto = tvWebPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebChooseBottomPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached root that gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebChooseBottomPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation; with attachToParent true the root is added through addView,
    // so parent must not be null.
    View root = inflater.inflate(R.layout.web_choose_bottom_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebChooseBottomPopBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Checked in the order album, file, photo, which decides the id the error names when several
      // are missing.
      id = R.id.tv_web_album;
      TextView tvWebAlbum = rootView.findViewById(id);
      if (tvWebAlbum == null) {
        break missingId;
      }

      id = R.id.tv_web_file;
      TextView tvWebFile = rootView.findViewById(id);
      if (tvWebFile == null) {
        break missingId;
      }

      id = R.id.tv_web_photo;
      TextView tvWebPhoto = rootView.findViewById(id);
      if (tvWebPhoto == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new WebChooseBottomPopBinding((LinearLayout) rootView, tvWebAlbum, tvWebFile,
          tvWebPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
