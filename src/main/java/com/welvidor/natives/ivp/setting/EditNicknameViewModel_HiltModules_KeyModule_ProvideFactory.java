/*
 * Supplies the key-set marker for EditNicknameViewModel: get and provide both delegate to
 * KeyModule.provide, which returns true. The factory holds no state, so create returns one shared
 * instance kept in InstanceHolder.
 */
package com.welvidor.natives.ivp.setting;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class EditNicknameViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EditNicknameViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EditNicknameViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder defers building the single instance until create first reads it.
   */
  public static final class InstanceHolder {
    public static final EditNicknameViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditNicknameViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
