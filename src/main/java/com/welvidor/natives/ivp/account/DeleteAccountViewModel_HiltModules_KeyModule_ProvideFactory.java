/*
 * Supplies the boolean for KeyModule's key-set entry. create always returns the single
 * InstanceHolder instance. Both get and provide delegate to KeyModule.provide, which returns true.
 */
package com.welvidor.natives.ivp.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class DeleteAccountViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DeleteAccountViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DeleteAccountViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays building the shared instance until create first touches it, relying on
   * class initialization to run that setup once.
   */
  public static final class InstanceHolder {
    public static final DeleteAccountViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeleteAccountViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
