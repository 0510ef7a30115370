/*
 * Creates ZegoTokenUseCase objects for Dagger through the no-argument constructor. The factory is
 * stateless, so create hands out one shared factory from a holder class loaded on first use, while
 * get and newInstance build a new use case on every call.
 */
package com.welvidor.natives.ivp.chatroom.zegoplayer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ZegoTokenUseCase_Factory implements Factory<ZegoTokenUseCase> {
  @Override
  public ZegoTokenUseCase get() {
    return newInstance();
  }

  public static ZegoTokenUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ZegoTokenUseCase newInstance() {
    return new ZegoTokenUseCase();
  }

  public static final class InstanceHolder {
    public static final ZegoTokenUseCase_Factory INSTANCE = new ZegoTokenUseCase_Factory();
  }
}
