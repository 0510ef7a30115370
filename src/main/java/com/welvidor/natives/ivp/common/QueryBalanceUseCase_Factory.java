/*
 * Supplies QueryBalanceUseCase objects to Dagger through its Factory interface. One shared factory
 * waits in InstanceHolder until getInstance first loads it, and each get call builds a fresh use
 * case.
 */
package com.welvidor.natives.ivp.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class QueryBalanceUseCase_Factory implements Factory<QueryBalanceUseCase> {
  public static final class InstanceHolder {
    public static final QueryBalanceUseCase_Factory INSTANCE = new QueryBalanceUseCase_Factory();
  }

  public static QueryBalanceUseCase_Factory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static QueryBalanceUseCase newInstance() {
    return new QueryBalanceUseCase();
  }

  @Override
  public QueryBalanceUseCase get() {
    return newInstance();
  }
}
