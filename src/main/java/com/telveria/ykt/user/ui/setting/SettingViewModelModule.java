/*
 * Registers SettingViewModel_AssistedFactory in a string-keyed map of ViewModel factories, under
 * the view model's fully qualified class name.
 */
package com.telveria.ykt.user.ui.setting;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
public interface SettingViewModelModule {
  @Binds
  @IntoMap
  @StringKey("com.telveria.ykt.user.ui.setting.SettingViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bindFactory(SettingViewModel_AssistedFactory factory);
}
