package com.telveria.ykt.agoralive.di;

import com.telveria.ykt.agoralive.repository.AgoraLiveRepositoryImpl;
import com.telveria.ykt.common.provider2.TeacherDao;

import dagger.a.g;

import javax.inject.Provider;

public final class LivePresenterFactory implements g<AgoraLivePresenter> {
  private final Provider<AgoraLiveRepositoryImpl> roomProvider;

  private final Provider<TeacherDao> settingsProvider;

  public LivePresenterFactory(Provider<AgoraLiveRepositoryImpl> roomProvider,
      Provider<TeacherDao> settingsProvider) {
    this.roomProvider = roomProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public AgoraLivePresenter get() {
    // The room goes in through the constructor, and teacherProvider is set only after it returns.
    // The constructor therefore cannot rely on this injection.
    AgoraLivePresenter instance = newPresenter(roomProvider.get());
    LivePresenterMembersInjector.injectSettings(instance, settingsProvider.get());
    return instance;
  }

  public static LivePresenterFactory create(Provider<AgoraLiveRepositoryImpl> roomProvider,
      Provider<TeacherDao> settingsProvider) {
    return new LivePresenterFactory(roomProvider, settingsProvider);
  }

  /**
   * Only the room is set here. teacherProvider needs injectSettings or the members injector.
   */
  public static AgoraLivePresenter newPresenter(AgoraLiveRepositoryImpl room) {

    return new AgoraLivePresenter(room);
  }
}
