/*
 * Dagger factory for PostViewModel's boolean key-set entry. create returns one shared instance
 * from InstanceHolder, and get returns the value of KeyModule.provideViewModelKey, which is always
 * true.
 */
package com.welvidor.natives.ivp.post;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PostViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive is autoboxed to Boolean on each call, because Factory needs an object type.
    return provideViewModelKey();
  }

  public static PostViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideViewModelKey() {
    return PostViewModel_HiltModules.KeyModule.provideViewModelKey();
  }

  public static final class InstanceHolder {
    public static final PostViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PostViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
