package com.telveria.ykt.cashout.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Binds the assisted factory of {@link CashOutViewModel} into the view model factory map, keyed by
 * the view model's class name.
 */
@Module
public interface CashOutViewModelModule {
  /**
   * The map key must match the view model's fully qualified class name exactly, or the lookup will
   * not find this factory.
   */
  @Binds
  @IntoMap
  @StringKey("com.telveria.ykt.cashout.viewmodel.CashOutViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bindAssistedFactory(
      CashOutViewModel_AssistedFactory assistedFactory);
}
