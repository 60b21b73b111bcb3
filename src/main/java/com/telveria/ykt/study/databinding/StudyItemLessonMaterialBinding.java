/*
 * Binds study_item_lesson_material, a LinearLayout row with three required children: a material
 * type icon, a file size text and a file name text. inflate builds the tree under an optional
 * parent and passes the root to bind. bind finds the three children by id in that order and fails
 * with the first missing one's resource name. The fields are final, so a binding refers to one
 * view tree for its whole life.
 */
package com.telveria.ykt.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.study.R;

public final class StudyItemLessonMaterialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fileNameText;

  @NonNull
  public final TextView fileSizeText;

  @NonNull
  public final ImageView materialTypeIcon;

  /**
   * The two TextView parameters come in lookup order, file size then file name. Swapping them at a
   * call site would compile and bind each text to the other's view.
   */
  private StudyItemLessonMaterialBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView materialTypeIcon, @NonNull TextView fileSizeText,
      @NonNull TextView fileNameText) {
    this.rootView = rootView;
    this.fileNameText = fileNameText;
    this.fileSizeText = fileSizeText;
    this.materialTypeIcon = materialTypeIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyItemLessonMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyItemLessonMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is set to false so root, not parent, comes back and is bound. Parent only lends
    // layout params, and when attachToParent is true it must be non-null for addView.
    View root = inflater.inflate(R.layout.study_item_lesson_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyItemLessonMaterialBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.iv_lesson_material_type;
      // Assigning from the generic findViewById casts to ImageView. A view of another class under
      // this id throws ClassCastException rather than taking the missing-view branch.
      ImageView materialTypeIcon = rootView.findViewById(id);
      if (materialTypeIcon == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView fileSizeText = rootView.findViewById(id);
      if (fileSizeText == null) {
        break missingId;
      }

      id = R.id.tv_lesson_material_file_name;
      TextView fileNameText = rootView.findViewById(id);
      if (fileNameText == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new StudyItemLessonMaterialBinding((LinearLayout) rootView, materialTypeIcon,
          fileSizeText, fileNameText);
    }
    // id holds the last id tried. For example, if the icon and file size text are found but the
    // file name text is not, the message names tv_lesson_material_file_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
