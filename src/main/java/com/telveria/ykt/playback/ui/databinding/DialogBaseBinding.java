/*
 * Binds the dialog_base layout: a LinearLayout root with a content FrameLayout, two TextViews, a
 * title RelativeLayout and a LinearLayout exposed as closeButton. inflate inflates the layout
 * unattached, adds it to the parent only when asked, and then calls bind. bind checks the five ids
 * in a fixed order, content first and close last. The first miss ends the lookups with a
 * NullPointerException naming that id, so a layout lacking several of them reports only the
 * earliest.
 */
package com.telveria.ykt.playback.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.playback.ui.R;

public final class DialogBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  /**
   * Typed TextView, so EditText methods need a cast even if the layout places an EditText, which
   * is a TextView subclass, under this id.
   */
  @NonNull
  public final TextView editText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout titleContainer;

  @NonNull
  public final LinearLayout closeButton;

  private DialogBaseBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout contentContainer,
      @NonNull TextView editText, @NonNull TextView titleText,
      @NonNull RelativeLayout titleContainer, @NonNull LinearLayout closeButton) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.editText = editText;
    this.titleText = titleText;
    this.titleContainer = titleContainer;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the parent, when given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.dialog_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBaseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dialog_base_content;
      FrameLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.dialog_base_edit;
      TextView editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.dialog_base_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.dialog_base_title_container;
      RelativeLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.dialog_cross;
      LinearLayout closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five lookups succeed, so a wrong root type
      // shows up as ClassCastException, not as a missing id.
      return new DialogBaseBinding((LinearLayout) rootView, contentContainer, editText, titleText,
          titleContainer, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
