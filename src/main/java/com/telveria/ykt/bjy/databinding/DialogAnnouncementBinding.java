/*
 * Binds the seven views of the announcement dialog layout: two editable fields, a URL row with its
 * label, and a view area with a hint and a text. Views are looked up by ID under the root in a
 * fixed order, and the binding is built only after all seven are found; the first missing one
 * makes bind throw. Both inflate methods end in bind, and only bind calls the private constructor,
 * so every field of a returned instance refers to a found view.
 */
package com.telveria.ykt.bjy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.bjy.R;

public final class DialogAnnouncementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This binding sets no visibility or text and only holds the references, so showing the edit
   * fields or the view fields is up to the caller.
   */
  @NonNull
  public final EditText dialogAnnouncementEt;

  @NonNull
  public final RelativeLayout dialogAnnouncementUrlContainer;

  @NonNull
  public final EditText dialogAnnouncementUrlEt;

  @NonNull
  public final TextView dialogAnnouncementUrlLabel;

  @NonNull
  public final LinearLayout dialogAnnouncementViewContainer;

  @NonNull
  public final TextView dialogAnnouncementViewHint;

  @NonNull
  public final TextView dialogAnnouncementViewTv;

  private DialogAnnouncementBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText dialogAnnouncementEt,
      @NonNull RelativeLayout dialogAnnouncementUrlContainer,
      @NonNull EditText dialogAnnouncementUrlEt, @NonNull TextView dialogAnnouncementUrlLabel,
      @NonNull LinearLayout dialogAnnouncementViewContainer,
      @NonNull TextView dialogAnnouncementViewHint, @NonNull TextView dialogAnnouncementViewTv) {
    this.rootView = rootView;
    this.dialogAnnouncementEt = dialogAnnouncementEt;
    this.dialogAnnouncementUrlContainer = dialogAnnouncementUrlContainer;
    this.dialogAnnouncementUrlEt = dialogAnnouncementUrlEt;
    this.dialogAnnouncementUrlLabel = dialogAnnouncementUrlLabel;
    this.dialogAnnouncementViewContainer = dialogAnnouncementViewContainer;
    this.dialogAnnouncementViewHint = dialogAnnouncementViewHint;
    this.dialogAnnouncementViewTv = dialogAnnouncementViewTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container and must be attached
    // by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, the parent only supplies layout parameters here. The real attach happens in the
    // addView call, and a true flag with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnnouncementBinding bind(@NonNull View rootView) {
    // After a failed lookup, id keeps the ID that found nothing. For example, if
    // dialog_announcement_url_label is absent, the first three lookups succeed and the message
    // names that label.
    int id;
    missingId: {
      id = R.id.dialog_announcement_et;
      EditText dialogAnnouncementEt = (EditText) rootView.findViewById(id);
      if (dialogAnnouncementEt == null) {
        break missingId;
      }

      id = R.id.dialog_announcement_url_container;
      RelativeLayout dialogAnnouncementUrlContainer = (RelativeLayout) rootView.findViewById(id);
      if (dialogAnnouncementUrlContainer == null) {
        break missingId;
      }

      id = R.id.dialog_announcement_url_et;
      EditText dialogAnnouncementUrlEt = (EditText) rootView.findViewById(id);
      if (dialogAnnouncementUrlEt == null) {
        break missingId;
      }

      id = R.id.dialog_announcement_url_label;
      TextView dialogAnnouncementUrlLabel = (TextView) rootView.findViewById(id);
      if (dialogAnnouncementUrlLabel == null) {
        break missingId;
      }

      id = R.id.dialog_announcement_view_container;
      LinearLayout dialogAnnouncementViewContainer = (LinearLayout) rootView.findViewById(id);
      if (dialogAnnouncementViewContainer == null) {
        break missingId;
      }

      id = R.id.dialog_announcement_view_hint;
      TextView dialogAnnouncementViewHint = (TextView) rootView.findViewById(id);
      if (dialogAnnouncementViewHint == null) {
        break missingId;
      }

      id = R.id.dialog_announcement_view_tv;
      TextView dialogAnnouncementViewTv = (TextView) rootView.findViewById(id);
      if (dialogAnnouncementViewTv == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's top element is a RelativeLayout.
      return new DialogAnnouncementBinding((RelativeLayout) rootView, dialogAnnouncementEt,
          dialogAnnouncementUrlContainer, dialogAnnouncementUrlEt, dialogAnnouncementUrlLabel,
          dialogAnnouncementViewContainer, dialogAnnouncementViewHint, dialogAnnouncementViewTv);
    }
    // The message carries the resource name, not the raw number, so the missing view is readable
    // in a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
