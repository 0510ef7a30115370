/*
 * Creates RelationshipViewModel, which takes no dependencies. The factory is therefore stateless,
 * and create returns one shared instance held by the holder class.
 */
package com.welvidor.rongim.contact;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RelationshipViewModel_Factory implements Factory<RelationshipViewModel> {
  @Override
  public RelationshipViewModel get() {
    // Every call builds a new view model; the factory does not cache the result.
    return newInstance();
  }

  public static RelationshipViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RelationshipViewModel newInstance() {
    return new RelationshipViewModel();
  }

  public static final class InstanceHolder {
    public static final RelationshipViewModel_Factory INSTANCE = new RelationshipViewModel_Factory();
  }
}
