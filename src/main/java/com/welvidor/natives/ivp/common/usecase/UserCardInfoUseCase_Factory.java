/*
 * Supplies UserCardInfoUseCase objects by calling the no-argument constructor, so each get()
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
public final class UserCardInfoUseCase_Factory implements Factory<UserCardInfoUseCase> {
  @Override
  public UserCardInfoUseCase get() {
    return newInstance();
  }

  public static UserCardInfoUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserCardInfoUseCase newInstance() {
    return new UserCardInfoUseCase();
  }

  // The holder is loaded only on the first create() call, so the shared factory is built lazily,
  // exactly once.
  public static final class InstanceHolder {
    public static final UserCardInfoUseCase_Factory INSTANCE = new UserCardInfoUseCase_Factory();
  }
}
