/*
 * Gives typed access to the eight required views of the item_speak_student_speaker layout. inflate
 * creates the layout, optionally adds it to a parent, and passes the root to bind. bind finds each
 * child by id inside that root, stops at the first absent one, and builds the binding through the
 * private constructor only when all eight are present. The avatar and network ids are the same ids
 * ItemSpeakSpeakerBinding uses, which works because each lookup searches only the given root's
 * tree.
 */
package com.telveria.ykt.bjy.databinding;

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

import com.telveria.ykt.bjy.R;

public final class ItemSpeakStudentSpeakerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout nameLayout;

  @NonNull
  public final LinearLayout avatar;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView network;

  @NonNull
  public final ImageView ivBtnExpend;

  @NonNull
  public final TextView liveAwardCountTv;

  @NonNull
  public final RelativeLayout rlLiveExpend;

  @NonNull
  public final TextView tvLiveExpend;

  private ItemSpeakStudentSpeakerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout nameLayout, @NonNull LinearLayout avatar, @NonNull TextView name,
      @NonNull TextView network, @NonNull ImageView ivBtnExpend, @NonNull TextView liveAwardCountTv,
      @NonNull RelativeLayout rlLiveExpend, @NonNull TextView tvLiveExpend) {
    this.rootView = rootView;
    this.nameLayout = nameLayout;
    this.avatar = avatar;
    this.name = name;
    this.network = network;
    this.ivBtnExpend = ivBtnExpend;
    this.liveAwardCountTv = liveAwardCountTv;
    this.rlLiveExpend = rlLiveExpend;
    this.tvLiveExpend = tvLiveExpend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpeakStudentSpeakerBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root is returned without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpeakStudentSpeakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps inflate from attaching; addView below attaches instead, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_speak_student_speaker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpeakStudentSpeakerBinding bind(@NonNull View rootView) {
    // Binds each required child in order; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Lookup order matches constructor order, and the first failed lookup decides which id the
      // error names.
      id = R.id.item_name_layout;
      RelativeLayout nameLayout = (RelativeLayout) rootView.findViewById(id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.item_speak_speaker_avatar;
      LinearLayout avatar = (LinearLayout) rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.item_speak_speaker_name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.item_speak_speaker_network;
      TextView network = (TextView) rootView.findViewById(id);
      if (network == null) {
        break missingId;
      }

      id = R.id.iv_btn_expend;
      ImageView ivBtnExpend = (ImageView) rootView.findViewById(id);
      if (ivBtnExpend == null) {
        break missingId;
      }

      id = R.id.live_award_count_tv;
      TextView liveAwardCountTv = (TextView) rootView.findViewById(id);
      if (liveAwardCountTv == null) {
        break missingId;
      }

      id = R.id.rl_live_expend;
      RelativeLayout rlLiveExpend = (RelativeLayout) rootView.findViewById(id);
      if (rlLiveExpend == null) {
        break missingId;
      }

      id = R.id.tv_live_expend;
      TextView tvLiveExpend = (TextView) rootView.findViewById(id);
      if (tvLiveExpend == null) {
        break missingId;
      }

      return new ItemSpeakStudentSpeakerBinding((RelativeLayout) rootView, nameLayout, avatar, name,
          network, ivBtnExpend, liveAwardCountTv, rlLiveExpend, tvLiveExpend);
    }
    // id holds the last id assigned before the break: a layout lacking only tv_live_expend passes
    // seven checks and reports tv_live_expend.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
