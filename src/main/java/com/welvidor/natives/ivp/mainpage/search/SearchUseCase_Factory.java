/*
 * Supplies SearchUseCase instances to the dependency graph: every get call builds a new one
 * through newInstance, while create returns one shared, stateless factory held in a holder class
 * that loads only on first use.
 */
package com.welvidor.natives.ivp.mainpage.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchUseCase_Factory implements Factory<SearchUseCase> {
  @Override
  public SearchUseCase get() {
    return newInstance();
  }

  public static SearchUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchUseCase newInstance() {
    return new SearchUseCase();
  }

  public static final class InstanceHolder {
    public static final SearchUseCase_Factory INSTANCE = new SearchUseCase_Factory();
  }
}
