/*
 * Declares one method that injects the fields of a given PasswordResetActivity.
 */
package com.telveria.ykt.user.ui.setting;

public interface PasswordResetActivityComponent {
  void inject(PasswordResetActivity activity);
}
