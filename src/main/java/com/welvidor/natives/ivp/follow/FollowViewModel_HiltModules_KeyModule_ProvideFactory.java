/*
 * Supplies the key-set marker from KeyModule.provideFollowKey to Dagger as a boxed Boolean. The
 * factory holds no state, so create returns one shared instance from InstanceHolder, which the JVM
 * initializes on first use.
 */
package com.welvidor.natives.ivp.follow;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class FollowViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive true returned by KeyModule.
    return provideFollowKey();
  }

  public static FollowViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideFollowKey() {
    return FollowViewModel_HiltModules.KeyModule.provideFollowKey();
  }

  public static final class InstanceHolder {
    public static final FollowViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FollowViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
