/*
 * Hilt factory for CourseDatailsViewModel. The constructor receives providers for the two live
 * providers. Each create call asks both providers for an instance and passes them to a new view
 * model.
 */
package com.telveria.ykt.ui.learningcenter.coursedetails;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.telveria.ykt.agoralive.provider.AgoraLiveProvider;
import com.telveria.ykt.bjy.provider.BjyLiveProvider;

import javax.inject.Inject;
import javax.inject.Provider;

public final class CourseDatailsViewModel_AssistedFactory implements ViewModelAssistedFactory<CourseDatailsViewModel> {
  private final Provider<AgoraLiveProvider> agoraRepositoryProvider;

  private final Provider<BjyLiveProvider> bjyRepositoryProvider;

  @Override
  public CourseDatailsViewModel create(SavedStateHandle arg0) {
    // The SavedStateHandle argument is not used.
    return new CourseDatailsViewModel(agoraRepositoryProvider.get(), bjyRepositoryProvider.get());
  }

  @Inject
  CourseDatailsViewModel_AssistedFactory(Provider<AgoraLiveProvider> agoraRepositoryProvider,
      Provider<BjyLiveProvider> bjyRepositoryProvider) {
    this.agoraRepositoryProvider = agoraRepositoryProvider;
    this.bjyRepositoryProvider = bjyRepositoryProvider;
  }
}
