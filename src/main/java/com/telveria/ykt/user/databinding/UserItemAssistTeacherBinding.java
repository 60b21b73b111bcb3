/*
 * Holds typed references to the views of the user_item_assist_teacher layout so callers can reach
 * them without looking them up themselves. Either inflate overload builds the view tree and hands
 * it to bind. bind looks up seven child ids in turn and throws if any one is absent. getRoot then
 * returns the outer LinearLayout, and every field is final and set once in the private
 * constructor.
 */
package com.telveria.ykt.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.user.R;

public final class UserItemAssistTeacherBinding implements ViewBinding {
  /**
   * Outer view of the layout; kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout assistTeacherRlContent;

  @NonNull
  public final ImageView ivArrowToggle;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LinearLayout llAssistTeacherContact;

  @NonNull
  public final LinearLayout llAssistTeacherContent;

  @NonNull
  public final TextView tvAssistTeacherPhone;

  @NonNull
  public final TextView tvAssistTeacherTitle;

  private UserItemAssistTeacherBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout assistTeacherRlContent, @NonNull ImageView ivArrowToggle,
      @NonNull ImageView ivQrCode, @NonNull LinearLayout llAssistTeacherContact,
      @NonNull LinearLayout llAssistTeacherContent, @NonNull TextView tvAssistTeacherPhone,
      @NonNull TextView tvAssistTeacherTitle) {
    this.rootView = rootView;
    this.assistTeacherRlContent = assistTeacherRlContent;
    this.ivArrowToggle = ivArrowToggle;
    this.ivQrCode = ivQrCode;
    this.llAssistTeacherContact = llAssistTeacherContact;
    this.llAssistTeacherContent = llAssistTeacherContent;
    this.tvAssistTeacherPhone = tvAssistTeacherPhone;
    this.tvAssistTeacherTitle = tvAssistTeacherTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemAssistTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout params are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemAssistTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching through it would return the
    // parent instead of the layout's own root, and bind needs the layout's root.
    View root = inflater.inflate(R.layout.user_item_assist_teacher, parent, false);
    // Precondition: parent must not be null when attachToParent is true, since addView is called
    // on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemAssistTeacherBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      // Lookups run in a fixed order, so if several ids are missing the exception names only the
      // first one reached, here assist_teacher_rl_content before iv_arrow_toggle and so on.
      id = R.id.assist_teacher_rl_content;
      RelativeLayout assistTeacherRlContent = (RelativeLayout) rootView.findViewById(id);
      if (assistTeacherRlContent == null) {
        break missingId;
      }

      id = R.id.iv_arrow_toggle;
      ImageView ivArrowToggle = (ImageView) rootView.findViewById(id);
      if (ivArrowToggle == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = (ImageView) rootView.findViewById(id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.ll_assist_teacher_contact;
      LinearLayout llAssistTeacherContact = (LinearLayout) rootView.findViewById(id);
      if (llAssistTeacherContact == null) {
        break missingId;
      }

      id = R.id.ll_assist_teacher_content;
      LinearLayout llAssistTeacherContent = (LinearLayout) rootView.findViewById(id);
      if (llAssistTeacherContent == null) {
        break missingId;
      }

      id = R.id.tv_assist_teacher_phone;
      TextView tvAssistTeacherPhone = (TextView) rootView.findViewById(id);
      if (tvAssistTeacherPhone == null) {
        break missingId;
      }

      id = R.id.tv_assist_teacher_title;
      TextView tvAssistTeacherTitle = (TextView) rootView.findViewById(id);
      if (tvAssistTeacherTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type
      // throws ClassCastException even after all seven lookups succeed.
      return new UserItemAssistTeacherBinding((LinearLayout) rootView, assistTeacherRlContent,
          ivArrowToggle, ivQrCode, llAssistTeacherContact, llAssistTeacherContent,
          tvAssistTeacherPhone, tvAssistTeacherTitle);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into a
    // readable name for the message, so a failure at the third lookup reports the name of
    // iv_qr_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
