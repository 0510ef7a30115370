/*
 * Supplies QueryVersionInfoUseCase objects by calling the no-argument constructor, so each get()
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
public final class QueryVersionInfoUseCase_Factory implements Factory<QueryVersionInfoUseCase> {
  @Override
  public QueryVersionInfoUseCase get() {
    return newInstance();
  }

  public static QueryVersionInfoUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static QueryVersionInfoUseCase newInstance() {
    return new QueryVersionInfoUseCase();
  }

  // Loading this holder on the first create() call builds the shared factory lazily, exactly once.
  public static final class InstanceHolder {
    public static final QueryVersionInfoUseCase_Factory INSTANCE = new QueryVersionInfoUseCase_Factory();
  }
}
