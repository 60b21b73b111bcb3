package com.telveria.ykt.login.ui.setpwd;

/**
 * The contract an activity component fulfils to inject SetPwdActivity's fields.
 */
public interface SetPwdActivityComponent {
  void inject(SetPwdActivity setPwdActivity);
}
