/*
 * Typed binding for the activity_switch_host layout. It holds references to three buttons, two
 * text fields, eight radio buttons, two radio groups and the binding of an included toolbar
 * layout. It declares no bindable variables, so it serves for view access only: callers reach each
 * view through a final field instead of looking it up by id. Static factories either inflate the
 * layout or wrap a view that is already inflated.
 */
package com.telveria.ykt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telveria.ykt.R;
import com.telveria.ykt.framework.databinding.LayoutToolbarBinding;

public abstract class SwitchHostsActivityDataBinding extends ViewDataBinding {
  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  @NonNull
  public final Button button3;

  @NonNull
  public final EditText editText1;

  @NonNull
  public final EditText editText2;

  /**
   * The eight radio buttons are exposed one by one as well as through the two groups; which group
   * holds which button is decided by the layout, not here.
   */
  @NonNull
  public final RadioButton radioButton1;

  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final RadioButton radioButton3;

  @NonNull
  public final RadioButton radioButton4;

  @NonNull
  public final RadioButton radioButton5;

  @NonNull
  public final RadioButton radioButton6;

  @NonNull
  public final RadioButton radioButton7;

  @NonNull
  public final RadioButton radioButton8;

  /**
   * The groups are exposed so that callers can read or watch the checked button in each one.
   */
  @NonNull
  public final RadioGroup radioGroup1;

  @NonNull
  public final RadioGroup radioGroup2;

  /**
   * An included layout appears as its own binding object rather than as a View, so its views are
   * reached through the members of this field.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  protected SwitchHostsActivityDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button button1, Button button2, Button button3, EditText editText1,
      EditText editText2, RadioButton radioButton1, RadioButton radioButton2,
      RadioButton radioButton3, RadioButton radioButton4, RadioButton radioButton5,
      RadioButton radioButton6, RadioButton radioButton7, RadioButton radioButton8,
      RadioGroup radioGroup1, RadioGroup radioGroup2, LayoutToolbarBinding toolbarLayout) {
    // The subclass passes each view from its mapped binding slots in this fixed argument order.
    // Every field is final and assigned once here, so the references stay the same for the life of
    // the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.editText1 = editText1;
    this.editText2 = editText2;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioButton4 = radioButton4;
    this.radioButton5 = radioButton5;
    this.radioButton6 = radioButton6;
    this.radioButton7 = radioButton7;
    this.radioButton8 = radioButton8;
    this.radioGroup1 = radioGroup1;
    this.radioGroup2 = radioGroup2;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static SwitchHostsActivityDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Default component path.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SwitchHostsActivityDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // Parent-aware inflation lets the root's layout parameters resolve against the given
    // container; with attachToParent true, the root is also added to it.
    return ViewDataBinding.<SwitchHostsActivityDataBinding>inflateInternal(inflater, R.layout.activity_switch_host, parent, attachToParent, component);
  }

  @NonNull
  public static SwitchHostsActivityDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SwitchHostsActivityDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation with no parent and no attach.
    return ViewDataBinding.<SwitchHostsActivityDataBinding>inflateInternal(inflater, R.layout.activity_switch_host, null, false, component);
  }

  public static SwitchHostsActivityDataBinding bindLayout(@NonNull View view) {
    return bindLayout(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SwitchHostsActivityDataBinding bindLayout(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view; the cast assumes the view came from activity_switch_host.
    return (SwitchHostsActivityDataBinding)bind(component, view, R.layout.activity_switch_host);
  }
}
