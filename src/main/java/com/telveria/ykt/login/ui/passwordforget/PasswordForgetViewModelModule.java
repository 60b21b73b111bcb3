/*
 * Adds PasswordForgetViewModel_AssistedFactory to Dagger's map of ViewModel assisted factories
 * under the full PasswordForgetViewModel class name. Lookups by that exact string reach this
 * factory.
 */
package com.telveria.ykt.login.ui.passwordforget;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
public interface PasswordForgetViewModelModule {
  @Binds
  @IntoMap
  @StringKey("com.telveria.ykt.login.ui.passwordforget.PasswordForgetViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bindFactory(
      PasswordForgetViewModel_AssistedFactory factory);
}
