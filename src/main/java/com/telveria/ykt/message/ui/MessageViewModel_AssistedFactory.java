/*
 * Builds MessageViewModel instances for the string-keyed view-model factory map, taking the
 * repository from an injected provider.
 */
package com.telveria.ykt.message.ui;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.telveria.ykt.message.data.MessageRepositoryImpl;

import javax.inject.Inject;
import javax.inject.Provider;

public final class MessageViewModel_AssistedFactory implements ViewModelAssistedFactory {
	private final Provider<MessageRepositoryImpl> repositoryProvider;

	@Override
	public ViewModel create(SavedStateHandle handle) {
		return newMessageViewModel(handle);
	}

	@Inject
	MessageViewModel_AssistedFactory(Provider<MessageRepositoryImpl> repositoryProvider) {
		this.repositoryProvider = repositoryProvider;
	}

	/**
	 * Asks the provider for a repository on each call, so each view model gets whatever instance
	 * the provider's binding yields.
	 */
	public MessageViewModel newMessageViewModel(SavedStateHandle handle) {
		return new MessageViewModel(repositoryProvider.get());
	}
}
