/*
 * Dagger module that places MessageViewModel_AssistedFactory into a string-keyed map of view-model
 * factories, using MessageViewModel's fully qualified class name as the key.
 */
package com.telveria.ykt.message.ui;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
public interface MessageViewModelModule {
	@Binds
	@IntoMap
	@StringKey("com.telveria.ykt.message.ui.MessageViewModel")
	ViewModelAssistedFactory<? extends ViewModel> bindAssistedFactory(MessageViewModel_AssistedFactory factory);
}
