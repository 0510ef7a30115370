/*
 * Supplies UserInfoActionUseCase objects through the @Inject no-argument constructor, so each
 * get() returns a new object. create() returns one shared factory.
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
public final class UserInfoActionUseCase_Factory implements Factory<UserInfoActionUseCase> {
  @Override
  public UserInfoActionUseCase get() {
    return newInstance();
  }

  public static UserInfoActionUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserInfoActionUseCase newInstance() {
    return new UserInfoActionUseCase();
  }

  // Loaded only when create() first reads INSTANCE, so the shared factory is built once, on
  // demand.
  public static final class InstanceHolder {
    public static final UserInfoActionUseCase_Factory INSTANCE = new UserInfoActionUseCase_Factory();
  }
}
