/*
 * Supplies SimpleResultUseCase objects by calling the no-argument constructor, so each get()
 * returns a new object. create() returns one shared factory.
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
public final class SimpleResultUseCase_Factory implements Factory<SimpleResultUseCase> {
  @Override
  public SimpleResultUseCase get() {
    return newInstance();
  }

  public static SimpleResultUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SimpleResultUseCase newInstance() {
    return new SimpleResultUseCase();
  }

  // The holder is loaded only on the first create() call, so the shared factory is built lazily,
  // exactly once.
  public static final class InstanceHolder {
    public static final SimpleResultUseCase_Factory INSTANCE = new SimpleResultUseCase_Factory();
  }
}
