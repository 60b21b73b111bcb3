/*
 * Sets the DictionaryDao field of a PersonalInfoEditActivity: injectMembers delegates to
 * injectActivity, which takes one instance from the provider on each call and hands it to the
 * static setter.
 */
package com.telveria.ykt.user.ui.personal;

import com.telveria.ykt.common.provider2.DictionaryDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalInfoEditActivityMembersInjector implements MembersInjector<PersonalInfoEditActivity> {
  private final Provider<DictionaryDao> dictProvider;

  public PersonalInfoEditActivityMembersInjector(Provider<DictionaryDao> dictProvider) {
    this.dictProvider = dictProvider;
  }

  public static MembersInjector<PersonalInfoEditActivity> create(Provider<DictionaryDao> dictProvider) {
    return new PersonalInfoEditActivityMembersInjector(dictProvider);
  }

  @Override
  public void injectMembers(PersonalInfoEditActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(PersonalInfoEditActivity instance) {
    injectMDictProvide(instance, dictProvider.get());
  }

  public static void injectMDictProvide(PersonalInfoEditActivity instance,
      DictionaryDao mDictProvide) {
    // This is a direct field write, so the field must be reachable from this package, and the
    // provider's scope decides whether activities share one DictionaryDao.
    instance.mDictProvide = mDictProvide;
  }
}
