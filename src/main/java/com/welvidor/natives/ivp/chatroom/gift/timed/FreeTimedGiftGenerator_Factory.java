/*
 * Creates FreeTimedGiftGenerator objects for dependency injection. The factory holds a provider
 * for the TimedGift its metadata qualifies as Free, and each get pulls a gift from it and hands it
 * to the generator's constructor via newInstance. createFromJavaxProvider wraps a javax.inject
 * provider so it can feed the same factory.
 */
package com.welvidor.natives.ivp.chatroom.gift.timed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.welvidor.natives.ivp.chatroom.gift.timed.Free")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FreeTimedGiftGenerator_Factory implements Factory<FreeTimedGiftGenerator> {
  public final Provider<TimedGift> giftProvider;

  public FreeTimedGiftGenerator_Factory(Provider<TimedGift> giftProvider) {
    this.giftProvider = giftProvider;
  }

  @Override
  public FreeTimedGiftGenerator get() {
    // Builds a fresh generator on each call; this factory keeps no instance.
    return newInstance(giftProvider.get());
  }

  public static FreeTimedGiftGenerator_Factory create(Provider<TimedGift> giftProvider) {
    return new FreeTimedGiftGenerator_Factory(giftProvider);
  }

  public static FreeTimedGiftGenerator_Factory createFromJavaxProvider(
      javax.inject.Provider<TimedGift> giftProvider) {
    return new FreeTimedGiftGenerator_Factory(Providers.asDaggerProvider(giftProvider));
  }

  public static FreeTimedGiftGenerator newInstance(TimedGift gift) {
    return new FreeTimedGiftGenerator(gift);
  }
}
