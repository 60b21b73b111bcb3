/*
 * Creates PBViewModel instances for the view model factory map, taking a DataRepository from the
 * injected provider on each create call.
 */
package com.telveria.ykt.playback.ui.activity;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.telveria.ykt.playback.data.DataRepository;

import javax.inject.Inject;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PBViewModel_AssistedFactory implements ViewModelAssistedFactory<PBViewModel> {
  private final Provider<DataRepository> dataRepositoryProvider;

  @Inject
  PBViewModel_AssistedFactory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public PBViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle is not passed on; the view model receives only the repository.
    return new PBViewModel(dataRepositoryProvider.get());
  }
}
