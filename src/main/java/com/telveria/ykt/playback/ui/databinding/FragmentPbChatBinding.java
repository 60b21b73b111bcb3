/*
 * Binds the playback chat fragment layout, rooted at a LinearLayout, to typed fields for a
 * CheckBox, an expand icon, an expand RelativeLayout with its text, and a RecyclerView. inflate
 * builds the tree and passes its root to bind. bind checks five ids in order and builds the
 * instance only if all resolve. Otherwise it throws a NullPointerException carrying the resource
 * name of the first missing id. rootAlias is the root object itself.
 */
package com.telveria.ykt.playback.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.playback.ui.R;

public final class FragmentPbChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox chatOnlyAssistantTeacher;

  @NonNull
  public final ImageView expandIcon;

  /**
   * The same LinearLayout that getRoot returns, filled by a cast rather than a lookup.
   */
  @NonNull
  public final LinearLayout rootAlias;

  @NonNull
  public final RelativeLayout chatExpandLayout;

  @NonNull
  public final RecyclerView chatList;

  @NonNull
  public final TextView chatExpandText;

  private FragmentPbChatBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox chatOnlyAssistantTeacher, @NonNull ImageView expandIcon,
      @NonNull LinearLayout rootAlias, @NonNull RelativeLayout chatExpandLayout,
      @NonNull RecyclerView chatList, @NonNull TextView chatExpandText) {
    this.rootView = rootView;
    this.chatOnlyAssistantTeacher = chatOnlyAssistantTeacher;
    this.expandIcon = expandIcon;
    this.rootAlias = rootAlias;
    this.chatExpandLayout = chatExpandLayout;
    this.chatList = chatList;
    this.chatExpandText = chatExpandText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPbChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPbChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root, which bind casts; returning
    // the parent instead would make that cast act on the wrong view.
    View root = inflater.inflate(R.layout.fragment_pb_chat, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here; the one-argument inflate avoids this
      // by always passing false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPbChatBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.cb_chat_only_assistant_teacher;
      // The result type is inferred from the variable, so a view with this id but of another class
      // throws ClassCastException rather than breaking out.
      CheckBox chatOnlyAssistantTeacher = rootView.findViewById(id);
      if (chatOnlyAssistantTeacher == null) {
        break missingId;
      }

      id = R.id.iv_btn_expend;
      ImageView expandIcon = rootView.findViewById(id);
      if (expandIcon == null) {
        break missingId;
      }

      // Set between lookups, but it cannot fail the null check; only the cast can throw, if the
      // root is not a LinearLayout.
      LinearLayout rootAlias = (LinearLayout) rootView;

      id = R.id.rl_chat_expend;
      RelativeLayout chatExpandLayout = rootView.findViewById(id);
      if (chatExpandLayout == null) {
        break missingId;
      }

      id = R.id.rv_pb_fragment_chat;
      RecyclerView chatList = rootView.findViewById(id);
      if (chatList == null) {
        break missingId;
      }

      id = R.id.tv_chat_expend;
      TextView chatExpandText = rootView.findViewById(id);
      if (chatExpandText == null) {
        break missingId;
      }

      return new FragmentPbChatBinding((LinearLayout) rootView, chatOnlyAssistantTeacher,
          expandIcon, rootAlias, chatExpandLayout, chatList, chatExpandText);
    }
    // For example, if the first two lookups succeed and rl_chat_expend is absent, id still holds
    // that id, so its name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
