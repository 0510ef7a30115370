/*
 * Dagger-generated Factory for QqLoginPreferencesSerializer, which has a no-argument constructor.
 * create always returns the single shared factory held by InstanceHolder, while get builds a new
 * serializer through newInstance on every call.
 */
package com.welvidor.ivp.core.data.datastore;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Factory;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class QqLoginPreferencesSerializer_Factory implements Factory<QqLoginPreferencesSerializer> {
    public static QqLoginPreferencesSerializer_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static QqLoginPreferencesSerializer newInstance() {
        return new QqLoginPreferencesSerializer();
    }

    @Override
    public QqLoginPreferencesSerializer get() {
        return newInstance();
    }

    public static final class InstanceHolder {
        /**
         * The holder class is initialized on first access, so the JVM's class initialization rules
         * build this instance lazily and once.
         */
        static final QqLoginPreferencesSerializer_Factory INSTANCE = new QqLoginPreferencesSerializer_Factory();

        private InstanceHolder() {
        }
    }
}
