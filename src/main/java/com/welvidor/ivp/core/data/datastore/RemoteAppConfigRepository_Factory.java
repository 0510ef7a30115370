/*
 * Builds RemoteAppConfigRepository for Dagger from the RemoteAppConfig DataStore and an I/O
 * CoroutineDispatcher. create stores the two typed providers, and each get call reads both and
 * passes them to newInstance. The annotations record a Singleton scope and the dispatcher
 * qualifier. The factory itself keeps no repository between calls.
 */
package com.welvidor.ivp.core.data.datastore;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

import androidx.datastore.core.DataStore;

import com.welvidor.natives.emotion.RemoteAppConfig;

import dagger.internal.Factory;
import dagger.internal.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.welvidor.ivp.core.di.Dispatcher")
@DaggerGenerated
public final class RemoteAppConfigRepository_Factory implements Factory<RemoteAppConfigRepository> {

    private final Provider<DataStore<RemoteAppConfig>> dataStoreProvider;

    private final Provider<CoroutineDispatcher> ioDispatcherProvider;

    private RemoteAppConfigRepository_Factory(
            Provider<DataStore<RemoteAppConfig>> dataStoreProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
        this.dataStoreProvider = dataStoreProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
    }

    public static RemoteAppConfigRepository_Factory create(
            Provider<DataStore<RemoteAppConfig>> dataStoreProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
        return new RemoteAppConfigRepository_Factory(dataStoreProvider, ioDispatcherProvider);
    }

    /**
     * Builds the repository straight from a data store and a dispatcher, in that order, without
     * going through the providers.
     */
    public static RemoteAppConfigRepository newInstance(
            DataStore<RemoteAppConfig> dataStore, CoroutineDispatcher ioDispatcher) {
        return new RemoteAppConfigRepository(dataStore, ioDispatcher);
    }

    @Override
    public RemoteAppConfigRepository get() {
        // Both providers are read on every call, so each get returns a separate repository.
        return newInstance(
                dataStoreProvider.get(),
                ioDispatcherProvider.get());
    }
}
