/*
 * Binds the fragment_right_menu layout, a LinearLayout root with four ImageViews, a FrameLayout
 * and a CountdownCircleView. The two inflate overloads build the view tree from that layout and
 * pass it to bind, which finds each of the six children by id in turn. The first lookup that
 * returns null stops the search and leads to a NullPointerException naming that id; otherwise the
 * private constructor stores all six in final fields.
 */
package com.telveria.ykt.bjy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.bjy.R;
import com.telveria.ykt.bjy.widgets.CountdownCircleView;

public final class FragmentRightMenuBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be a LinearLayout or
   * bind throws ClassCastException after all lookups pass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CountdownCircleView fragmentRightHandCountdown;

  @NonNull
  public final ImageView fragmentRightOnlineUser;

  @NonNull
  public final ImageView fragmentRightPen;

  @NonNull
  public final ImageView fragmentRightPpt;

  @NonNull
  public final ImageView fragmentRightSpeakApply;

  @NonNull
  public final FrameLayout fragmentRightSpeakWrapper;

  private FragmentRightMenuBinding(@NonNull LinearLayout rootView,
      @NonNull CountdownCircleView fragmentRightHandCountdown,
      @NonNull ImageView fragmentRightOnlineUser, @NonNull ImageView fragmentRightPen,
      @NonNull ImageView fragmentRightPpt, @NonNull ImageView fragmentRightSpeakApply,
      @NonNull FrameLayout fragmentRightSpeakWrapper) {
    this.rootView = rootView;
    this.fragmentRightHandCountdown = fragmentRightHandCountdown;
    this.fragmentRightOnlineUser = fragmentRightOnlineUser;
    this.fragmentRightPen = fragmentRightPen;
    this.fragmentRightPpt = fragmentRightPpt;
    this.fragmentRightSpeakApply = fragmentRightSpeakApply;
    this.fragmentRightSpeakWrapper = fragmentRightSpeakWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRightMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the tree is only created; the caller attaches getRoot() where it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRightMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView, so a container must be passed
    // whenever attaching.
    View root = inflater.inflate(R.layout.fragment_right_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRightMenuBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // The countdown view comes first, so a layout missing it reports
      // fragment_right_hand_countdown before any other id.
      id = R.id.fragment_right_hand_countdown;
      CountdownCircleView fragmentRightHandCountdown = rootView.findViewById(id);
      if (fragmentRightHandCountdown == null) {
        break missingId;
      }

      id = R.id.fragment_right_online_user;
      ImageView fragmentRightOnlineUser = rootView.findViewById(id);
      if (fragmentRightOnlineUser == null) {
        break missingId;
      }

      id = R.id.fragment_right_pen;
      ImageView fragmentRightPen = rootView.findViewById(id);
      if (fragmentRightPen == null) {
        break missingId;
      }

      id = R.id.fragment_right_ppt;
      ImageView fragmentRightPpt = rootView.findViewById(id);
      if (fragmentRightPpt == null) {
        break missingId;
      }

      id = R.id.fragment_right_speak_apply;
      ImageView fragmentRightSpeakApply = rootView.findViewById(id);
      if (fragmentRightSpeakApply == null) {
        break missingId;
      }

      id = R.id.fragment_right_speak_wrapper;
      FrameLayout fragmentRightSpeakWrapper = rootView.findViewById(id);
      if (fragmentRightSpeakWrapper == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views.
      return new FragmentRightMenuBinding((LinearLayout) rootView, fragmentRightHandCountdown,
          fragmentRightOnlineUser, fragmentRightPen, fragmentRightPpt, fragmentRightSpeakApply,
          fragmentRightSpeakWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
