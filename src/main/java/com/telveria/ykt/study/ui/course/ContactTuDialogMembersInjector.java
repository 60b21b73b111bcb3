/*
 * Fills the mAssistTeacherProvide field of a ContactTuDialog with an AssistTeacherDao from the
 * stored provider. Both injectMembers and injectDialog end in the static setter.
 */
package com.telveria.ykt.study.ui.course;

import com.telveria.ykt.common.provider2.AssistTeacherDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactTuDialogMembersInjector implements MembersInjector {
  private final Provider<AssistTeacherDao> assistTeacherDaoProvider;

  @Override
  public void injectMembers(Object instance) {
    injectDialog((ContactTuDialog) instance);
  }

  public ContactTuDialogMembersInjector(Provider<AssistTeacherDao> assistTeacherDaoProvider) {
    this.assistTeacherDaoProvider = assistTeacherDaoProvider;
  }

  public static MembersInjector<ContactTuDialog> create(
      Provider<AssistTeacherDao> assistTeacherDaoProvider) {
    return new ContactTuDialogMembersInjector(assistTeacherDaoProvider);
  }

  public void injectDialog(ContactTuDialog instance) {
    // The provider is asked on each injection, so whether the DAO is fresh or shared depends on
    // how it is bound.
    injectAssistTeacherProvider(instance, assistTeacherDaoProvider.get());
  }

  public static void injectAssistTeacherProvider(ContactTuDialog instance,
      AssistTeacherDao assistTeacherProvider) {
    instance.mAssistTeacherProvide = assistTeacherProvider;
  }
}
