package com.welvidor.natives.ivp.post.report;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class ReportPostViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Keeps the lazily keyed class and its name for the map key lookup.
   */
  @KeepFieldType
  public static ReportPostViewModel viewModelRef;

  /**
   * Must stay equal to the class's fully qualified name, since the lazy key lookup goes by this
   * string.
   */
  public static String className = "com.welvidor.natives.ivp.post.report.ReportPostViewModel";
}
