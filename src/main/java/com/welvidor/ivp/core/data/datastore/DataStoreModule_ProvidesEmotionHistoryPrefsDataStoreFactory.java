package com.welvidor.ivp.core.data.datastore;

import android.content.Context;

import app.bindings.a_2;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.coroutine.flow.u_2;

import q4.f_2;

import rs.b_2;

/**
 * Factory for the emotion history data store. The qualifiers are the application context and the
 * dispatcher binding, and the scope annotation marks the binding as a singleton.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext", "com.welvidor.ivp.core.di.Dispatcher"})
@DaggerGenerated
public final class DataStoreModule_ProvidesEmotionHistoryPrefsDataStoreFactory implements b_2 {

    private final b_2 contextProvider;
    private final b_2 ioDispatcherProvider;
    private final b_2 serializerProvider;

    private DataStoreModule_ProvidesEmotionHistoryPrefsDataStoreFactory(
            b_2 contextProvider, b_2 ioDispatcherProvider, b_2 serializerProvider) {
        this.contextProvider = contextProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
        this.serializerProvider = serializerProvider;
    }

    // The constructor is private, so instances come only from here.
    public static DataStoreModule_ProvidesEmotionHistoryPrefsDataStoreFactory create(
            b_2 contextProvider, b_2 ioDispatcherProvider, b_2 serializerProvider) {
        return new DataStoreModule_ProvidesEmotionHistoryPrefsDataStoreFactory(
                contextProvider, ioDispatcherProvider, serializerProvider);
    }

    // Builds the store through the module's shared INSTANCE, then passes the result to a_2.q
    // before returning it.
    public static f_2 providesEmotionHistoryPrefsDataStore(
            Context context,
            u_2 ioDispatcher,
            EmotionHistoryPreferencesSerializer serializer) {
        f_2 dataStore = DataStoreModule.INSTANCE.providesEmotionHistoryPrefsDataStore(context, ioDispatcher, serializer);
        a_2.q(dataStore);
        return dataStore;
    }

    @Override
    public f_2 get() {
        // Each call reads all three providers again and builds a new store. This class keeps no
        // copy, so any single-instance guarantee must come from how it is bound.
        return providesEmotionHistoryPrefsDataStore(
                (Context) this.contextProvider.get(),
                (u_2) this.ioDispatcherProvider.get(),
                (EmotionHistoryPreferencesSerializer) this.serializerProvider.get());
    }
}
