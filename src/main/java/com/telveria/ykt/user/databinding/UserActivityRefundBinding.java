/*
 * Binds the refund screen layout, user_activity_refund, which holds a pull-to-refresh
 * SmartRefreshLayout, a FrameLayout container and a toolbar, to typed fields. inflate builds the
 * tree without attaching it to the inflater's parent, adds it to the parent by hand if asked, then
 * hands the layout's own root to bind. bind resolves seven required child ids in order and builds
 * the binding only when all seven are found. Otherwise it throws with the name of the first absent
 * id.
 */
package com.telveria.ykt.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.user.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class UserActivityRefundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * Despite the img prefix in its id, this view is looked up and typed as a RelativeLayout, and
   * the cast happens through findViewById's generic return.
   */
  @NonNull
  public final RelativeLayout imgDownloadLoading;

  @NonNull
  public final ImageView ivToolbarBack;

  /**
   * The SmartRefreshLayout type comes from the imported com.scwang library; if the view at
   * refreshLayout is a different class, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvRefundRecord;

  private UserActivityRefundBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull RelativeLayout imgDownloadLoading,
      @NonNull ImageView ivToolbarBack, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView title, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvRefundRecord) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.imgDownloadLoading = imgDownloadLoading;
    this.ivToolbarBack = ivToolbarBack;
    this.refreshLayout = refreshLayout;
    this.title = title;
    this.toolbar = toolbar;
    this.tvRefundRecord = tvRefundRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the returned view as the layout root rather than the parent, which
    // bind needs for its LinearLayout cast.
    View root = inflater.inflate(R.layout.user_activity_refund, parent, false);
    // A true flag with a null parent reaches addView on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityRefundBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The order runs fl_container, img_download_loading, iv_toolbar_back, refreshLayout, title,
    // toolbar, tv_refund_record. If several are absent, the earliest in this order is the one
    // reported.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.img_download_loading;
      RelativeLayout imgDownloadLoading = rootView.findViewById(id);
      if (imgDownloadLoading == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_back;
      ImageView ivToolbarBack = rootView.findViewById(id);
      if (ivToolbarBack == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_refund_record;
      TextView tvRefundRecord = rootView.findViewById(id);
      if (tvRefundRecord == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded, so the constructor never sees a null view.
      return new UserActivityRefundBinding((LinearLayout) rootView, flContainer, imgDownloadLoading,
          ivToolbarBack, refreshLayout, title, toolbar, tvRefundRecord);
    }
    // Gives the id's full resource name, for example one ending in id/tv_refund_record, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
