/*
 * Hands out the Annual-qualified TimedGift by calling
 * TimedGiftModule.INSTANCE.provideAnnualTimedGift, failing with an exception if that returns null.
 * The factory holds no state, so create returns one shared instance. The singleton scope named in
 * its metadata must be kept by the component using this factory, because get builds a new
 * TimedGift on every call.
 */
package com.welvidor.natives.ivp.chatroom.gift.timed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.welvidor.natives.ivp.chatroom.gift.timed.Annual")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TimedGiftModule_ProvideAnnualTimedGiftFactory implements Factory<TimedGift> {
  @Override
  public TimedGift get() {
    return provideAnnualTimedGift();
  }

  public static TimedGiftModule_ProvideAnnualTimedGiftFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TimedGift provideAnnualTimedGift() {
    return Preconditions.checkNotNullFromProvides(TimedGiftModule.INSTANCE.provideAnnualTimedGift());
  }

  public static final class InstanceHolder {
    public static final TimedGiftModule_ProvideAnnualTimedGiftFactory INSTANCE = new TimedGiftModule_ProvideAnnualTimedGiftFactory();
  }
}
