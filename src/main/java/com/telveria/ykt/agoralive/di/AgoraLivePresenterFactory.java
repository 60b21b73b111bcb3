package com.telveria.ykt.agoralive.di;

import com.telveria.ykt.agoralive.repository.AgoraLiveRepositoryImpl;
import com.telveria.ykt.common.provider2.TeacherDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new AgoraLivePresenter with a fresh room and teacher DAO on every get. Nothing here
 * keeps the result.
 */
public final class AgoraLivePresenterFactory implements Factory<AgoraLivePresenter> {
  private final Provider<AgoraLiveRepositoryImpl> roomProvider;

  private final Provider<TeacherDao> settingsProvider;

  /**
   * Only stores the providers. Neither is queried until get.
   */
  public AgoraLivePresenterFactory(Provider<AgoraLiveRepositoryImpl> roomProvider,
      Provider<TeacherDao> settingsProvider) {
    this.roomProvider = roomProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public AgoraLivePresenter get() {
    // The room goes in through the constructor, and iTeacherProvide is set only after it returns.
    // The constructor therefore cannot rely on this injection.
    AgoraLivePresenter instance = createPresenter(roomProvider.get());
    AgoraLivePresenterMembersInjector.injectTeacherProvider(instance, settingsProvider.get());
    return instance;
  }

  /**
   * Same as the constructor: the providers are stored and nothing is fetched yet.
   */
  public static AgoraLivePresenterFactory create(Provider<AgoraLiveRepositoryImpl> roomProvider,
      Provider<TeacherDao> settingsProvider) {
    return new AgoraLivePresenterFactory(roomProvider, settingsProvider);
  }

  /**
   * Only the room is set here. iTeacherProvide needs injectTeacherProvider or the members injector.
   */
  public static AgoraLivePresenter createPresenter(AgoraLiveRepositoryImpl room) {

    return new AgoraLivePresenter(room);
  }
}
