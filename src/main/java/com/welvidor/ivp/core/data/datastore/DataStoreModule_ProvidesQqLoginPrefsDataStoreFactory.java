/*
 * Dagger-generated Factory that builds the DataStore<QqLoginPrefs>. Each time get is called, it
 * pulls a Context, a CoroutineDispatcher and a QqLoginPreferencesSerializer from their providers
 * and passes them to DataStoreModule.INSTANCE.providesQqLoginPrefsDataStore. The annotations
 * record the Singleton scope and the qualifiers on the inputs for Dagger's use. This class caches
 * nothing, so every get call runs the module method again.
 */
package com.welvidor.ivp.core.data.datastore;

import android.content.Context;

import com.welvidor.natives.ivp.QqLoginPrefs;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import androidx.datastore.core.DataStore;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext", "com.welvidor.ivp.core.di.Dispatcher"})
@DaggerGenerated
public final class DataStoreModule_ProvidesQqLoginPrefsDataStoreFactory implements Factory<DataStore<QqLoginPrefs>> {
    private final Provider<Context> contextProvider;
    private final Provider<CoroutineDispatcher> ioDispatcherProvider;
    private final Provider<QqLoginPreferencesSerializer> serializerProvider;

    // Private, so instances come only from create.
    private DataStoreModule_ProvidesQqLoginPrefsDataStoreFactory(Provider<Context> contextProvider, Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<QqLoginPreferencesSerializer> serializerProvider) {
        this.contextProvider = contextProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
        this.serializerProvider = serializerProvider;
    }

    public static DataStoreModule_ProvidesQqLoginPrefsDataStoreFactory create(Provider<Context> contextProvider, Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<QqLoginPreferencesSerializer> serializerProvider) {
        return new DataStoreModule_ProvidesQqLoginPrefsDataStoreFactory(contextProvider, ioDispatcherProvider, serializerProvider);
    }

    // Usable without a factory instance. The result must be non-null, or checkNotNullFromProvides
    // throws NullPointerException instead of returning it.
    public static DataStore<QqLoginPrefs> providesQqLoginPrefsDataStore(Context context, CoroutineDispatcher ioDispatcher, QqLoginPreferencesSerializer serializer) {
        return Preconditions.checkNotNullFromProvides(DataStoreModule.INSTANCE.providesQqLoginPrefsDataStore(context, ioDispatcher, serializer));
    }

    @Override
    public DataStore<QqLoginPrefs> get() {
        // The providers are read in the order context, dispatcher, serializer on every call.
        return providesQqLoginPrefsDataStore(this.contextProvider.get(), this.ioDispatcherProvider.get(), this.serializerProvider.get());
    }
}
