/*
 * Binds the search layout's child views to typed final fields so callers can use them without
 * their own lookups. Instances come only from bind, which looks up each required id under a given
 * root and throws if any one is missing. inflate adds the layout to a parent and then binds
 * against that same parent. getRoot hands back the view the lookups ran against, so a binding made
 * by inflate returns the parent itself.
 */
package com.telveria.ykt.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.base.R;

import java.util.Objects;

public final class ViewSearchBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btnHomeSearchBack;

  @NonNull
  public final Button btnHomeSearchClear;

  @NonNull
  public final LinearLayout cvHomeSearch;

  @NonNull
  public final EditText etHomeSearch;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout rlSearchTask;

  @NonNull
  public final RecyclerView rvHomeSearchResult;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final View viewShadow;

  /**
   * Private, so every instance has passed bind's null checks; each argument is stored as given.
   */
  private ViewSearchBinding(@NonNull View rootView, @NonNull Button btnHomeSearchBack,
      @NonNull Button btnHomeSearchClear, @NonNull LinearLayout cvHomeSearch,
      @NonNull EditText etHomeSearch, @NonNull ImageView imageView,
      @NonNull LinearLayout rlSearchTask, @NonNull RecyclerView rvHomeSearchResult,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull View viewShadow) {
    this.rootView = rootView;
    this.btnHomeSearchBack = btnHomeSearchBack;
    this.btnHomeSearchClear = btnHomeSearchClear;
    this.cvHomeSearch = cvHomeSearch;
    this.etHomeSearch = etHomeSearch;
    this.imageView = imageView;
    this.rlSearchTask = rlSearchTask;
    this.rvHomeSearchResult = rvHomeSearchResult;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.viewShadow = viewShadow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked first, so a null parent fails with the message parent before any inflation; the
    // two-argument inflate attaches the inflated views to this parent.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_search, parent);
    // Binds against the parent rather than a returned child, so the required ids are searched
    // among all of the parent's descendants, including views that were there before.
    return bind(parent);
  }

  @NonNull
  public static ViewSearchBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // Each step stores the id before its lookup, so when a break leaves this block the id still
    // names the view that was not found. Lookups run in field order and only the first missing
    // view is reported: if both the clear button and the shadow are absent, the clear button's id
    // is named.
    missingId: {
      id = R.id.btn_home_search_back;
      Button btnHomeSearchBack = rootView.findViewById(id);
      if (btnHomeSearchBack == null) {
        break missingId;
      }

      id = R.id.btn_home_search_clear;
      Button btnHomeSearchClear = rootView.findViewById(id);
      if (btnHomeSearchClear == null) {
        break missingId;
      }

      id = R.id.cv_home_search;
      LinearLayout cvHomeSearch = rootView.findViewById(id);
      if (cvHomeSearch == null) {
        break missingId;
      }

      id = R.id.et_home_search;
      EditText etHomeSearch = rootView.findViewById(id);
      if (etHomeSearch == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.rl_searchTask;
      LinearLayout rlSearchTask = rootView.findViewById(id);
      if (rlSearchTask == null) {
        break missingId;
      }

      id = R.id.rv_home_search_result;
      RecyclerView rvHomeSearchResult = rootView.findViewById(id);
      if (rvHomeSearchResult == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.view_shadow;
      View viewShadow = rootView.findViewById(id);
      if (viewShadow == null) {
        break missingId;
      }

      return new ViewSearchBinding(rootView, btnHomeSearchBack, btnHomeSearchClear, cvHomeSearch,
          etHomeSearch, imageView, rlSearchTask, rvHomeSearchResult, textView3, textView4,
          viewShadow);
    }
    // Turns the numeric id into its resource name for the message; this is reached only through a
    // break, since the success path returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
