/*
 * Dagger factory that hands out MessageViewModel_AssistedFactory instances built around a
 * repository provider. get and createAssistedFactory build a new factory on each call. create and
 * newInstance are the static entry points for the wiring code.
 */
package com.telveria.ykt.message.ui;

import com.telveria.ykt.message.data.MessageRepositoryImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageViewModelAssistedFactoryProvider implements Factory {
    private final Provider<MessageRepositoryImpl> provider;

    /**
     * Each call returns a new assisted factory that shares the same repository provider.
     */
    @Override
    public Object get() {
        return createAssistedFactory();
    }

    public MessageViewModelAssistedFactoryProvider(Provider<MessageRepositoryImpl> provider) {this.provider = provider;}

    public MessageViewModel_AssistedFactory createAssistedFactory() {
        return newInstance(provider);
    }

    public static MessageViewModelAssistedFactoryProvider create(Provider<MessageRepositoryImpl> provider) {
        return new MessageViewModelAssistedFactoryProvider(provider);
    }

    public static MessageViewModel_AssistedFactory newInstance(Provider<MessageRepositoryImpl> provider) {
        return new MessageViewModel_AssistedFactory(provider);
    }
}
