/*
 * Declares one method that injects the fields of a given PasswordModifyActivity.
 */
package com.telveria.ykt.user.ui.setting;

public interface PasswordModifyActivityComponent {
  void inject(PasswordModifyActivity activity);
}
