/*
 * Wraps an album_title_bar layout whose root is a Toolbar, and exposes that Toolbar and its title
 * TextView; no data is bound. Both inflate overloads inflate without attaching, add the root to
 * the parent when asked, and end in bind. bind casts the root and finds the title by id, or
 * throws.
 */
package com.telveria.ykt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.R;

/**
 * The album's title bar: a toolbar holding a centred title.
 */
public final class AlbumTitleBarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  private AlbumTitleBarBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root instead of the parent;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.album_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumTitleBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is itself the toolbar, so rootView and toolbar hold the same object; any other
      // root type fails this cast.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        // Leaves the block with id still set to the missing view's id, so the message can name
        // that view by its resource name.
        break missingId;
      }

      return new AlbumTitleBarBinding((Toolbar) rootView, toolbar, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
