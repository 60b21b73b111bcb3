/*
 * Builds LiveViewModel instances when the lifecycle library asks this ViewModelAssistedFactory for
 * one. create forwards to createViewModel, which resolves both providers at that moment and passes
 * their values to the LiveViewModel constructor.
 */
package com.telveria.ykt.study.ui;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.telveria.ykt.common.provider.DownloadTaskCallback;
import com.telveria.ykt.common.provider.StudyReportCallback;

import javax.inject.Inject;
import javax.inject.Provider;

public final class LiveViewModel_AssistedFactory implements ViewModelAssistedFactory {
  private final Provider<StudyReportCallback> liveRepositoryProvider;

  private final Provider<DownloadTaskCallback> studyRepositoryProvider;

  @Override
  public ViewModel create(androidx.lifecycle.SavedStateHandle savedStateHandle) {
    return createViewModel(savedStateHandle);
  }

  @Inject
  LiveViewModel_AssistedFactory(Provider<StudyReportCallback> liveRepositoryProvider,
      Provider<DownloadTaskCallback> studyRepositoryProvider) {
    this.liveRepositoryProvider = liveRepositoryProvider;
    this.studyRepositoryProvider = studyRepositoryProvider;
  }

  /**
   * The SavedStateHandle is accepted but not passed on. Each call asks both providers afresh, so
   * whether two ViewModels share a callback depends on how the providers are scoped.
   */
  public LiveViewModel createViewModel(SavedStateHandle savedStateHandle) {
    return new LiveViewModel(liveRepositoryProvider.get(), studyRepositoryProvider.get());
  }
}
