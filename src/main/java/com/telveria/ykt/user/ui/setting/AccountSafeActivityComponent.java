/*
 * Declares one method that injects the fields of a given AccountSafeActivity.
 */
package com.telveria.ykt.user.ui.setting;

public interface AccountSafeActivityComponent {
  void inject(AccountSafeActivity activity);
}
