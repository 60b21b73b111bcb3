/*
 * Binds the web_layout_player layout, a ConstraintLayout root with twelve required views, among
 * them a SeekBar, a ProgressBar and a FrameLayout container. inflate creates the layout and always
 * ends in bind. bind checks every view in declaration order and builds the binding only when all
 * twelve exist, keeping each in a public final field.
 */
package com.telveria.ykt.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.web.R;

public final class WebLayoutPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView current;

  @NonNull
  public final ImageView ivFull;

  @NonNull
  public final ImageView ivThumbImage;

  @NonNull
  public final ImageView ivVoice;

  /**
   * Here loading is a ProgressBar; each binding searches only its own root, so the same id can
   * have another type in another layout.
   */
  @NonNull
  public final ProgressBar loading;

  /**
   * The layout's view with this id must be a SeekBar or a subclass of it.
   */
  @NonNull
  public final SeekBar progress;

  @NonNull
  public final ImageView start;

  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final RelativeLayout thumb;

  @NonNull
  public final TextView total;

  /**
   * Typed as plain View, so a view of any class with this id is accepted.
   */
  @NonNull
  public final View viewBottom;

  private WebLayoutPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull TextView current, @NonNull ImageView ivFull, @NonNull ImageView ivThumbImage,
      @NonNull ImageView ivVoice, @NonNull ProgressBar loading, @NonNull SeekBar progress,
      @NonNull ImageView start, @NonNull FrameLayout surfaceContainer,
      @NonNull RelativeLayout thumb, @NonNull TextView total, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.back = back;
    this.current = current;
    this.ivFull = ivFull;
    this.ivThumbImage = ivThumbImage;
    this.ivVoice = ivVoice;
    this.loading = loading;
    this.progress = progress;
    this.start = start;
    this.surfaceContainer = surfaceContainer;
    this.thumb = thumb;
    this.total = total;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebLayoutPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebLayoutPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; with attachToParent true the root is added by addView, which
    // throws NullPointerException for a null parent.
    View root = inflater.inflate(R.layout.web_layout_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebLayoutPlayerBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run top to bottom, and each step sets id first so the failure message can name it.
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.current;
      TextView current = rootView.findViewById(id);
      if (current == null) {
        break missingId;
      }

      id = R.id.iv_full;
      ImageView ivFull = rootView.findViewById(id);
      if (ivFull == null) {
        break missingId;
      }

      id = R.id.iv_thumb_image;
      ImageView ivThumbImage = rootView.findViewById(id);
      if (ivThumbImage == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = rootView.findViewById(id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      // A view with this id that is not a SeekBar fails the implicit cast with ClassCastException
      // rather than reaching the null check.
      id = R.id.progress;
      SeekBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.start;
      ImageView start = rootView.findViewById(id);
      if (start == null) {
        break missingId;
      }

      id = R.id.surface_container;
      FrameLayout surfaceContainer = rootView.findViewById(id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.thumb;
      RelativeLayout thumb = rootView.findViewById(id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = rootView.findViewById(id);
      if (total == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = rootView.findViewById(id);
      if (viewBottom == null) {
        break missingId;
      }

      // Reached only after all twelve lookups pass; the root cast requires a ConstraintLayout.
      return new WebLayoutPlayerBinding((ConstraintLayout) rootView, back, current, ivFull,
          ivThumbImage, ivVoice, loading, progress, start, surfaceContainer, thumb, total,
          viewBottom);
    }
    // Example: if iv_voice and total are both missing, the block is left at iv_voice, so only that
    // name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
