/*
 * Supplies the key module's true value to Dagger as a Boolean factory; get boxes what provide
 * returns, and provide forwards to KeyModule.provide. The factory has no state, so create returns
 * one shared instance.
 */
package com.welvidor.natives.ivp.profile.impression;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ImpressionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ImpressionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ImpressionViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays building the shared instance until create first reads it, and class
   * initialization runs that step only once.
   */
  public static final class InstanceHolder {
    public static final ImpressionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ImpressionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
