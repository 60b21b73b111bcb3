/*
 * Binds the roll_call_result_pop layout, a LinearLayout root with one required image view. The
 * inflate overloads inflate the layout and pass the root to bind, which looks the image up and
 * either builds the binding or throws a NullPointerException naming the id.
 */
package com.telveria.ykt.bjy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.bjy.R;

public final class RollCallResultPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by R.id.iv_question_answer_pop, the same id the question pop bindings use; the search
   * stays within this root.
   */
  @NonNull
  public final ImageView resultIcon;

  private RollCallResultPopBinding(@NonNull LinearLayout rootView, @NonNull ImageView resultIcon) {
    this.rootView = rootView;
    this.resultIcon = resultIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RollCallResultPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RollCallResultPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.roll_call_result_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RollCallResultPopBinding bind(@NonNull View rootView) {
    // Binds the required child; if it is missing it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_question_answer_pop;
      ImageView resultIcon = (ImageView) rootView.findViewById(id);
      if (resultIcon == null) {
        break missingId;
      }

      return new RollCallResultPopBinding((LinearLayout) rootView, resultIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
