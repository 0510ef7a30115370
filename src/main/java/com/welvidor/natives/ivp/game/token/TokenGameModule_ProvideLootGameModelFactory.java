/*
 * Dagger factory for the @LootGame TokenGameUseCase, which the module builds from the RE game
 * model: get delegates to the static provideLootGameModel, which calls the module's INSTANCE, and
 * create returns one shared factory from InstanceHolder.
 */
package com.welvidor.natives.ivp.game.token;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.welvidor.natives.ivp.game.token.LootGame")
@DaggerGenerated
public final class TokenGameModule_ProvideLootGameModelFactory implements Factory<TokenGameUseCase> {
  @Override
  public TokenGameUseCase get() {
    return provideLootGameModel();
  }

  public static TokenGameModule_ProvideLootGameModelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TokenGameUseCase provideLootGameModel() {
    // Throws NullPointerException if the module returns null; otherwise every call builds a new
    // use case.
    return Preconditions.checkNotNullFromProvides(TokenGameModule.INSTANCE.provideLootGameModel());
  }

  public static final class InstanceHolder {
    public static final TokenGameModule_ProvideLootGameModelFactory INSTANCE = new TokenGameModule_ProvideLootGameModelFactory();
  }
}
