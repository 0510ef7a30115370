/*
 * Supplies the DataStore for RemoteAppConfig to Dagger. get asks its three providers for a
 * Context, an I/O CoroutineDispatcher and a serializer, then passes them via the static provides
 * method to DataStoreModule.INSTANCE. The metadata records a Singleton scope plus the
 * application-context and dispatcher qualifiers for the injected bindings. No result is held here,
 * so repeated get calls each go back to the module.
 */
package com.welvidor.ivp.core.data.datastore;

import android.content.Context;

import com.welvidor.natives.emotion.RemoteAppConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

import androidx.datastore.core.DataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext", "com.welvidor.ivp.core.di.Dispatcher"})
@DaggerGenerated
public final class DataStoreModule_ProvidesRemoteAppConfigDataStoreFactory implements Factory<DataStore<RemoteAppConfig>> {

    // Held unread until get runs, so each binding is looked up only when a store is requested.
    private final Provider<Context> contextProvider;
    private final Provider<CoroutineDispatcher> ioDispatcherProvider;
    private final Provider<RemoteAppConfigSerializer> serializerProvider;

    // Private, so callers use create and must pass the providers as context, dispatcher,
    // serializer.
    private DataStoreModule_ProvidesRemoteAppConfigDataStoreFactory(
            Provider<Context> contextProvider, Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<RemoteAppConfigSerializer> serializerProvider) {
        this.contextProvider = contextProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
        this.serializerProvider = serializerProvider;
    }

    public static DataStoreModule_ProvidesRemoteAppConfigDataStoreFactory create(
            Provider<Context> contextProvider, Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<RemoteAppConfigSerializer> serializerProvider) {
        return new DataStoreModule_ProvidesRemoteAppConfigDataStoreFactory(
                contextProvider, ioDispatcherProvider, serializerProvider);
    }

    // Builds the store through the module's shared INSTANCE, then rejects a null result
    // before returning it.
    public static DataStore<RemoteAppConfig> providesRemoteAppConfigDataStore(
            Context context, CoroutineDispatcher ioDispatcher, RemoteAppConfigSerializer serializer) {
        DataStore<RemoteAppConfig> dataStore = DataStoreModule.INSTANCE.providesRemoteAppConfigDataStore(context, ioDispatcher, serializer);
        // Throws NullPointerException when the module yields null, keeping the non-null contract
        // of the provided type.
        Preconditions.checkNotNullFromProvides(dataStore);
        return dataStore;
    }

    @Override
    public DataStore<RemoteAppConfig> get() {
        // All three providers are queried anew on each call, in argument order.
        return providesRemoteAppConfigDataStore(
                this.contextProvider.get(),
                this.ioDispatcherProvider.get(),
                this.serializerProvider.get());
    }
}
