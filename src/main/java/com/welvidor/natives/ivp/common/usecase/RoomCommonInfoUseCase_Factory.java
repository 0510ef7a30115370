/*
 * Supplies RoomCommonInfoUseCase objects by calling the no-argument constructor, so each get()
 * returns a new object. create() returns a single shared factory instead.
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
public final class RoomCommonInfoUseCase_Factory implements Factory<RoomCommonInfoUseCase> {
  @Override
  public RoomCommonInfoUseCase get() {
    return newInstance();
  }

  public static RoomCommonInfoUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RoomCommonInfoUseCase newInstance() {
    return new RoomCommonInfoUseCase();
  }

  // The holder is loaded only when create() first reads INSTANCE, so the shared factory is built
  // once, on demand.
  public static final class InstanceHolder {
    public static final RoomCommonInfoUseCase_Factory INSTANCE = new RoomCommonInfoUseCase_Factory();
  }
}
