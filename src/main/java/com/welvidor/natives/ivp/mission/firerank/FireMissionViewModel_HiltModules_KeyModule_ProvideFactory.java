/*
 * Dagger factory for KeyModule's key-set entry. It returns the true flag from KeyModule.provide
 * and has no inputs.
 */
package com.welvidor.natives.ivp.mission.firerank;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FireMissionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive from provideInstance into a Boolean to satisfy Factory<Boolean>.
    return provideInstance();
  }

  public static FireMissionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the single shared instance from InstanceHolder instead of allocating, which is
    // possible because the factory keeps no state.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideInstance(
      ) {
    return FireMissionViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    public static final FireMissionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FireMissionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
