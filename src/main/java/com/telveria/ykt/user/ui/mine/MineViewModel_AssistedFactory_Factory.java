/*
 * Supplies MineViewModel_AssistedFactory instances to Dagger. get goes through
 * createAssistedFactory to newInstance. Each step passes the four stored providers along
 * unchanged, so building a factory resolves no dependency. The static create and newInstance give
 * the same results without an existing instance.
 */
package com.telveria.ykt.user.ui.mine;

import com.telveria.ykt.common.provider2.AssistTeacherDao;
import com.telveria.ykt.common.provider2.DictionaryDao;
import com.telveria.ykt.common.provider2.TeacherDao;
import com.telveria.ykt.user.data.UserRepositoryImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MineViewModel_AssistedFactory_Factory implements Factory<MineViewModel_AssistedFactory> {
    /**
     * These four providers are handed on as they are; this class never calls get on them.
     */
    private final Provider<UserRepositoryImpl> userRepositoryProvider;
    private final Provider<DictionaryDao> dictionaryDaoProvider;
    private final Provider<TeacherDao> teacherDaoProvider;
    private final Provider<AssistTeacherDao> assistTeacherDaoProvider;

    @Override
    public MineViewModel_AssistedFactory get() {
        // Returns a new factory on every call; none is cached here.
        return createAssistedFactory();
    }

    public MineViewModel_AssistedFactory_Factory(Provider<UserRepositoryImpl> userRepositoryProvider, Provider<DictionaryDao> dictionaryDaoProvider, Provider<TeacherDao> teacherDaoProvider, Provider<AssistTeacherDao> assistTeacherDaoProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.dictionaryDaoProvider = dictionaryDaoProvider;
        this.teacherDaoProvider = teacherDaoProvider;
        this.assistTeacherDaoProvider = assistTeacherDaoProvider;
    }

    public MineViewModel_AssistedFactory createAssistedFactory() {
        // Passes the providers themselves, not their values, so their dependencies resolve only
        // later, inside MineViewModel_AssistedFactory.createViewModel.
        return newInstance(this.userRepositoryProvider, this.dictionaryDaoProvider, this.teacherDaoProvider, this.assistTeacherDaoProvider);
    }

    /**
     * Equivalent to the constructor; it only stores the providers.
     */
    public static MineViewModel_AssistedFactory_Factory create(Provider<UserRepositoryImpl> userRepositoryProvider, Provider<DictionaryDao> dictionaryDaoProvider, Provider<TeacherDao> teacherDaoProvider, Provider<AssistTeacherDao> assistTeacherDaoProvider) {
        return new MineViewModel_AssistedFactory_Factory(userRepositoryProvider, dictionaryDaoProvider, teacherDaoProvider, assistTeacherDaoProvider);
    }

    /**
     * The target constructor is package-private, so this public static method gives code outside
     * the package a way to build the factory.
     */
    public static MineViewModel_AssistedFactory newInstance(Provider<UserRepositoryImpl> userRepositoryProvider, Provider<DictionaryDao> dictionaryDaoProvider, Provider<TeacherDao> teacherDaoProvider, Provider<AssistTeacherDao> assistTeacherDaoProvider) {
        return new MineViewModel_AssistedFactory(userRepositoryProvider, dictionaryDaoProvider, teacherDaoProvider, assistTeacherDaoProvider);
    }
}
