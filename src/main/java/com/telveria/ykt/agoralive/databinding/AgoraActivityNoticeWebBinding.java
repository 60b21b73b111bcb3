/*
 * Binds the agora_activity_notice_web layout, whose LinearLayout root holds a toolbar, a back
 * icon, a title and a com.tencent.smtt.sdk WebView, each found by id. inflate builds the tree and
 * calls bind, which checks the four ids in order. bind builds the instance only when all are
 * present and otherwise throws a NullPointerException naming the first absent id.
 */
package com.telveria.ykt.agoralive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.agoralive.R;
import com.tencent.smtt.sdk.WebView;

public final class AgoraActivityNoticeWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivToolbarBack;

  @NonNull
  public final TextView title;

  /**
   * A RelativeLayout found by its own id; ivToolbarBack and title are looked up from the root, not
   * from inside toolbar.
   */
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final WebView webView;

  private AgoraActivityNoticeWebBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivToolbarBack, @NonNull TextView title, @NonNull RelativeLayout toolbar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.ivToolbarBack = ivToolbarBack;
    this.title = title;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgoraActivityNoticeWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgoraActivityNoticeWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is valid only when attachToParent is false, since addView is called on it
    // otherwise.
    View root = inflater.inflate(R.layout.agora_activity_notice_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgoraActivityNoticeWebBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Lookups run in field order, so with several ids absent the error reports iv_toolbar_back
    // before title, toolbar or webView.
    missingId: {
      id = R.id.iv_toolbar_back;
      ImageView ivToolbarBack = rootView.findViewById(id);
      if (ivToolbarBack == null) {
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

      // Shares the webView id name with the playback layout; findViewById searches only under this
      // root, so the two lookups do not interfere.
      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, unlike the other bindings here, which expect a
      // ConstraintLayout.
      return new AgoraActivityNoticeWebBinding((LinearLayout) rootView, ivToolbarBack, title,
          toolbar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
