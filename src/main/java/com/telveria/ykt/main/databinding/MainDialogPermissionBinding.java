/*
 * Binds the main_dialog_permission layout, which holds a confirm button, a title and subtitle, and
 * four pairs of name and tips text views for camera, device, record and storage, all under a
 * ConstraintLayout root. inflate creates the views and passes the root to bind. bind searches
 * eleven IDs one after another and throws a NullPointerException naming the first one it cannot
 * find. Instances come only from bind through the private constructor, so a caller either holds
 * every view or gets no binding.
 */
package com.telveria.ykt.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.main.R;

public final class MainDialogPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView tvPermissionCamera;

  @NonNull
  public final TextView tvPermissionCameraTips;

  @NonNull
  public final TextView tvPermissionDevice;

  @NonNull
  public final TextView tvPermissionDeviceTips;

  @NonNull
  public final TextView tvPermissionRecord;

  @NonNull
  public final TextView tvPermissionRecordTips;

  @NonNull
  public final TextView tvPermissionStorage;

  @NonNull
  public final TextView tvPermissionStorageTips;

  @NonNull
  public final TextView tvPermissionSubTitle;

  @NonNull
  public final TextView tvPermissionTitle;

  /**
   * Ten of the eleven child parameters share the TextView type, so only their position tells them
   * apart.
   */
  private MainDialogPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull TextView tvPermissionCamera,
      @NonNull TextView tvPermissionCameraTips, @NonNull TextView tvPermissionDevice,
      @NonNull TextView tvPermissionDeviceTips, @NonNull TextView tvPermissionRecord,
      @NonNull TextView tvPermissionRecordTips, @NonNull TextView tvPermissionStorage,
      @NonNull TextView tvPermissionStorageTips, @NonNull TextView tvPermissionSubTitle,
      @NonNull TextView tvPermissionTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.tvPermissionCamera = tvPermissionCamera;
    this.tvPermissionCameraTips = tvPermissionCameraTips;
    this.tvPermissionDevice = tvPermissionDevice;
    this.tvPermissionDeviceTips = tvPermissionDeviceTips;
    this.tvPermissionRecord = tvPermissionRecord;
    this.tvPermissionRecordTips = tvPermissionRecordTips;
    this.tvPermissionStorage = tvPermissionStorage;
    this.tvPermissionStorageTips = tvPermissionStorageTips;
    this.tvPermissionSubTitle = tvPermissionSubTitle;
    this.tvPermissionTitle = tvPermissionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout parameters. The addView
    // call below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.main_dialog_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDialogPermissionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written, and id is updated before each one. For example, if
    // tv_permission_camera_tips is absent, the button and camera text are found first. The break
    // then leaves id on the tips ID, and later views are never searched.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tv_permission_camera;
      TextView tvPermissionCamera = rootView.findViewById(id);
      if (tvPermissionCamera == null) {
        break missingId;
      }

      id = R.id.tv_permission_camera_tips;
      TextView tvPermissionCameraTips = rootView.findViewById(id);
      if (tvPermissionCameraTips == null) {
        break missingId;
      }

      id = R.id.tv_permission_device;
      TextView tvPermissionDevice = rootView.findViewById(id);
      if (tvPermissionDevice == null) {
        break missingId;
      }

      id = R.id.tv_permission_device_tips;
      TextView tvPermissionDeviceTips = rootView.findViewById(id);
      if (tvPermissionDeviceTips == null) {
        break missingId;
      }

      id = R.id.tv_permission_record;
      TextView tvPermissionRecord = rootView.findViewById(id);
      if (tvPermissionRecord == null) {
        break missingId;
      }

      id = R.id.tv_permission_record_tips;
      TextView tvPermissionRecordTips = rootView.findViewById(id);
      if (tvPermissionRecordTips == null) {
        break missingId;
      }

      id = R.id.tv_permission_storage;
      TextView tvPermissionStorage = rootView.findViewById(id);
      if (tvPermissionStorage == null) {
        break missingId;
      }

      id = R.id.tv_permission_storage_tips;
      TextView tvPermissionStorageTips = rootView.findViewById(id);
      if (tvPermissionStorageTips == null) {
        break missingId;
      }

      id = R.id.tv_permission_sub_title;
      TextView tvPermissionSubTitle = rootView.findViewById(id);
      if (tvPermissionSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_permission_title;
      TextView tvPermissionTitle = rootView.findViewById(id);
      if (tvPermissionTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order exactly. Swapping two TextView arguments
      // would still compile but would wire the wrong views to the fields. The root must also be a
      // ConstraintLayout, or the cast throws.
      return new MainDialogPermissionBinding((ConstraintLayout) rootView, btnConfirm,
          tvPermissionCamera, tvPermissionCameraTips, tvPermissionDevice, tvPermissionDeviceTips,
          tvPermissionRecord, tvPermissionRecordTips, tvPermissionStorage, tvPermissionStorageTips,
          tvPermissionSubTitle, tvPermissionTitle);
    }
    // This runs only after a break. The message names the resource held in id at that moment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
