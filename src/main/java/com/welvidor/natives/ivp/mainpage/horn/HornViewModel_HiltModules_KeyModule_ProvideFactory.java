/*
 * Factory for KeyModule's marker boolean, exposed as a single shared instance. get and
 * provideKeySet both return KeyModule.provideKey.
 */
package com.welvidor.natives.ivp.mainpage.horn;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier ties this binding to the HiltViewModelMap.KeySet map and not the view model map.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class HornViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKeySet();
  }

  public static HornViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the shared instance rather than allocating a new factory.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideKeySet() {
    return HornViewModel_HiltModules.KeyModule.provideKey();
  }

  /**
   * Holder class: INSTANCE is created when InstanceHolder is first touched, through class
   * initialization without explicit locking.
   */
  public static final class InstanceHolder {
    public static final HornViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HornViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
