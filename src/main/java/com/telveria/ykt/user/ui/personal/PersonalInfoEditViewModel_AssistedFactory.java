/*
 * Builds PersonalInfoEditViewModel on request, resolving its single repository dependency from a
 * stored provider only when a ViewModel is created.
 */
package com.telveria.ykt.user.ui.personal;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.telveria.ykt.user.data.UserRepositoryImpl;

import javax.inject.Inject;
import javax.inject.Provider;

public final class PersonalInfoEditViewModel_AssistedFactory implements ViewModelAssistedFactory {
    private final Provider<UserRepositoryImpl> userRepositoryProvider;

    @Override
    public ViewModel create(SavedStateHandle savedStateHandle) {
        // Delegates to createViewModel and returns the result typed as ViewModel.
        return createViewModel(savedStateHandle);
    }

    @Inject
    PersonalInfoEditViewModel_AssistedFactory(Provider<UserRepositoryImpl> userRepositoryProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
    }

    public PersonalInfoEditViewModel createViewModel(SavedStateHandle savedStateHandle) {
        // Each call reads the provider once and returns a new ViewModel; nothing is cached here.
        return new PersonalInfoEditViewModel(this.userRepositoryProvider.get());
    }
}
