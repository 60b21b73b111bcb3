/*
 * Registers AssistTeacherViewModel_AssistedFactory in a Dagger multibound map keyed by the
 * ViewModel's fully qualified class name, so a map lookup by that string yields the factory.
 */
package com.telveria.ykt.user.ui.assist;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
public interface AssistTeacherViewModelModule {
  @IntoMap
  @Binds
  @StringKey("com.telveria.ykt.user.ui.assist.AssistTeacherViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bindAssistedFactory(
      AssistTeacherViewModel_AssistedFactory factory);
}
