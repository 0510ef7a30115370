/*
 * Dagger factory for the qualified IO dispatcher that delegates to the shared DispatchersModule
 * instance. Both get() and the static provideIODispatcher() return that dispatcher after a
 * non-null check, which throws if the module ever returned null. Only one factory object exists,
 * held in the nested holder class, so create() returns the same one on every call.
 */
package com.welvidor.ivp.core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The empty scope means the binding is unscoped, so each get() calls the module again.
 */
@ScopeMetadata
@QualifierMetadata("com.welvidor.ivp.core.di.Dispatcher")
@DaggerGenerated
public final class DispatchersModule_ProvidesIODispatcherFactory implements Factory<CoroutineDispatcher> {
    public static DispatchersModule_ProvidesIODispatcherFactory create() {
        return DispatchersModule_ProvidesIODispatcherFactory.InstanceHolder.instance;
    }

    public static CoroutineDispatcher provideIODispatcher() {
        return Preconditions.checkNotNullFromProvides(DispatchersModule.instance.provideIODispatcher());
    }

    @Override
    public CoroutineDispatcher get() {
        return provideIODispatcher();
    }

    /**
     * Java initialises this nested class on first access, so the factory is created lazily on the
     * first create() call.
     */
    public static final class InstanceHolder {
        public static final DispatchersModule_ProvidesIODispatcherFactory instance = new DispatchersModule_ProvidesIODispatcherFactory();
    }
}
