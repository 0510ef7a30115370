/*
 * Hands out the Free-qualified TimedGift by calling TimedGiftModule.INSTANCE.provideFreeTimedGift,
 * failing with an exception if that returns null. The factory holds no state, so create returns
 * one shared instance. The singleton scope in its metadata must be kept by the component using
 * this factory, since get builds a new TimedGift on every call.
 */
package com.welvidor.natives.ivp.chatroom.gift.timed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.welvidor.natives.ivp.chatroom.gift.timed.Free")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TimedGiftModule_ProvideFreeTimedGiftFactory implements Factory<TimedGift> {
  @Override
  public TimedGift get() {
    return provideFreeTimedGift();
  }

  public static TimedGiftModule_ProvideFreeTimedGiftFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TimedGift provideFreeTimedGift() {
    return Preconditions.checkNotNullFromProvides(TimedGiftModule.INSTANCE.provideFreeTimedGift());
  }

  public static final class InstanceHolder {
    public static final TimedGiftModule_ProvideFreeTimedGiftFactory INSTANCE = new TimedGiftModule_ProvideFreeTimedGiftFactory();
  }
}
