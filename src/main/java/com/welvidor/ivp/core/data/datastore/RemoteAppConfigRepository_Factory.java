package com.welvidor.ivp.core.data.datastore;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.coroutine.flow.u_2;

import q4.f_2;

import rs.b_2;

/**
 * Builds a RemoteAppConfigRepository from a data store and a dispatcher. Only the dispatcher is
 * qualified, and the binding is marked singleton.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.welvidor.ivp.core.di.Dispatcher")
@DaggerGenerated
public final class RemoteAppConfigRepository_Factory implements b_2 {

    private final b_2 dataStoreProvider;

    private final b_2 ioDispatcherProvider;

    private RemoteAppConfigRepository_Factory(
            b_2 dataStoreProvider, b_2 ioDispatcherProvider) {
        this.dataStoreProvider = dataStoreProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
    }

    public static RemoteAppConfigRepository_Factory create(
            b_2 dataStoreProvider, b_2 ioDispatcherProvider) {
        return new RemoteAppConfigRepository_Factory(dataStoreProvider, ioDispatcherProvider);
    }

    /**
     * The argument order must match the repository constructor: data store first, then dispatcher.
     */
    public static RemoteAppConfigRepository newInstance(
            f_2 dataStore, u_2 ioDispatcher) {
        return new RemoteAppConfigRepository(dataStore, ioDispatcher);
    }

    @Override
    public RemoteAppConfigRepository get() {
        // Each call reads both providers again and makes a new repository. This class caches
        // nothing.
        return newInstance(
                (f_2) dataStoreProvider.get(),
                (u_2) ioDispatcherProvider.get());
    }
}
