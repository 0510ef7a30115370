/*
 * Supplies the DataStore for EmotionHistoryPrefs to Dagger. get pulls a Context, an I/O
 * CoroutineDispatcher and a serializer from three providers and hands them to the static provides
 * method, which delegates to DataStoreModule.INSTANCE. The annotations record a Singleton scope
 * and the application-context and dispatcher qualifiers that select the bindings feeding the first
 * two providers. Nothing is cached in this class: every get call asks the module again.
 */
package com.welvidor.ivp.core.data.datastore;

import android.content.Context;

import com.welvidor.natives.emotion.EmotionHistoryPrefs;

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
public final class DataStoreModule_ProvidesEmotionHistoryPrefsDataStoreFactory implements Factory<DataStore<EmotionHistoryPrefs>> {

    // The providers are read only inside get, never in the constructor, so their bindings are
    // resolved on each call rather than when this factory is created.
    private final Provider<Context> contextProvider;
    private final Provider<CoroutineDispatcher> ioDispatcherProvider;
    private final Provider<EmotionHistoryPreferencesSerializer> serializerProvider;

    // Private, so instances come only from create, which takes the providers in the order context,
    // dispatcher, serializer.
    private DataStoreModule_ProvidesEmotionHistoryPrefsDataStoreFactory(
            Provider<Context> contextProvider, Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<EmotionHistoryPreferencesSerializer> serializerProvider) {
        this.contextProvider = contextProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
        this.serializerProvider = serializerProvider;
    }

    public static DataStoreModule_ProvidesEmotionHistoryPrefsDataStoreFactory create(
            Provider<Context> contextProvider, Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<EmotionHistoryPreferencesSerializer> serializerProvider) {
        return new DataStoreModule_ProvidesEmotionHistoryPrefsDataStoreFactory(
                contextProvider, ioDispatcherProvider, serializerProvider);
    }

    // Builds the store through the module's shared INSTANCE, then rejects a null result
    // before returning it.
    public static DataStore<EmotionHistoryPrefs> providesEmotionHistoryPrefsDataStore(
            Context context,
            CoroutineDispatcher ioDispatcher,
            EmotionHistoryPreferencesSerializer serializer) {
        DataStore<EmotionHistoryPrefs> dataStore = DataStoreModule.INSTANCE.providesEmotionHistoryPrefsDataStore(context, ioDispatcher, serializer);
        // Dagger's check throws NullPointerException if the module returned null, so callers never
        // receive a null store.
        Preconditions.checkNotNullFromProvides(dataStore);
        return dataStore;
    }

    @Override
    public DataStore<EmotionHistoryPrefs> get() {
        // Each call draws fresh values from all three providers, in argument order, and makes a
        // new call into the module.
        return providesEmotionHistoryPrefsDataStore(
                this.contextProvider.get(),
                this.ioDispatcherProvider.get(),
                this.serializerProvider.get());
    }
}
