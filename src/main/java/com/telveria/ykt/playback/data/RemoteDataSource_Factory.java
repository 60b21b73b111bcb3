/*
 * Supplies RemoteDataSource objects, which need no dependencies, and get() builds a new one on
 * every call.
 */
package com.telveria.ykt.playback.data;

import dagger.internal.Factory;

public final class RemoteDataSource_Factory implements Factory<RemoteDataSource> {
    @Override
    public RemoteDataSource get() {
        return newInstance();
    }

    public static RemoteDataSource_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static RemoteDataSource newInstance() {
        return new RemoteDataSource();
    }

    /**
     * Class initialization creates the one shared factory lazily and thread-safely on the first
     * create() call.
     */
    private static final class InstanceHolder {
        private static final RemoteDataSource_Factory INSTANCE = new RemoteDataSource_Factory();
    }
}
