/*
 * Supplies the true value for RelationshipViewModel's key-set entry by delegating to
 * KeyModule.provide. The factory holds no state, so create returns the one shared INSTANCE instead
 * of a new factory.
 */
package com.welvidor.natives.ivp.relationship;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class RelationshipViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RelationshipViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RelationshipViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder defers building INSTANCE until create first touches it, and the JVM runs
   * that initialisation once.
   */
  public static final class InstanceHolder {
    public static final RelationshipViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RelationshipViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
