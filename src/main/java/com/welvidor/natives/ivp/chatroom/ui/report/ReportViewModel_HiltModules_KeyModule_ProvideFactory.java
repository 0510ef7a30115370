/*
 * Wraps KeyModule.keySet() as a Dagger factory so the ReportViewModel key-set entry can be
 * supplied. get, provideKey and create all lead back to that one method, which returns true. The
 * factory has no state, so create hands out one shared instance.
 */
package com.welvidor.natives.ivp.chatroom.ui.report;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class ReportViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKey();
  }

  public static ReportViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideKey() {
    return ReportViewModel_HiltModules.KeyModule.keySet();
  }

  // The nested holder builds INSTANCE on the first create() call, through the JVM's
  // class-initialisation rules and without a lock.
  public static final class InstanceHolder {
    public static final ReportViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReportViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
