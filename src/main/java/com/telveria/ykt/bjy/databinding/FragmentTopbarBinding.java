/*
 * Binds the fragment_topbar layout, a RelativeLayout root holding two ImageViews and one TextView.
 * inflate builds that tree and passes it to bind, which looks up the three children in the order
 * back, more, title, and throws a NullPointerException naming the first id it cannot find. A
 * binding is created only when all three exist, so its final fields are never null.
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

public final class FragmentTopbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView fragmentTopBarBack;

  @NonNull
  public final ImageView fragmentTopBarMore;

  @NonNull
  public final TextView fragmentTopTitle;

  private FragmentTopbarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView fragmentTopBarBack, @NonNull ImageView fragmentTopBarMore,
      @NonNull TextView fragmentTopTitle) {
    this.rootView = rootView;
    this.fragmentTopBarBack = fragmentTopBarBack;
    this.fragmentTopBarMore = fragmentTopBarMore;
    this.fragmentTopTitle = fragmentTopTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate; the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through the addView below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_topbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopbarBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // Example: if only fragment_top_title is missing, the first two lookups pass, id ends as
      // R.id.fragment_top_title, and that name appears in the exception.
      id = R.id.fragment_top_bar_back;
      ImageView fragmentTopBarBack = rootView.findViewById(id);
      if (fragmentTopBarBack == null) {
        break missingId;
      }

      id = R.id.fragment_top_bar_more;
      ImageView fragmentTopBarMore = rootView.findViewById(id);
      if (fragmentTopBarMore == null) {
        break missingId;
      }

      id = R.id.fragment_top_title;
      TextView fragmentTopTitle = rootView.findViewById(id);
      if (fragmentTopTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after all three lookups, so a missing child is reported
      // before a wrong root type.
      return new FragmentTopbarBinding((RelativeLayout) rootView, fragmentTopBarBack,
          fragmentTopBarMore, fragmentTopTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
