/*
 * Creates GuardianListUseCase's sibling type GiftListUseCase, which takes no dependencies. get
 * calls newInstance, which calls the no-argument constructor, so every get returns a new object.
 * create returns one shared factory from a holder class.
 */
package com.welvidor.natives.ivp.gift;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GiftListUseCase_Factory implements Factory<GiftListUseCase> {
  @Override
  public GiftListUseCase get() {
    return newInstance();
  }

  public static GiftListUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Can be called without a factory instance, because no dependency is needed.
   */
  public static GiftListUseCase newInstance() {
    return new GiftListUseCase();
  }

  public static final class InstanceHolder {
    public static final GiftListUseCase_Factory INSTANCE = new GiftListUseCase_Factory();
  }
}
