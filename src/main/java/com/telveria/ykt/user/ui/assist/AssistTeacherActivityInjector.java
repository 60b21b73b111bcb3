/*
 * Declares the single hook through which the dependency component fills the injected members of an
 * AssistTeacherActivity.
 */
package com.telveria.ykt.user.ui.assist;

public interface AssistTeacherActivityInjector {
  void inject(AssistTeacherActivity activity);
}
