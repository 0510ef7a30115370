/*
 * Builds FamilyRankViewModel through its no-argument constructor. Having no providers to hold, the
 * factory is stateless, so create() returns the single instance in InstanceHolder, while each
 * get() still constructs a new view model.
 */
package com.welvidor.natives.ivp.family;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FamilyRankViewModel_Factory implements Factory<FamilyRankViewModel> {
  @Override
  public FamilyRankViewModel get() {
    return newInstance();
  }

  public static FamilyRankViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FamilyRankViewModel newInstance() {
    return new FamilyRankViewModel();
  }

  public static final class InstanceHolder {
    public static final FamilyRankViewModel_Factory INSTANCE = new FamilyRankViewModel_Factory();
  }
}
