/*
 * Holds the class-name string that keys the key-module map entry. The typed field, never assigned
 * here, ties that string to the class.
 */
package com.welvidor.natives.ivp.setting;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class FeedbackViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  public static FeedbackViewModel viewModel;

  public static String className = "com.welvidor.natives.ivp.setting.FeedbackViewModel";
}
