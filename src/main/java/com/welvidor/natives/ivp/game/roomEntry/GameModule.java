/*
 * Binds GameRepository to NetworkGameRepository in the ViewModel component, so
 * GameViewModel_Factory's repository provider yields a NetworkGameRepository.
 */
package com.welvidor.natives.ivp.game.roomEntry;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

import org.jetbrains.annotations.NotNull;

@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class GameModule {
    @Binds
    @NotNull
    public abstract GameRepository bindGameRepository(@NotNull NetworkGameRepository networkGameRepository);
}
