/*
 * Declares one method that injects the fields of a given SchoolModifyActivity.
 */
package com.telveria.ykt.user.ui.personal;

public interface SchoolModifyActivityComponent {
  void inject(SchoolModifyActivity activity);
}
