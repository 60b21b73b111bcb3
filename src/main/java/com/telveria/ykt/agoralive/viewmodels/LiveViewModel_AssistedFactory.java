/*
 * Builds a LiveViewModel from the repository provider each time the ViewModel machinery asks for
 * one.
 */
package com.telveria.ykt.agoralive.viewmodels;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.telveria.ykt.agoralive.repository.AgoraLiveRepositoryImpl;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates LiveViewModel instances for the ViewModel factory map.
 */
public final class LiveViewModel_AssistedFactory implements ViewModelAssistedFactory<LiveViewModel> {
  private final Provider<AgoraLiveRepositoryImpl> dataRepositoryProvider;

  @Inject
  LiveViewModel_AssistedFactory(Provider<AgoraLiveRepositoryImpl> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public LiveViewModel create(SavedStateHandle arg0) {
    // The SavedStateHandle is not used; each view model gets whatever repository the provider
    // returns at this moment.
    return new LiveViewModel(dataRepositoryProvider.get());
  }
}
