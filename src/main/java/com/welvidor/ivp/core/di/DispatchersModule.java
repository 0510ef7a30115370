/*
 * Hilt module installed in the singleton component that supplies the coroutine dispatcher for
 * blocking I/O, bound under the IO dispatcher qualifier so injection sites asking for that
 * qualifier receive Dispatchers.IO.
 */
package com.welvidor.ivp.core.di;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import org.jetbrains.annotations.NotNull;

@dagger.Module
@InstallIn({SingletonComponent.class})
public final class DispatchersModule {
    // Shared instance that the generated factory calls, so the provider runs without building a
    // new module object.
    @NotNull
    public static final DispatchersModule instance = new DispatchersModule();

    @Provides
    @Dispatcher(
            ivpDispatcher = IvpDispatchers.IO
    )
    @NotNull
    public final CoroutineDispatcher provideIODispatcher() {
        return Dispatchers.getIO();
    }
}
