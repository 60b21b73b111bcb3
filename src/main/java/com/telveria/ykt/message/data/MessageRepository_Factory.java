/*
 * Supplies LocalMessageDataSource for Dagger: get() and provide() both return a brand-new instance
 * on each call, and nothing is cached.
 */
package com.telveria.ykt.message.data;

import dagger.internal.Factory;

public final class MessageRepository_Factory implements Factory<LocalMessageDataSource> {
  @Override
  public LocalMessageDataSource get() {
    return provide();
  }

  public LocalMessageDataSource provide() {
    return newInstance();
  }

  public static MessageRepository_Factory getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static LocalMessageDataSource newInstance() {
    return new LocalMessageDataSource();
  }

  /**
   * The holder class creates the single shared factory only when getInstance() first touches it.
   */
  private static final class SingletonHolder {
    private static final MessageRepository_Factory INSTANCE = new MessageRepository_Factory();
  }
}
