/*
 * Stateless factory shared through a lazily loaded holder. Each get() constructs a fresh
 * RoomGiftEffectsManager, so keeping one instance for the recorded Singleton scope is left to the
 * component that uses it.
 */
package com.welvidor.natives.ivp.chatroom.gift;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RoomGiftEffectsManager_Factory implements Factory<RoomGiftEffectsManager> {
  @Override
  public RoomGiftEffectsManager get() {
    return newInstance();
  }

  public static RoomGiftEffectsManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RoomGiftEffectsManager newInstance() {
    // Each construction also calls UserDao.getVip2() and writes CommonData.giftEffectDisabled.
    return new RoomGiftEffectsManager();
  }

  public static final class InstanceHolder {
    public static final RoomGiftEffectsManager_Factory INSTANCE = new RoomGiftEffectsManager_Factory();
  }
}
