/*
 * Binds the item_speak_speaker layout: the inflate overloads inflate it and pass the root to bind,
 * which looks up two required children and wraps them with the root in an immutable binding. A
 * missing child raises a NullPointerException, and a root other than a RelativeLayout raises a
 * ClassCastException at the cast.
 */
package com.telveria.ykt.bjy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.bjy.R;

public final class ItemSpeakSpeakerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout avatar;

  @NonNull
  public final TextView network;

  private ItemSpeakSpeakerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout avatar, @NonNull TextView network) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.network = network;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpeakSpeakerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpeakSpeakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is done by addView below, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_speak_speaker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpeakSpeakerBinding bind(@NonNull View rootView) {
    // Binds each required child in order; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.item_speak_speaker_avatar;
      LinearLayout avatar = (LinearLayout) rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.item_speak_speaker_network;
      TextView network = (TextView) rootView.findViewById(id);
      if (network == null) {
        break missingId;
      }

      return new ItemSpeakSpeakerBinding((RelativeLayout) rootView, avatar, network);
    }
    // If the avatar is found but the network view is not, id still equals
    // R.id.item_speak_speaker_network, so that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
