/*
 * Backs the key module's lazy class key: className names HostWithdrawViewModel in full, and the
 * typed static field refers to the same class.
 */
package com.welvidor.natives.ivp.livemanage.duration;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class HostWithdrawViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String className = "com.welvidor.natives.ivp.livemanage.duration.HostWithdrawViewModel";

  @KeepFieldType
  public static HostWithdrawViewModel viewModel;
}
