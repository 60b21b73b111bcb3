/*
 * Declares one method that injects the fields of a given SettingActivity.
 */
package com.telveria.ykt.user.ui.setting;

public interface SettingActivityComponent {
  void inject(SettingActivity activity);
}
