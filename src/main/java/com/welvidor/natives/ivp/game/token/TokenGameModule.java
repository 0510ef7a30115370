/*
 * Hilt module, installed in the ViewModel component, that provides one TokenGameUseCase per
 * qualifier; each call wraps a newly built model.
 */
package com.welvidor.natives.ivp.game.token;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

import org.jetbrains.annotations.NotNull;

@dagger.Module
@InstallIn(ViewModelComponent.class)
public final class TokenGameModule {
    @NotNull
    public static final TokenGameModule INSTANCE = new TokenGameModule();

    @Provides
    @CCGame
    @NotNull
    public final TokenGameUseCase provideCCGameModel() {
        return new TokenGameUseCase(TokenGameModelKt.createCcGameModel());
    }

    @Provides
    @LootGame
    @NotNull
    public final TokenGameUseCase provideLootGameModel() {
        return new TokenGameUseCase(TokenGameModelKt.createReGameModel());
    }
}
