/*
 * Supplies KeyModule's boolean binding to Dagger through one shared factory instance. Its get()
 * delegates to KeyModule.provide() and always yields true.
 */
package com.welvidor.natives.ivp.mainpage.mine;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class RichLevelViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RichLevelViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RichLevelViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays creating INSTANCE until create() first touches it. JVM class
   * initialisation makes that creation happen exactly once.
   */
  public static final class InstanceHolder {
    public static final RichLevelViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RichLevelViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
