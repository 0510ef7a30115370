/*
 * Hilt module installed in the singleton component that binds the IMUserRepository interface to
 * IMUserRepositoryImpl, so any request for the interface receives the implementation.
 */
package com.welvidor.rongim.di;

import com.welvidor.natives.ivp.chatroom.im.IMUserRepository;
import com.welvidor.rongim.user.IMUserRepositoryImpl;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

@dagger.Module
@InstallIn(SingletonComponent.class)
public interface IMUserModule {

    @Binds
    @NotNull
    IMUserRepository bindIMUserRepository(@NotNull IMUserRepositoryImpl impl);
}
