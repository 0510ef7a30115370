/*
 * Creates AnnualTimedGiftGenerator objects for dependency injection. The factory holds a provider
 * for the TimedGift its metadata qualifies as Annual, and each get pulls a gift from it and passes
 * it to the generator's constructor through newInstance. createFromJavaxProvider adapts a
 * javax.inject provider so either provider type can feed the same factory.
 */
package com.welvidor.natives.ivp.chatroom.gift.timed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.welvidor.natives.ivp.chatroom.gift.timed.Annual")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AnnualTimedGiftGenerator_Factory implements Factory<AnnualTimedGiftGenerator> {
  public final Provider<TimedGift> giftProvider;

  public AnnualTimedGiftGenerator_Factory(Provider<TimedGift> giftProvider) {
    this.giftProvider = giftProvider;
  }

  @Override
  public AnnualTimedGiftGenerator get() {
    // A new generator is built on every call; nothing is cached in this factory.
    return newInstance(giftProvider.get());
  }

  public static AnnualTimedGiftGenerator_Factory create(Provider<TimedGift> giftProvider) {
    return new AnnualTimedGiftGenerator_Factory(giftProvider);
  }

  public static AnnualTimedGiftGenerator_Factory createFromJavaxProvider(
      javax.inject.Provider<TimedGift> giftProvider) {
    return new AnnualTimedGiftGenerator_Factory(Providers.asDaggerProvider(giftProvider));
  }

  public static AnnualTimedGiftGenerator newInstance(TimedGift gift) {
    return new AnnualTimedGiftGenerator(gift);
  }
}
