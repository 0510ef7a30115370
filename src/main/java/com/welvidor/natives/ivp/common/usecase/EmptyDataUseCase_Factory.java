/*
 * Supplies EmptyDataUseCase objects to Dagger. Both get() and newInstance() call the no-argument
 * constructor, so every request yields a new object, while create() returns one shared factory.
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
public final class EmptyDataUseCase_Factory implements Factory<EmptyDataUseCase> {
  @Override
  public EmptyDataUseCase get() {
    return newInstance();
  }

  public static EmptyDataUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EmptyDataUseCase newInstance() {
    return new EmptyDataUseCase();
  }

  // This holder is loaded when create() first reads INSTANCE, so the shared factory is built once
  // and only on demand.
  public static final class InstanceHolder {
    public static final EmptyDataUseCase_Factory INSTANCE = new EmptyDataUseCase_Factory();
  }
}
