package com.telveria.ykt.study.ui;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Binds the ViewModels of this package to their assisted factories.
 */
@Module
public abstract interface ViewModelAssistedFactoryModule {

  /** Maps {@code LiveViewModel} to its assisted factory. */
  @Binds
  @IntoMap
  @StringKey("com.telveria.ykt.study.ui.LiveViewModel")
  public abstract ViewModelAssistedFactory<? extends ViewModel> bindFactory(
      LiveViewModel_AssistedFactory viewModelFactory);
}
