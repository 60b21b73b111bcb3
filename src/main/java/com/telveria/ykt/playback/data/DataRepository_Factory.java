/*
 * Builds DataRepository objects for Dagger's Factory interface using field injection: get() first
 * calls the no-argument constructor, then fills the remote and local data source fields through
 * DataRepository_MembersInjector's static setters, reading each Provider once per call.
 */
package com.telveria.ykt.playback.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataRepository_Factory implements Factory<DataRepository> {
    private final Provider<RemoteDataSource> remoteDataSourceProvider;

    private final Provider<LocalDataSource> localDataSourceProvider;

    public DataRepository_Factory(Provider<RemoteDataSource> remoteDataSourceProvider, Provider<LocalDataSource> localDataSourceProvider) {
        this.remoteDataSourceProvider = remoteDataSourceProvider;
        this.localDataSourceProvider = localDataSourceProvider;
    }

    @Override
    public DataRepository get() {
        // Construction must come first because the two fields are only assigned afterwards, so
        // DataRepository's constructor cannot rely on them.
        DataRepository instance = newInstance();
        DataRepository_MembersInjector.injectRemoteDataSource(instance, remoteDataSourceProvider.get());
        DataRepository_MembersInjector.injectLocalDataSource(instance, localDataSourceProvider.get());
        return instance;
    }

    public static DataRepository_Factory create(Provider<RemoteDataSource> remoteDataSourceProvider, Provider<LocalDataSource> localDataSourceProvider) {
        return new DataRepository_Factory(remoteDataSourceProvider, localDataSourceProvider);
    }

    public static DataRepository newInstance() {
        return new DataRepository();
    }
}
