/*
 * Fills the two data-source fields of a MessageRepositoryImpl that already exists. injectMembers
 * asks each provider for one value and passes it to the static setters, which assign the
 * package-visible fields directly. MessageHolder_Factory reuses the same setters after it
 * constructs an instance.
 */
package com.telveria.ykt.message.data;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MessageHolder_MembersInjector implements MembersInjector<MessageRepositoryImpl> {
  private final Provider<RemoteMessageDataSource> modelProvider;

  private final Provider<LocalMessageDataSource> repositoryProvider;

  public MessageHolder_MembersInjector(Provider<RemoteMessageDataSource> modelProvider,
      Provider<LocalMessageDataSource> repositoryProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<MessageRepositoryImpl> create(
      Provider<RemoteMessageDataSource> modelProvider,
      Provider<LocalMessageDataSource> repositoryProvider) {
    return new MessageHolder_MembersInjector(modelProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(MessageRepositoryImpl instance) {
    // The remote field is set first and the local one second, and each provider's get() runs
    // exactly once per injection.
    setModel(instance, modelProvider.get());
    setRepository(instance, repositoryProvider.get());
  }

  public static void setModel(MessageRepositoryImpl instance, RemoteMessageDataSource remote) {
    instance.remoteDataSource = remote;
  }

  public static void setRepository(MessageRepositoryImpl instance, LocalMessageDataSource local) {
    instance.localDataSource = local;
  }
}
