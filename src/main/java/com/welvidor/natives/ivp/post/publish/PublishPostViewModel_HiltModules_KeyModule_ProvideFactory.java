/*
 * Supplies the Boolean entry that marks PublishPostViewModel as a key in Hilt's view model key
 * set. get calls provideKey, which forwards to the module's provide method. create always returns
 * the one shared instance, because the factory holds no state.
 */
package com.welvidor.natives.ivp.post.publish;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PublishPostViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKey();
  }

  public static PublishPostViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideKey() {
    return PublishPostViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder defers building INSTANCE until create first touches it, and JVM class
   * initialization makes that creation happen only once.
   */
  public static final class InstanceHolder {
    public static final PublishPostViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PublishPostViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
