/*
 * Declares one method that injects the fields of a given PhoneModifyActivity.
 */
package com.telveria.ykt.user.ui.setting;

public interface PhoneModifyActivityComponent {
  void inject(PhoneModifyActivity activity);
}
