/*
 * Binds the gesture feedback overlay built from layout_guesture_component. bind resolves three
 * groups of views under the RelativeLayout root: a brightness box with its icon and text, a
 * fast-forward box with progress text and an icon, and a volume box with its icon and text. All
 * nine lookups must succeed. The first missing id ends binding with a NullPointerException
 * carrying its resource name. Each box is kept as its own field next to its icon and text fields,
 * so a caller can reach the container and its contents separately.
 */
package com.telveria.ykt.playback.ui.databinding;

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

import com.telveria.ykt.playback.ui.R;

public final class LayoutGuestureComponentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * The three LinearLayout fields are the group containers. bind searches every other field's id
   * from the root, not from within a box.
   */
  @NonNull
  public final LinearLayout brightnessBox;

  @NonNull
  public final ImageView brightnessIcon;

  @NonNull
  public final TextView brightnessText;

  @NonNull
  public final LinearLayout fastForwardBox;

  @NonNull
  public final TextView fastForwardProgressText;

  /**
   * Declared as ImageView, so the view found under its id is cast to ImageView when it is assigned
   * in bind.
   */
  @NonNull
  public final ImageView fastForwardStepIcon;

  @NonNull
  public final LinearLayout volumeBox;

  @NonNull
  public final ImageView volumeIcon;

  @NonNull
  public final TextView volumeText;

  private LayoutGuestureComponentBinding(@NonNull RelativeLayout root,
      @NonNull LinearLayout brightnessBox, @NonNull ImageView brightnessIcon,
      @NonNull TextView brightnessText, @NonNull LinearLayout fastForwardBox,
      @NonNull TextView fastForwardProgressText, @NonNull ImageView fastForwardStepIcon,
      @NonNull LinearLayout volumeBox, @NonNull ImageView volumeIcon, @NonNull TextView volumeText) {
    this.root = root;
    this.brightnessBox = brightnessBox;
    this.brightnessIcon = brightnessIcon;
    this.brightnessText = brightnessText;
    this.fastForwardBox = fastForwardBox;
    this.fastForwardProgressText = fastForwardProgressText;
    this.fastForwardStepIcon = fastForwardStepIcon;
    this.volumeBox = volumeBox;
    this.volumeIcon = volumeIcon;
    this.volumeText = volumeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return root;
  }

  @NonNull
  public static LayoutGuestureComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params come from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuestureComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater derive layout params while still
    // returning the layout's own root for bind; attaching, if requested, is done below.
    View root = inflater.inflate(R.layout.layout_guesture_component, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuestureComponentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup. A null result breaks out of the block, skipping the
    // constructor and leaving id naming the view that was missing. With several views absent, the
    // one reported is the earliest in this sequence, starting from the brightness box.
    missingId: {
      id = R.id.cover_player_gesture_operation_brightness_box;
      LinearLayout brightnessBox = rootView.findViewById(id);
      if (brightnessBox == null) {
        break missingId;
      }

      id = R.id.cover_player_gesture_operation_brightness_icon;
      ImageView brightnessIcon = rootView.findViewById(id);
      if (brightnessIcon == null) {
        break missingId;
      }

      id = R.id.cover_player_gesture_operation_brightness_text;
      TextView brightnessText = rootView.findViewById(id);
      if (brightnessText == null) {
        break missingId;
      }

      id = R.id.cover_player_gesture_operation_fast_forward_box;
      LinearLayout fastForwardBox = rootView.findViewById(id);
      if (fastForwardBox == null) {
        break missingId;
      }

      id = R.id.cover_player_gesture_operation_fast_forward_text_view_progress_time;
      TextView fastForwardProgressText = rootView.findViewById(id);
      if (fastForwardProgressText == null) {
        break missingId;
      }

      id = R.id.cover_player_gesture_operation_fast_forward_text_view_step_time;
      ImageView fastForwardStepIcon = rootView.findViewById(id);
      if (fastForwardStepIcon == null) {
        break missingId;
      }

      id = R.id.cover_player_gesture_operation_volume_box;
      LinearLayout volumeBox = rootView.findViewById(id);
      if (volumeBox == null) {
        break missingId;
      }

      id = R.id.cover_player_gesture_operation_volume_icon;
      ImageView volumeIcon = rootView.findViewById(id);
      if (volumeIcon == null) {
        break missingId;
      }

      id = R.id.cover_player_gesture_operation_volume_text;
      TextView volumeText = rootView.findViewById(id);
      if (volumeText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new LayoutGuestureComponentBinding((RelativeLayout) rootView, brightnessBox,
          brightnessIcon, brightnessText, fastForwardBox, fastForwardProgressText,
          fastForwardStepIcon, volumeBox, volumeIcon, volumeText);
    }
    // Converts the int id into its resource name so the message identifies the view that could not
    // be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
