/*
 * Dagger factory for NorsatiaGiftExchangeUseCase, which has no dependencies: each get builds a new
 * instance with the no-argument constructor, and create returns one shared factory held in
 * InstanceHolder.
 */
package com.welvidor.natives.ivp.game.norsatia;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NorsatiaGiftExchangeUseCase_Factory implements Factory<NorsatiaGiftExchangeUseCase> {
  @Override
  public NorsatiaGiftExchangeUseCase get() {
    return newInstance();
  }

  public static NorsatiaGiftExchangeUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NorsatiaGiftExchangeUseCase newInstance() {
    return new NorsatiaGiftExchangeUseCase();
  }

  /**
   * The holder class delays building the shared factory until create first reads INSTANCE.
   */
  public static final class InstanceHolder {
    public static final NorsatiaGiftExchangeUseCase_Factory INSTANCE = new NorsatiaGiftExchangeUseCase_Factory();
  }
}
