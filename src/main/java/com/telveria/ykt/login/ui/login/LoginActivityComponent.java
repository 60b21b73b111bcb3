/*
 * The contract the activity's component must meet so it can fill LoginActivity's fields.
 */
package com.telveria.ykt.login.ui.login;

public interface LoginActivityComponent {
  void inject(LoginActivity loginActivity);
}
