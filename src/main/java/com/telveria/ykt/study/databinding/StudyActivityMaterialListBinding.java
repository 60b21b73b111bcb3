/*
 * Binds the study_activity_material_list layout, whose root is a ConstraintLayout, to a loading
 * view, a RecyclerView and the binding of an included toolbar. inflate builds the tree and
 * delegates to bind. bind checks the three IDs in order, delegates the toolbar include to
 * LayoutToolbarBinding.bind and constructs the instance only when all are present.
 */
package com.telveria.ykt.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.base.databinding.LayoutToolbarBinding;
import com.telveria.ykt.study.R;

public final class StudyActivityMaterialListBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout. bind casts the root to this type, so a layout with another root
   * type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout loading;

  @NonNull
  public final RecyclerView rvMaterial;

  /**
   * This is the binding of the included toolbar layout, not a view. Reach the toolbar's children
   * through it.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarBinding;

  private StudyActivityMaterialListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout loading, @NonNull RecyclerView rvMaterial,
      @NonNull LayoutToolbarBinding toolbarBinding) {
    this.rootView = rootView;
    this.loading = loading;
    this.rvMaterial = rvMaterial;
    this.toolbarBinding = toolbarBinding;
  }

  @Override
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static StudyActivityMaterialListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyActivityMaterialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Adding the root to parent is done below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.study_activity_material_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyActivityMaterialListBinding bind(@NonNull View rootView) {
    // Leaves the block for the exception below as soon as a required view is missing.
    int id;
    // The checks follow field order, and id holds the ID being tried, so a break leaves the first
    // missing ID there for the message.
    missingId: {
      id = R.id.loading;
      RelativeLayout loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rv_material;
      RecyclerView rvMaterial = rootView.findViewById(id);
      if (rvMaterial == null) {
        break missingId;
      }

      // The include's root is looked up as a plain View because only its binding is stored.
      // LayoutToolbarBinding.bind then checks the toolbar layout's own required children.
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding toolbarBinding = LayoutToolbarBinding.bind(toolbar);

      // Every argument here has passed its null check, so the constructed binding has no null
      // fields.
      return new StudyActivityMaterialListBinding((ConstraintLayout) rootView, loading, rvMaterial,
          toolbarBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
