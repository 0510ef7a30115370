/*
 * Creates GuardianListUseCase, which takes no dependencies. get calls newInstance, which calls the
 * no-argument constructor, so every get returns a new object. create always returns one shared
 * factory held in a nested class.
 */
package com.welvidor.natives.ivp.guard;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GuardianListUseCase_Factory implements Factory<GuardianListUseCase> {
  @Override
  public GuardianListUseCase get() {
    return newInstance();
  }

  /**
   * Returns the one factory held by InstanceHolder, which is built when the holder class is first
   * loaded.
   */
  public static GuardianListUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GuardianListUseCase newInstance() {
    // Can be called without a factory instance, because no dependency is needed.
    return new GuardianListUseCase();
  }

  public static final class InstanceHolder {
    public static final GuardianListUseCase_Factory INSTANCE = new GuardianListUseCase_Factory();
  }
}
