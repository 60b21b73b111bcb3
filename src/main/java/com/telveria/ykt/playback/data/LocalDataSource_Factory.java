/*
 * Supplies LocalDataSource objects by constructor injection: get() asks the stored Provider for a
 * PlaybackDao on every call and passes it to newInstance, which always builds a new
 * LocalDataSource around it.
 */
package com.telveria.ykt.playback.data;

import com.telveria.ykt.common.provider2.PlaybackDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalDataSource_Factory implements Factory<LocalDataSource> {
    private final Provider<PlaybackDao> playbackProvideProvider;

    public LocalDataSource_Factory(Provider<PlaybackDao> playbackProvideProvider) {
        this.playbackProvideProvider = playbackProvideProvider;
    }

    @Override
    public LocalDataSource get() {
        return newInstance(playbackProvideProvider.get());
    }

    public static LocalDataSource_Factory create(Provider<PlaybackDao> playbackProvideProvider) {
        return new LocalDataSource_Factory(playbackProvideProvider);
    }

    /**
     * Takes the DAO directly and skips the Provider.
     */
    public static LocalDataSource newInstance(PlaybackDao playbackProvide) {
        return new LocalDataSource(playbackProvide);
    }
}
