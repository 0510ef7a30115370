/*
 * Supplies the true value for PhotoManagementViewModel's key-set entry by delegating to
 * KeyModule.provide. The factory holds no state, so create returns the one shared INSTANCE rather
 * than building a new factory.
 */
package com.welvidor.natives.ivp.profile.photo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PhotoManagementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PhotoManagementViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PhotoManagementViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder defers building INSTANCE until create first touches it, and the JVM runs
   * that class initialisation once.
   */
  public static final class InstanceHolder {
    public static final PhotoManagementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PhotoManagementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
