/*
 * A dependency-free Dagger factory for the logged-in-user serializer. create always returns the
 * same factory object from a lazily loaded holder, while each get or newInstance call builds a
 * fresh serializer.
 */
package com.welvidor.ivp.core.data.datastore;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Factory;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoggedInUserPreferencesSerializer_Factory implements Factory<LoggedInUserPreferencesSerializer> {

    public static LoggedInUserPreferencesSerializer_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static LoggedInUserPreferencesSerializer newInstance() {
        return new LoggedInUserPreferencesSerializer();
    }

    @Override
    public LoggedInUserPreferencesSerializer get() {
        return newInstance();
    }

    /**
     * INSTANCE is created when the JVM first initialises this class, which happens on the first
     * create call, and class initialisation is thread-safe.
     */
    public static final class InstanceHolder {

        static final LoggedInUserPreferencesSerializer_Factory INSTANCE =
                new LoggedInUserPreferencesSerializer_Factory();

        private InstanceHolder() {}
    }
}
