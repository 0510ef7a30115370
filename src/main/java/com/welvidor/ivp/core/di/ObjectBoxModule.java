/*
 * Provides the ObjectBox BoxStore to the singleton component by returning the store already held
 * by the ObjectBox holder, and the singleton scope makes the component reuse that first result.
 */
package com.welvidor.ivp.core.di;

import com.welvidor.ivp.core.util.ObjectBox;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import io.objectbox.BoxStore;

import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;

@dagger.Module
@InstallIn({SingletonComponent.class})
public final class ObjectBoxModule {
    @NotNull
    public static final ObjectBoxModule instance = new ObjectBoxModule();

    @Provides
    @Singleton
    @NotNull
    public final BoxStore provideBoxStore() {
        return ObjectBox.INSTANCE.requireBoxStore();
    }

}
