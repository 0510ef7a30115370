package com.welvidor.ivp.core.data.datastore;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.coroutine.flow.y_2;

import q4.f_2;

import rs.b_2;

/**
 * Builds a LoggedInUserRepository from a data store and an external scope. The scope annotation
 * marks the binding as a singleton.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class LoggedInUserRepository_Factory implements b_2 {

    private final b_2 userDataStoreProvider;

    private final b_2 externalScopeProvider;

    private LoggedInUserRepository_Factory(
            b_2 userDataStoreProvider, b_2 externalScopeProvider) {
        this.userDataStoreProvider = userDataStoreProvider;
        this.externalScopeProvider = externalScopeProvider;
    }

    public static LoggedInUserRepository_Factory create(
            b_2 userDataStoreProvider, b_2 externalScopeProvider) {
        return new LoggedInUserRepository_Factory(userDataStoreProvider, externalScopeProvider);
    }

    /**
     * The argument order must match the repository constructor: data store first, then scope.
     */
    public static LoggedInUserRepository newInstance(
            f_2 userDataStore, y_2 externalScope) {
        return new LoggedInUserRepository(userDataStore, externalScope);
    }

    @Override
    public LoggedInUserRepository get() {
        // Each call reads both providers again and makes a new repository. This class caches
        // nothing.
        return newInstance(
                (f_2) userDataStoreProvider.get(),
                (y_2) externalScopeProvider.get());
    }
}
