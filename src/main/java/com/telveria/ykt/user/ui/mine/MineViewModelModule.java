/*
 * Registers MineViewModel's assisted factory with Hilt's ViewModel factory map.
 */
package com.telveria.ykt.user.ui.mine;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Module;

@Module
public interface MineViewModelModule {
    /**
     * The map key must equal MineViewModel's fully qualified class name exactly, or a lookup by
     * class will not find this factory.
     */
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.StringKey("com.telveria.ykt.user.ui.mine.MineViewModel")
    ViewModelAssistedFactory<? extends ViewModel> bindMineViewModelFactory(MineViewModel_AssistedFactory factory);
}
