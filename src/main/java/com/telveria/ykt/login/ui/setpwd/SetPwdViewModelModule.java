/*
 * Binds SetPwdViewModel_AssistedFactory into Dagger's string-keyed map of ViewModel assisted
 * factories. The key is the SetPwdViewModel class name.
 */
package com.telveria.ykt.login.ui.setpwd;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
public interface SetPwdViewModelModule {
  @Binds
  @IntoMap
  @StringKey("com.telveria.ykt.login.ui.setpwd.SetPwdViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bindFactory(SetPwdViewModel_AssistedFactory factory);
}
