/*
 * Produces the Boolean marker for NorsatiaAudienceViewModel's key-set entry. get and provide both
 * defer to KeyModule.provide, and create returns one shared, stateless instance.
 */
package com.welvidor.natives.ivp.game.norsatia.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
@SuppressWarnings("cast")
public final class NorsatiaAudienceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NorsatiaAudienceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NorsatiaAudienceViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder: the JVM builds INSTANCE once, thread-safely, the first time create touches
   * InstanceHolder.
   */
  public static final class InstanceHolder {
    public static final NorsatiaAudienceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NorsatiaAudienceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
