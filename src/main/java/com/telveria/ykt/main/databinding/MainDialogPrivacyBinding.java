/*
 * Binds the main_dialog_privacy layout: a content text view, a LetterSpacingTextView title, and
 * two text views for the agree and disagree choices, under a ConstraintLayout root. inflate builds
 * the views and delegates to bind, which finds each child by ID in order. The first missing child
 * produces a NullPointerException naming its resource.
 */
package com.telveria.ykt.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.base.widget.textview.LetterSpacingTextView;
import com.telveria.ykt.main.R;

public final class MainDialogPrivacyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDialogPrivacyContent;

  @NonNull
  public final LetterSpacingTextView tvDialogPrivacyTitle;

  @NonNull
  public final TextView tvvDialogPrivacyAgree;

  @NonNull
  public final TextView tvvDialogPrivacyDontAgree;

  private MainDialogPrivacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDialogPrivacyContent,
      @NonNull LetterSpacingTextView tvDialogPrivacyTitle, @NonNull TextView tvvDialogPrivacyAgree,
      @NonNull TextView tvvDialogPrivacyDontAgree) {
    this.rootView = rootView;
    this.tvDialogPrivacyContent = tvDialogPrivacyContent;
    this.tvDialogPrivacyTitle = tvDialogPrivacyTitle;
    this.tvvDialogPrivacyAgree = tvvDialogPrivacyAgree;
    this.tvvDialogPrivacyDontAgree = tvvDialogPrivacyDontAgree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. parent may be null only when attachToParent is
    // false, since addView is called on it directly.
    View root = inflater.inflate(R.layout.main_dialog_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDialogPrivacyBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so the exception after the block reports exactly the view
    // whose search returned null.
    missingId: {
      id = R.id.tv_dialog_privacy_content;
      TextView tvDialogPrivacyContent = rootView.findViewById(id);
      if (tvDialogPrivacyContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_privacy_title;
      // The generic lookup casts to LetterSpacingTextView. A view of another type under this ID
      // throws ClassCastException instead of the missing-view error.
      LetterSpacingTextView tvDialogPrivacyTitle = rootView.findViewById(id);
      if (tvDialogPrivacyTitle == null) {
        break missingId;
      }

      // The ID name differs from the field name it fills, so match fields to IDs by these lookups,
      // not by spelling.
      id = R.id.tv_tv_dialog_privacy_agree;
      TextView tvvDialogPrivacyAgree = rootView.findViewById(id);
      if (tvvDialogPrivacyAgree == null) {
        break missingId;
      }

      id = R.id.tv_tv_dialog_privacy_dont_agree;
      TextView tvvDialogPrivacyDontAgree = rootView.findViewById(id);
      if (tvvDialogPrivacyDontAgree == null) {
        break missingId;
      }

      // The four children are passed in constructor order, and the root must be a ConstraintLayout
      // for the cast to succeed.
      return new MainDialogPrivacyBinding((ConstraintLayout) rootView, tvDialogPrivacyContent,
          tvDialogPrivacyTitle, tvvDialogPrivacyAgree, tvvDialogPrivacyDontAgree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
