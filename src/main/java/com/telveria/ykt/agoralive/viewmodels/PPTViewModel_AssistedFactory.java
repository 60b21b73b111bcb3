/*
 * Builds a PPTViewModel from the repository provider each time the ViewModel machinery asks for
 * one.
 */
package com.telveria.ykt.agoralive.viewmodels;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.telveria.ykt.agoralive.repository.AgoraLiveRepositoryImpl;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates PPTViewModel instances for the ViewModel factory map.
 */
public final class PPTViewModel_AssistedFactory implements ViewModelAssistedFactory<PPTViewModel> {
  private final Provider<AgoraLiveRepositoryImpl> dataRepositoryProvider;

  @Inject
  PPTViewModel_AssistedFactory(Provider<AgoraLiveRepositoryImpl> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public PPTViewModel create(SavedStateHandle arg0) {
    // The SavedStateHandle is ignored; the repository is taken from the provider only now, once
    // per view model.
    return new PPTViewModel(dataRepositoryProvider.get());
  }
}
