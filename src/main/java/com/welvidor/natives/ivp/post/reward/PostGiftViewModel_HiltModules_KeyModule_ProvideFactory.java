/*
 * Supplies the Boolean key-set entry for PostGiftViewModel. get calls provideKey, which forwards
 * to KeyModule.provide and so always yields true. create returns one shared stateless instance.
 */
package com.welvidor.natives.ivp.post.reward;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PostGiftViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKey();
  }

  public static PostGiftViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideKey() {
    return PostGiftViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays creating INSTANCE until create first runs, and JVM class
   * initialization keeps that creation to a single time.
   */
  public static final class InstanceHolder {
    public static final PostGiftViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PostGiftViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
