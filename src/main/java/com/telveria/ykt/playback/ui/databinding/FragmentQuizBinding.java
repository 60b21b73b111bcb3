/*
 * Binds the quiz fragment layout, rooted at a LinearLayout, to a ProgressBar and a WebView.
 * inflate builds the tree and hands its root to bind. bind resolves both ids in order and throws
 * with the first missing id's resource name if either lookup returns null.
 */
package com.telveria.ykt.playback.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.playback.ui.R;
import com.tencent.smtt.sdk.WebView;

public final class FragmentQuizBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView quizWebView;

  private FragmentQuizBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull WebView quizWebView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.quizWebView = quizWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root that bind needs; the caller's parent is
    // only joined afterwards, and only when it is non-null.
    View root = inflater.inflate(R.layout.fragment_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuizBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.pb_web_view_quiz;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.wv_quiz_main;
      // WebView here is the com.tencent.smtt.sdk class, so a view with this id that is not of that
      // class fails the inferred cast with ClassCastException.
      WebView quizWebView = rootView.findViewById(id);
      if (quizWebView == null) {
        break missingId;
      }

      return new FragmentQuizBinding((LinearLayout) rootView, progressBar, quizWebView);
    }
    // id holds the last id tried, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
