/*
 * Factory for the key-set entry of RongIMViewModel. It holds no state, so create hands every
 * caller one shared instance.
 */
package com.welvidor.rongim;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class RongIMViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the true value returned by KeyModule.provide.
    return proxyProvide();
  }

  public static RongIMViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean proxyProvide() {
    return RongIMViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays building the instance until create first reads INSTANCE, and it relies
   * on the JVM's class-initialization guarantee for single creation.
   */
  public static final class InstanceHolder {
    public static final RongIMViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RongIMViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
