/*
 * The injection contract the activity component provides for PasswordForgetActivity.
 */
package com.telveria.ykt.login.ui.passwordforget;

public interface PasswordForgetActivityComponent {
  void inject(PasswordForgetActivity passwordForgetActivity);
}
