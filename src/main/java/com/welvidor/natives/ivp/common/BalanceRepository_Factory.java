/*
 * Creates BalanceRepository objects through the no-argument constructor, and get builds a new one
 * on every call. The javax.inject.Singleton scope metadata tells Dagger to keep one repository per
 * component. create reuses one shared factory from a holder class loaded on first use.
 */
package com.welvidor.natives.ivp.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class BalanceRepository_Factory implements Factory<BalanceRepository> {
  @Override
  public BalanceRepository get() {
    return newInstance();
  }

  public static BalanceRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BalanceRepository newInstance() {
    return new BalanceRepository();
  }

  public static final class InstanceHolder {
    public static final BalanceRepository_Factory INSTANCE = new BalanceRepository_Factory();
  }
}
