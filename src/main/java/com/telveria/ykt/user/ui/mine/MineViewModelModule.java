package com.telveria.ykt.user.ui.mine;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.h;

/**
 * Module that binds MineViewModel_AssistedFactory into a map keyed by the MineViewModel class
 * name.
 */
@h
public interface MineViewModelModule {
    @dagger.a_2
    @dagger.c.d
    @dagger.c.h(a = "com.telveria.ykt.user.ui.mine.MineViewModel")
    ViewModelAssistedFactory<? extends ViewModel> bindMineViewModelFactory(MineViewModel_AssistedFactory factory);
}
