/*
 * Dagger factory with no dependencies. create returns one shared factory held by the lazily loaded
 * InstanceHolder class, while get and newInstance build a new FollowUseCase on every call.
 */
package com.welvidor.natives.ivp.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FollowUseCase_Factory implements Factory<FollowUseCase> {
  @Override
  public FollowUseCase get() {
    return newInstance();
  }

  public static FollowUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FollowUseCase newInstance() {
    return new FollowUseCase();
  }

  public static final class InstanceHolder {
    public static final FollowUseCase_Factory INSTANCE = new FollowUseCase_Factory();
  }
}
