/*
 * A Dagger factory for SetPwdViewModel_AssistedFactory. get hands the stored repository provider,
 * not a resolved repository, to a new assisted factory through newInstance. create wraps a
 * provider in this factory.
 */
package com.telveria.ykt.login.ui.setpwd;

import com.telveria.ykt.login.data.LoginRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetPwdViewModel_AssistedFactory_Factory implements Factory<SetPwdViewModel_AssistedFactory> {
  private final Provider<LoginRepository> repositoryProvider;

  public SetPwdViewModel_AssistedFactory_Factory(Provider<LoginRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SetPwdViewModel_AssistedFactory get() {
    return newInstance(repositoryProvider);
  }

  public static SetPwdViewModel_AssistedFactory_Factory create(
      Provider<LoginRepository> repositoryProvider) {
    return new SetPwdViewModel_AssistedFactory_Factory(repositoryProvider);
  }

  /**
   * A static route to an assisted factory that needs no instance of this class.
   */
  public static SetPwdViewModel_AssistedFactory newInstance(
      Provider<LoginRepository> repositoryProvider) {
    return new SetPwdViewModel_AssistedFactory(repositoryProvider);
  }
}
