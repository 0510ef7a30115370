/*
 * Builds LoggedInUserRepository for Dagger from a DataStore and a CoroutineScope that get pulls
 * from two providers. The providers are raw types, so get casts their values. A provider bound to
 * the wrong type therefore fails with ClassCastException at runtime instead of at compile time.
 */
package com.welvidor.ivp.core.data.datastore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import androidx.datastore.core.DataStore;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class LoggedInUserRepository_Factory implements Factory {

    private final Provider userDataStoreProvider;

    private final Provider externalScopeProvider;

    private LoggedInUserRepository_Factory(
            Provider userDataStoreProvider, Provider externalScopeProvider) {
        this.userDataStoreProvider = userDataStoreProvider;
        this.externalScopeProvider = externalScopeProvider;
    }

    public static LoggedInUserRepository_Factory create(
            Provider userDataStoreProvider, Provider externalScopeProvider) {
        return new LoggedInUserRepository_Factory(userDataStoreProvider, externalScopeProvider);
    }

    /**
     * Lets callers build the repository directly from values they already hold, bypassing the
     * providers; the data store comes first and the scope second.
     */
    public static LoggedInUserRepository newInstance(
            DataStore userDataStore, CoroutineScope externalScope) {
        return new LoggedInUserRepository(userDataStore, externalScope);
    }

    @Override
    public LoggedInUserRepository get() {
        // A new repository is built on every call, since this factory stores only the providers
        // and no result.
        return newInstance(
                (DataStore) userDataStoreProvider.get(),
                (CoroutineScope) externalScopeProvider.get());
    }
}
