/*
 * Builds FamilySearchViewModel through its no-argument constructor. Having no providers to hold,
 * the factory is stateless, so create() returns the single instance in InstanceHolder, while each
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
public final class FamilySearchViewModel_Factory implements Factory<FamilySearchViewModel> {
  @Override
  public FamilySearchViewModel get() {
    return newInstance();
  }

  public static FamilySearchViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FamilySearchViewModel newInstance() {
    return new FamilySearchViewModel();
  }

  public static final class InstanceHolder {
    public static final FamilySearchViewModel_Factory INSTANCE = new FamilySearchViewModel_Factory();
  }
}
