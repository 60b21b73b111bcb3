/*
 * Hands Dagger new LiveViewModel_AssistedFactory instances. Both get and createFactory go through
 * the static newInstance. newInstance wraps the two stored providers without calling them, so the
 * callbacks are only resolved later, when a ViewModel is built. The static create builds this
 * class from those providers.
 */
package com.telveria.ykt.study.ui;

import com.telveria.ykt.common.provider.DownloadTaskCallback;
import com.telveria.ykt.common.provider.StudyReportCallback;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveViewModelAssistedFactoryFactory implements Factory<LiveViewModel_AssistedFactory> {
  /**
   * Holds a StudyReportCallback provider despite its name. It goes to the first parameter of the
   * assisted factory.
   */
  private final Provider<StudyReportCallback> liveRepositoryProvider;

  private final Provider<DownloadTaskCallback> studyRepositoryProvider;

  @Override
  public LiveViewModel_AssistedFactory get() {
    return createFactory();
  }

  public LiveViewModelAssistedFactoryFactory(Provider<StudyReportCallback> liveRepositoryProvider,
      Provider<DownloadTaskCallback> studyRepositoryProvider) {
    this.liveRepositoryProvider = liveRepositoryProvider;
    this.studyRepositoryProvider = studyRepositoryProvider;
  }

  public LiveViewModel_AssistedFactory createFactory() {
    return newInstance(liveRepositoryProvider, studyRepositoryProvider);
  }

  public static LiveViewModelAssistedFactoryFactory create(
      Provider<StudyReportCallback> liveRepositoryProvider,
      Provider<DownloadTaskCallback> studyRepositoryProvider) {
    return new LiveViewModelAssistedFactoryFactory(liveRepositoryProvider, studyRepositoryProvider);
  }

  /**
   * This can be called without an instance of this class. It passes the providers on in the same
   * order as the constructor, with no resolution.
   */
  public static LiveViewModel_AssistedFactory newInstance(
      Provider<StudyReportCallback> liveRepositoryProvider,
      Provider<DownloadTaskCallback> studyRepositoryProvider) {
    return new LiveViewModel_AssistedFactory(liveRepositoryProvider, studyRepositoryProvider);
  }
}
