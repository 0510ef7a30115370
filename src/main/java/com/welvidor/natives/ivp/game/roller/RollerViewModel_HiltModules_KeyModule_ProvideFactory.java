/*
 * Stateless factory for KeyModule.provide. create returns one shared instance from InstanceHolder,
 * and get and provideInstance both return the module's value.
 */
package com.welvidor.natives.ivp.game.roller;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 *
 *
 * @see RollerViewModel_HiltModules.KeyModule#provide()
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class RollerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideInstance();
  }

  public static RollerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideInstance() {
    return RollerViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized on its first use in create, which builds the single shared
   * factory.
   */
  public static final class InstanceHolder {
    public static final RollerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RollerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
