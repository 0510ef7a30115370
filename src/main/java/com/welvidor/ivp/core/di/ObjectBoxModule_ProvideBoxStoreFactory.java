/*
 * Dagger factory for the BoxStore that delegates to the shared ObjectBoxModule instance and
 * rejects a null result with the non-null check. The factory itself does no caching. The singleton
 * scope recorded in the metadata is applied by the component, which keeps the first value instead
 * of calling get() again.
 */
package com.welvidor.ivp.core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.objectbox.BoxStore;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ObjectBoxModule_ProvideBoxStoreFactory implements Factory<BoxStore> {
    public static ObjectBoxModule_ProvideBoxStoreFactory create() {
        return ObjectBoxModule_ProvideBoxStoreFactory.InstanceHolder.instance;
    }

    public static BoxStore provideBoxStore() {
        return Preconditions.checkNotNullFromProvides(ObjectBoxModule.instance.provideBoxStore());
    }

    @Override
    public BoxStore get() {
        return provideBoxStore();
    }

    /**
     * Holds the single factory object that create() returns, created when this class is first
     * accessed.
     */
    public static final class InstanceHolder {
        public static final ObjectBoxModule_ProvideBoxStoreFactory instance = new ObjectBoxModule_ProvideBoxStoreFactory();
    }
}
