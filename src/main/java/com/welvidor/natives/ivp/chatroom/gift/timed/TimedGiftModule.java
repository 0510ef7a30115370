/*
 * Provides two singleton TimedGift bindings, told apart by the Annual and Free qualifiers, each
 * with a fixed gift id and step. The shared INSTANCE lets the static factories call these methods
 * without building a module.
 */
package com.welvidor.natives.ivp.chatroom.gift.timed;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;

@dagger.Module
@InstallIn({SingletonComponent.class})
public final class TimedGiftModule {
   @NotNull
   public static final TimedGiftModule INSTANCE = new TimedGiftModule();

   @Provides
   @Singleton
   @Annual
   @NotNull
   public final TimedGift provideAnnualTimedGift() {
      return new TimedGift(2713, 20);
   }

   @Provides
   @Singleton
   @Free
   @NotNull
   public final TimedGift provideFreeTimedGift() {
      return new TimedGift(1921, 5);
   }
}
