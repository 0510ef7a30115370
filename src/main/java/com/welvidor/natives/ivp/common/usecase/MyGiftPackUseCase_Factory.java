/*
 * Supplies MyGiftPackUseCase objects through the no-argument constructor, so every get() returns a
 * new object. create() returns one shared factory.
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
public final class MyGiftPackUseCase_Factory implements Factory<MyGiftPackUseCase> {
  @Override
  public MyGiftPackUseCase get() {
    return newInstance();
  }

  public static MyGiftPackUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MyGiftPackUseCase newInstance() {
    return new MyGiftPackUseCase();
  }

  // Loaded only when create() first reads INSTANCE, which builds the shared factory lazily and
  // only once.
  public static final class InstanceHolder {
    public static final MyGiftPackUseCase_Factory INSTANCE = new MyGiftPackUseCase_Factory();
  }
}
