/*
 * Registers LoginViewModel_AssistedFactory in Dagger's string-keyed map of ViewModel assisted
 * factories. The key is the LoginViewModel class name, so a lookup by that name reaches this
 * factory.
 */
package com.telveria.ykt.login.ui.login;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
public interface LoginViewModelModule {
  @Binds
  @IntoMap
  @StringKey("com.telveria.ykt.login.ui.login.LoginViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bindFactory(LoginViewModel_AssistedFactory factory);
}
