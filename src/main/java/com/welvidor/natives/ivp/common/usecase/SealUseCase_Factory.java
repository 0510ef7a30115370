/*
 * Supplies SealUseCase objects through the no-argument constructor, so every get() returns a new
 * object. create() returns one shared factory.
 */
package com.welvidor.natives.ivp.common.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SealUseCase_Factory implements Factory<SealUseCase> {
  @Override
  public SealUseCase get() {
    return newInstance();
  }

  public static SealUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SealUseCase newInstance() {
    return new SealUseCase();
  }

  // Loaded when create() first reads INSTANCE, which builds the shared factory lazily and only
  // once.
  public static final class InstanceHolder {
    public static final SealUseCase_Factory INSTANCE = new SealUseCase_Factory();
  }
}
