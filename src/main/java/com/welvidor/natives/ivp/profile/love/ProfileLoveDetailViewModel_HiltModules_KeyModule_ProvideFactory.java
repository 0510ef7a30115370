/*
 * Supplies the key module's true value to Dagger as a Boolean factory; get boxes what provide
 * returns, and provide forwards to KeyModule.provide. The factory has no state, so create returns
 * one shared instance.
 */
package com.welvidor.natives.ivp.profile.love;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ProfileLoveDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProfileLoveDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProfileLoveDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays building the shared instance until create first reads it, and class
   * initialization runs that step only once.
   */
  public static final class InstanceHolder {
    public static final ProfileLoveDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileLoveDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
