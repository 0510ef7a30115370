/*
 * Supplies BadgeAndCarDataSource instances to Dagger with no dependencies. One shared factory
 * object sits in InstanceHolder and is created on the first getInstance call. get builds a new
 * data source on every call, since no scope is recorded.
 */
package com.welvidor.natives.ivp.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BadgeAndCarDataSource_Factory implements Factory<BadgeAndCarDataSource> {
  @Override
  public BadgeAndCarDataSource get() {
    return newInstance();
  }

  public static BadgeAndCarDataSource_Factory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static BadgeAndCarDataSource newInstance() {
    return new BadgeAndCarDataSource();
  }

  public static final class InstanceHolder {
    public static final BadgeAndCarDataSource_Factory INSTANCE = new BadgeAndCarDataSource_Factory();
  }
}
