/*
 * Typed holder for the message list row's views: three linear layouts and six text views, passed
 * in by the subclass and exposed as final public fields. The row has no bindable variables, so
 * callers fill these views themselves after inflating. The inflate overloads without a component
 * pass DataBindingUtil's default component on to the deprecated overloads. Those give the
 * item_message_info layout to ViewDataBinding.inflateInternal, and bind wraps a view already
 * inflated from that layout.
 */
package com.telveria.ykt;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemMessageInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout saltScoreLayout;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView messageDateText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView unreadText;

  /**
   * The subclass fills these parameters from fixed array slots. Swapping two text view parameters
   * would still compile but point the fields at the wrong views.
   */
  protected ItemMessageInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout messageLayout, LinearLayout contentLayout, LinearLayout saltScoreLayout,
      TextView dateText, TextView messageText, TextView contentText, TextView messageDateText,
      TextView titleText, TextView unreadText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageLayout = messageLayout;
    this.contentLayout = contentLayout;
    this.saltScoreLayout = saltScoreLayout;
    this.dateText = dateText;
    this.messageText = messageText;
    this.contentText = contentText;
    this.messageDateText = messageDateText;
    this.titleText = titleText;
    this.unreadText = unreadText;
  }

  @NonNull
  public static ItemMessageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the row is added
    // to it at once.
    return ViewDataBinding.<ItemMessageInfoBinding>inflateInternal(inflater, R.layout.item_message_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container.
    return ViewDataBinding.<ItemMessageInfoBinding>inflateInternal(inflater, R.layout.item_message_info, null, false, component);
  }

  public static ItemMessageInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_message_info.
    return (ItemMessageInfoBinding)bind(component, view, R.layout.item_message_info);
  }
}
