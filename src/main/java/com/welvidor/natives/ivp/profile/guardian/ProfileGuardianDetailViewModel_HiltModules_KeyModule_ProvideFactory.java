/*
 * Supplies KeyModule's true marker to Dagger, and both get and provide delegate to
 * KeyModule.provide. The factory holds no state, so create returns one shared instance kept in
 * InstanceHolder, which is built only when create first touches that holder class.
 */
package com.welvidor.natives.ivp.profile.guardian;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@ScopeMetadata
public final class ProfileGuardianDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProfileGuardianDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProfileGuardianDetailViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    public static final ProfileGuardianDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileGuardianDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
