/*
 * Supplies KeyModule's key-set flag as a Factory<Boolean>. The factory has no state, so create()
 * returns one shared instance from InstanceHolder. The JVM builds that instance when the holder
 * class is first used. get() and provide() both delegate to KeyModule.provide(), which returns
 * true.
 */
package com.welvidor.natives.ivp.common.widget;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class LiveUserDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LiveUserDialogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LiveUserDialogViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    public static final LiveUserDialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LiveUserDialogViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
