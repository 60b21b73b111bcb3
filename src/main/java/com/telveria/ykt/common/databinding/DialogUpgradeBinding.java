/*
 * Gives typed access to the views of the upgrade dialog layout, so callers do not have to look
 * them up again. Either inflate method builds the hierarchy from the layout resource and can add
 * it to a parent. It then passes the root to bind, which finds eleven child views by id and builds
 * the binding only when every one is present. The root must be a LinearLayout, because bind casts
 * it. If a lookup fails, bind throws a NullPointerException naming the missing resource.
 */
package com.telveria.ykt.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.common.R;

public final class DialogUpgradeBinding implements ViewBinding {
  /**
   * The root is kept private and is exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout downloadMenuLayout;

  @NonNull
  public final ConstraintLayout downloadProgressLayout;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final ProgressBar downloadProgressBar;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView downloadSizeText;

  @NonNull
  public final TextView downloadCancelText;

  @NonNull
  public final TextView downloadProgressText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView upgradeNowText;

  @NonNull
  public final TextView titleText;

  /**
   * The constructor is private, so bind is the only place that creates instances, and every field
   * is non-null once one exists.
   */
  private DialogUpgradeBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout downloadMenuLayout, @NonNull ConstraintLayout downloadProgressLayout,
      @NonNull ImageView topImage, @NonNull ProgressBar downloadProgressBar,
      @NonNull TextView cancelText, @NonNull TextView downloadSizeText,
      @NonNull TextView downloadCancelText, @NonNull TextView downloadProgressText,
      @NonNull TextView infoText, @NonNull TextView upgradeNowText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.downloadMenuLayout = downloadMenuLayout;
    this.downloadProgressLayout = downloadProgressLayout;
    this.topImage = topImage;
    this.downloadProgressBar = downloadProgressBar;
    this.cancelText = cancelText;
    this.downloadSizeText = downloadSizeText;
    this.downloadCancelText = downloadCancelText;
    this.downloadProgressText = downloadProgressText;
    this.infoText = infoText;
    this.upgradeNowText = upgradeNowText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root has no parent to take layout params from, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so that inflate returns the inflated root
    // rather than the parent. Attaching is done by hand below. If attachToParent is true while
    // parent is null, the addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpgradeBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // A break from this labeled block skips the return and falls through to the exception. Because
    // the lookups run in this order, only the first missing view is reported when several are
    // absent.
    missingId: {
      id = R.id.cl_upgrade_download_menu;
      ConstraintLayout downloadMenuLayout = rootView.findViewById(id);
      if (downloadMenuLayout == null) {
        break missingId;
      }

      id = R.id.cl_upgrade_download_progress;
      ConstraintLayout downloadProgressLayout = rootView.findViewById(id);
      if (downloadProgressLayout == null) {
        break missingId;
      }

      id = R.id.iv_upgrade_top;
      ImageView topImage = rootView.findViewById(id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.pb_upgrade_download_progress;
      ProgressBar downloadProgressBar = rootView.findViewById(id);
      if (downloadProgressBar == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_cancel;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tvUpgradeDownLoadSize;
      TextView downloadSizeText = rootView.findViewById(id);
      if (downloadSizeText == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_download_cancel;
      TextView downloadCancelText = rootView.findViewById(id);
      if (downloadCancelText == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_download_progress;
      TextView downloadProgressText = rootView.findViewById(id);
      if (downloadProgressText == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_info;
      TextView infoText = rootView.findViewById(id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_now;
      TextView upgradeNowText = rootView.findViewById(id);
      if (upgradeNowText == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the bound root is not a LinearLayout, even when
      // all eleven children were found.
      return new DialogUpgradeBinding((LinearLayout) rootView, downloadMenuLayout,
          downloadProgressLayout, topImage, downloadProgressBar, cancelText, downloadSizeText,
          downloadCancelText, downloadProgressText, infoText, upgradeNowText, titleText);
    }
    // The id is turned into its full resource name, so the message shows the id's name instead of
    // a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
