/*
 * Builds MineViewModel on request. The constructor receives four providers and stores them without
 * calling them. Each create call then resolves all four dependencies and passes them to a new
 * MineViewModel.
 */
package com.telveria.ykt.user.ui.mine;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.telveria.ykt.common.provider2.AssistTeacherDao;
import com.telveria.ykt.common.provider2.DictionaryDao;
import com.telveria.ykt.common.provider2.TeacherDao;
import com.telveria.ykt.user.data.UserRepositoryImpl;

import javax.inject.Inject;
import javax.inject.Provider;

public final class MineViewModel_AssistedFactory implements ViewModelAssistedFactory {
    /**
     * The providers are kept rather than their values, so dependencies are resolved at creation
     * time and not when the factory itself is built.
     */
    private final Provider<UserRepositoryImpl> userRepositoryProvider;
    private final Provider<DictionaryDao> dictionaryDaoProvider;
    private final Provider<TeacherDao> teacherDaoProvider;
    private final Provider<AssistTeacherDao> assistTeacherDaoProvider;

    @Override
    public ViewModel create(SavedStateHandle savedStateHandle) {
        // Delegates to createViewModel and returns it typed as ViewModel, as the interface
        // requires.
        return createViewModel(savedStateHandle);
    }

    @Inject
    MineViewModel_AssistedFactory(Provider<UserRepositoryImpl> userRepositoryProvider, Provider<DictionaryDao> dictionaryDaoProvider, Provider<TeacherDao> teacherDaoProvider, Provider<AssistTeacherDao> assistTeacherDaoProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.dictionaryDaoProvider = dictionaryDaoProvider;
        this.teacherDaoProvider = teacherDaoProvider;
        this.assistTeacherDaoProvider = assistTeacherDaoProvider;
    }

    public MineViewModel createViewModel(SavedStateHandle savedStateHandle) {
        // Each call runs get on all four providers, in constructor order, and returns a new
        // MineViewModel; none is cached here.
        return new MineViewModel(this.userRepositoryProvider.get(), this.dictionaryDaoProvider.get(), this.teacherDaoProvider.get(), this.assistTeacherDaoProvider.get());
    }
}
