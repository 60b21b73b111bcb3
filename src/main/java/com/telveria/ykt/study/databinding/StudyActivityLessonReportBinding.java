/*
 * Binds the views of the study_activity_lesson_report layout, including a WebView from the
 * com.tencent.smtt.sdk package rather than android.webkit. inflate creates the tree and passes its
 * root to bind. bind resolves six required IDs in a fixed order and builds the instance only when
 * every one is present. The first ID that cannot be found is reported in a NullPointerException.
 */
package com.telveria.ykt.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.study.R;
import com.tencent.smtt.sdk.WebView;

public final class StudyActivityLessonReportBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, and bind casts the given root accordingly, so another root type throws
   * a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Its type is com.tencent.smtt.sdk.WebView, so the view under R.id.webview must be that class or
   * a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final WebView webView;

  private StudyActivityLessonReportBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivShare, @NonNull ImageView ivBack, @NonNull ProgressBar progressBar,
      @NonNull TextView title, @NonNull RelativeLayout toolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.ivShare = ivShare;
    this.ivBack = ivBack;
    this.progressBar = progressBar;
    this.title = title;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static StudyActivityLessonReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyActivityLessonReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned binding always wraps the layout's root.
    // Attaching happens manually next, and it requires parent to be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.study_activity_lesson_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyActivityLessonReportBinding bind(@NonNull View rootView) {
    // Leaves the block for the exception below as soon as a required view is missing.
    int id;
    // Each lookup records its ID in id before testing for null. If, say, the share icon and the
    // progress bar are both missing, the exception names R.id.iv_btn_share, the first one checked.
    missingId: {
      id = R.id.iv_btn_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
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

      // The last required view. Once it is found, the constructor call below cannot receive a null
      // argument.
      id = R.id.webview;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new StudyActivityLessonReportBinding((LinearLayout) rootView, ivShare, ivBack,
          progressBar, title, toolbar, webView);
    }
    // Converts the failing numeric ID into its full resource name so the message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
