/*
 * Adds PBViewModel_AssistedFactory to a map of view model factories. The map key is PBViewModel's
 * qualified name written as a plain string, which the compiler does not check against the class.
 */
package com.telveria.ykt.playback.ui.activity;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
public interface PBViewModelFactoryModule {

  @Binds
  @IntoMap
  @StringKey("com.telveria.ykt.playback.ui.activity.PBViewModel")
  ViewModelAssistedFactory<? extends ViewModel> providePBViewModelFactory(
      PBViewModel_AssistedFactory factory);
}
