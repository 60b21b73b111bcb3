/*
 * View binding for the host-switching screen: it holds typed references to a root LinearLayout, a
 * save button, two text fields, eight radio buttons in two groups and an included toolbar binding.
 * inflate creates the layout and passes it to bind, which looks up each view by id and casts it to
 * its type. bind is the one place that maps ids to the numbered fields: the api-host ids fill
 * editText1, radioGroup1 and radioButton1 to 4, and the h5-host ids fill editText2, radioGroup2
 * and radioButton5 to 8.
 */
package com.telveria.ykt.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.base.databinding.LayoutToolbarBinding;
import com.telveria.ykt.user.R;

public final class UserActivitySwitchHostBinding implements ViewBinding {
  /**
   * The root is private and is exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button1;

  @NonNull
  public final EditText editText1;

  @NonNull
  public final EditText editText2;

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

  @NonNull
  public final RadioGroup radioGroup1;

  @NonNull
  public final RadioGroup radioGroup2;

  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  /**
   * Private, so instances come only from bind.
   */
  private UserActivitySwitchHostBinding(@NonNull LinearLayout rootView, @NonNull Button button1,
      @NonNull EditText editText1, @NonNull EditText editText2, @NonNull RadioButton radioButton1,
      @NonNull RadioButton radioButton2, @NonNull RadioButton radioButton3,
      @NonNull RadioButton radioButton4, @NonNull RadioButton radioButton5,
      @NonNull RadioButton radioButton6, @NonNull RadioButton radioButton7,
      @NonNull RadioButton radioButton8, @NonNull RadioGroup radioGroup1,
      @NonNull RadioGroup radioGroup2, @NonNull LayoutToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.button1 = button1;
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivitySwitchHostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivitySwitchHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and adds the view afterwards, so the same root is bound in
    // both cases; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.user_activity_switch_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivitySwitchHostBinding bind(@NonNull View rootView) {
    // Argument order must match the constructor's: each group's radio buttons go dev, input,
    // product, uat, api group first, and the toolbar is bound from the included layout with the
    // toolbar_layout id.
    return new UserActivitySwitchHostBinding((LinearLayout) rootView,
        (Button) rootView.findViewById(R.id.btn_switch_host_save),
        (EditText) rootView.findViewById(R.id.et_switch_api_host),
        (EditText) rootView.findViewById(R.id.et_switch_h5_host),
        (RadioButton) rootView.findViewById(R.id.rb_switch_api_host_dev),
        (RadioButton) rootView.findViewById(R.id.rb_switch_api_host_input),
        (RadioButton) rootView.findViewById(R.id.rb_switch_api_host_product),
        (RadioButton) rootView.findViewById(R.id.rb_switch_api_host_uat),
        (RadioButton) rootView.findViewById(R.id.rb_switch_h5_host_dev),
        (RadioButton) rootView.findViewById(R.id.rb_switch_h5_host_input),
        (RadioButton) rootView.findViewById(R.id.rb_switch_h5_host_product),
        (RadioButton) rootView.findViewById(R.id.rb_switch_h5_host_uat),
        (RadioGroup) rootView.findViewById(R.id.rg_switch_api_host),
        (RadioGroup) rootView.findViewById(R.id.rg_switch_h5_host),
        LayoutToolbarBinding.bind(rootView.findViewById(R.id.toolbar_layout)));
  }
}
