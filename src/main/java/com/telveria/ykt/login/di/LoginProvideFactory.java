/*
 * Supplies LoginProvide objects to Dagger: get and the static provideLoginProvide each build a new
 * instance per call, while create returns one shared factory.
 */
package com.telveria.ykt.login.di;

public final class LoginProvideFactory implements dagger.internal.Factory<LoginProvide> {
  @Override
  public LoginProvide get() {
    return provideLoginProvide();
  }

  public static LoginProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoginProvide provideLoginProvide() {
    return new LoginProvide();
  }

  /**
   * The holder class defers building the shared factory until create first touches it.
   */
  private static final class InstanceHolder {
    private static final LoginProvideFactory INSTANCE = new LoginProvideFactory();
  }
}
