/*
 * Supplies UserInfoUseCase objects by calling the no-argument constructor, so every get() returns
 * a new object. create() returns one shared factory.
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
public final class UserInfoUseCase_Factory implements Factory<UserInfoUseCase> {
  @Override
  public UserInfoUseCase get() {
    return newInstance();
  }

  public static UserInfoUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserInfoUseCase newInstance() {
    return new UserInfoUseCase();
  }

  // Loaded only when create() first reads INSTANCE, so the shared factory is built once, on
  // demand.
  public static final class InstanceHolder {
    public static final UserInfoUseCase_Factory INSTANCE = new UserInfoUseCase_Factory();
  }
}
