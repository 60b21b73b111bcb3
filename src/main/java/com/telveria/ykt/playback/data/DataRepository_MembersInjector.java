/*
 * Fills an already constructed DataRepository with its two data sources. injectMembers pulls one
 * value from each stored Provider and passes it to the static setters, which
 * DataRepository_Factory also calls directly with values it obtained itself.
 */
package com.telveria.ykt.playback.data;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DataRepository_MembersInjector implements MembersInjector<DataRepository> {
    private final Provider<RemoteDataSource> remoteDataSourceProvider;

    private final Provider<LocalDataSource> localDataSourceProvider;

    public DataRepository_MembersInjector(Provider<RemoteDataSource> remoteDataSourceProvider, Provider<LocalDataSource> localDataSourceProvider) {
        this.remoteDataSourceProvider = remoteDataSourceProvider;
        this.localDataSourceProvider = localDataSourceProvider;
    }

    public static MembersInjector<DataRepository> create(Provider<RemoteDataSource> remoteDataSourceProvider, Provider<LocalDataSource> localDataSourceProvider) {
        return new DataRepository_MembersInjector(remoteDataSourceProvider, localDataSourceProvider);
    }

    @Override
    public void injectMembers(DataRepository instance) {
        // The remote source is assigned before the local one, and each Provider.get() happens at
        // injection time rather than when the injector is created.
        injectRemoteDataSource(instance, remoteDataSourceProvider.get());
        injectLocalDataSource(instance, localDataSourceProvider.get());
    }

    public static void injectRemoteDataSource(DataRepository instance, RemoteDataSource remoteDataSource) {
        // Direct assignment from this package means the field must not be private in
        // DataRepository.
        instance.remoteDataSource = remoteDataSource;
    }

    public static void injectLocalDataSource(DataRepository instance, LocalDataSource localDataSource) {
        instance.localDataSource = localDataSource;
    }
}
