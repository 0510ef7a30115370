/*
 * Dagger factory for the @CCGame TokenGameUseCase: get delegates to the static provideCCGameModel,
 * which calls the shared INSTANCE of the module, and create hands out one shared factory through
 * InstanceHolder.
 */
package com.welvidor.natives.ivp.game.token;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.welvidor.natives.ivp.game.token.CCGame")
@DaggerGenerated
public final class TokenGameModule_ProvideCCGameModelFactory implements Factory<TokenGameUseCase> {
  @Override
  public TokenGameUseCase get() {
    return provideCCGameModel();
  }

  public static TokenGameModule_ProvideCCGameModelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TokenGameUseCase provideCCGameModel() {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null;
    // otherwise each call yields a new use case.
    return Preconditions.checkNotNullFromProvides(TokenGameModule.INSTANCE.provideCCGameModel());
  }

  public static final class InstanceHolder {
    public static final TokenGameModule_ProvideCCGameModelFactory INSTANCE = new TokenGameModule_ProvideCCGameModelFactory();
  }
}
