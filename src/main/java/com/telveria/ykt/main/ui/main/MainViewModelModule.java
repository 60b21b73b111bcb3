/*
 * Adds MainViewModel_AssistedFactory to Hilt's map of ViewModel factories. The map key is
 * MainViewModel's fully qualified class name.
 */
package com.telveria.ykt.main.ui.main;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
public interface MainViewModelModule {
    @Binds
    @IntoMap
    @StringKey("com.telveria.ykt.main.ui.main.MainViewModel")
    ViewModelAssistedFactory<? extends ViewModel> bindViewModelFactory(MainViewModel_AssistedFactory factory);
}
