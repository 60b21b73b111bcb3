/*
 * Builds MessageRepositoryImpl objects for Dagger. get() makes a bare repository through
 * newInstance(), then sets its remote and local data-source fields with the static setters of
 * MessageHolder_MembersInjector. Each call takes one fresh value from each stored provider.
 */
package com.telveria.ykt.message.data;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class MessageHolder_Factory implements Factory<MessageRepositoryImpl> {
  private final Provider<RemoteMessageDataSource> modelProvider;

  private final Provider<LocalMessageDataSource> repositoryProvider;

  public MessageHolder_Factory(Provider<RemoteMessageDataSource> modelProvider,
      Provider<LocalMessageDataSource> repositoryProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MessageRepositoryImpl get() {
    // newInstance() leaves both data-source fields unset, so the two setter calls below must run
    // before the repository is returned.
    MessageRepositoryImpl instance = newInstance();
    MessageHolder_MembersInjector.setModel(instance, modelProvider.get());
    MessageHolder_MembersInjector.setRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static MessageHolder_Factory create(Provider<RemoteMessageDataSource> modelProvider,
      Provider<LocalMessageDataSource> repositoryProvider) {
    return new MessageHolder_Factory(modelProvider, repositoryProvider);
  }

  public static MessageRepositoryImpl newInstance() {
    return new MessageRepositoryImpl();
  }
}
