/*
 * Declares one method that injects the fields of a given SetPasswordActivity.
 */
package com.telveria.ykt.user.ui.setting;

public interface SetPasswordActivityComponent {
  void inject(SetPasswordActivity activity);
}
