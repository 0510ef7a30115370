/*
 * Supplies the Boolean key-set entry for ReportPostViewModel. get calls provideKey, which forwards
 * to KeyModule.provide and so always yields true. create returns a single shared instance, because
 * this factory keeps no state.
 */
package com.welvidor.natives.ivp.post.report;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ReportPostViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKey();
  }

  public static ReportPostViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideKey() {
    return ReportPostViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The lazy holder creates INSTANCE once, on the first call to create, and relies on JVM class
   * initialization to do it.
   */
  public static final class InstanceHolder {
    public static final ReportPostViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReportPostViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
