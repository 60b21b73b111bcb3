/*
 * Binds item_ppt_manage_uploading: a RelativeLayout root with an icon image, a progress view and
 * two text views for status and title. inflate creates the tree, attaches it if asked, then calls
 * bind. bind resolves the four children in a fixed order and either returns a binding with all of
 * them or throws naming the first missing id. progress is typed as a plain View, so callers must
 * cast it themselves to use type-specific methods.
 */
package com.telveria.ykt.bjy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.bjy.R;

public final class ItemPptManageUploadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * Typed as View because bind does not cast it, so any view class placed under this id is
   * accepted.
   */
  @NonNull
  public final View progress;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  private ItemPptManageUploadingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull View progress, @NonNull TextView status, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.progress = progress;
    this.status = status;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPptManageUploadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPptManageUploadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the item root, not parent, while parent still supplies the layout
    // params.
    View root = inflater.inflate(R.layout.item_ppt_manage_uploading, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPptManageUploadingBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.item_ppt_manage_uploading_icon;
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.item_ppt_manage_uploading_progress;
      // There is no cast here, so this step cannot throw ClassCastException; only absence stops
      // the lookup.
      View progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.item_ppt_manage_uploading_status;
      TextView status = (TextView) rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.item_ppt_manage_uploading_title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if the layout uses another
      // root type.
      return new ItemPptManageUploadingBinding((RelativeLayout) rootView, icon, progress, status,
          title);
    }
    // Example: if icon and progress are found but status is not, title is never looked up and the
    // message carries item_ppt_manage_uploading_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
