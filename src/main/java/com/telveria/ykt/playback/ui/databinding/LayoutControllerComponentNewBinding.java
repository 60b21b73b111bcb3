/*
 * Wraps the player controller layout. The inflate methods build a view tree from
 * layout_controller_component_new and pass its root to bind. bind looks up eight child views by id
 * and keeps them, with the RelativeLayout root, in final fields. Callers can inflate a new tree or
 * bind one that already exists. In both cases a missing id throws a NullPointerException naming
 * the resource, so no field of a returned instance is null.
 */
package com.telveria.ykt.playback.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.playback.ui.R;

public final class LayoutControllerComponentNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView playStateIcon;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView currTimeText;

  @NonNull
  public final TextView totalTimeText;

  @NonNull
  public final TextView videoTitleText;

  @NonNull
  public final LinearLayout topContainer;

  private LayoutControllerComponentNewBinding(@NonNull RelativeLayout root,
      @NonNull LinearLayout bottomContainer, @NonNull ImageView backIcon,
      @NonNull ImageView playStateIcon, @NonNull SeekBar seekBar, @NonNull TextView currTimeText,
      @NonNull TextView totalTimeText, @NonNull TextView videoTitleText,
      @NonNull LinearLayout topContainer) {
    this.root = root;
    this.bottomContainer = bottomContainer;
    this.backIcon = backIcon;
    this.playStateIcon = playStateIcon;
    this.seekBar = seekBar;
    this.currTimeText = currTimeText;
    this.totalTimeText = totalTimeText;
    this.videoTitleText = videoTitleText;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Delegates to getRootLayout, so both getters return the same RelativeLayout; getRootLayout
    // gives callers the concrete type without a cast.
    return getRootLayout();
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return root;
  }

  @NonNull
  public static LayoutControllerComponentNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutControllerComponentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root that match
    // the parent's type. Attach is false so that inflate returns the layout's own root rather than
    // the parent, which is the view bind expects. Attaching is done by hand just below.
    View root = inflater.inflate(R.layout.layout_controller_component_new, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutControllerComponentNewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching. A null result breaks out of this labeled
    // block, skipping the constructor, and the code after the block reports whichever id was tried
    // last. If several views are missing, only the first one in this order is named.
    missingId: {
      id = R.id.cover_player_controller_bottom_container;
      LinearLayout bottomContainer = rootView.findViewById(id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.cover_player_controller_image_view_back_icon;
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.cover_player_controller_image_view_play_state;
      ImageView playStateIcon = rootView.findViewById(id);
      if (playStateIcon == null) {
        break missingId;
      }

      id = R.id.cover_player_controller_seek_bar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.cover_player_controller_text_view_curr_time;
      TextView currTimeText = rootView.findViewById(id);
      if (currTimeText == null) {
        break missingId;
      }

      id = R.id.cover_player_controller_text_view_total_time;
      TextView totalTimeText = rootView.findViewById(id);
      if (totalTimeText == null) {
        break missingId;
      }

      id = R.id.cover_player_controller_text_view_video_title;
      TextView videoTitleText = rootView.findViewById(id);
      if (videoTitleText == null) {
        break missingId;
      }

      id = R.id.cover_player_controller_top_container;
      LinearLayout topContainer = rootView.findViewById(id);
      if (topContainer == null) {
        break missingId;
      }

      // The cast requires the bound tree's root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new LayoutControllerComponentNewBinding((RelativeLayout) rootView, bottomContainer,
          backIcon, playStateIcon, seekBar, currTimeText, totalTimeText, videoTitleText,
          topContainer);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
