/*
 * A Dagger factory for a serializer with no dependencies. create returns one shared factory kept
 * in a nested holder class, while get and newInstance build a new serializer on every call.
 */
package com.welvidor.ivp.core.data.datastore;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Factory;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EmotionHistoryPreferencesSerializer_Factory implements Factory<EmotionHistoryPreferencesSerializer> {

    public static EmotionHistoryPreferencesSerializer_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static EmotionHistoryPreferencesSerializer newInstance() {
        return new EmotionHistoryPreferencesSerializer();
    }

    @Override
    public EmotionHistoryPreferencesSerializer get() {
        return newInstance();
    }

    /**
     * Holder-class idiom: the JVM initialises INSTANCE only when create first touches this class,
     * and class initialisation makes that step thread-safe.
     */
    public static final class InstanceHolder {

        static final EmotionHistoryPreferencesSerializer_Factory INSTANCE =
                new EmotionHistoryPreferencesSerializer_Factory();

        private InstanceHolder() {}
    }
}
