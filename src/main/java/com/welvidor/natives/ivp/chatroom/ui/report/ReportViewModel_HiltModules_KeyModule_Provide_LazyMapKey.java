/*
 * Holds ReportViewModel's full class name as the lazy key of the key-set entry, and the typed
 * field keeps that class referenced next to the string.
 */
package com.welvidor.natives.ivp.chatroom.ui.report;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ReportViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  public static ReportViewModel viewModel;

  public static String className = "com.welvidor.natives.ivp.chatroom.ui.report.ReportViewModel";
}
