package com.welvidor.natives.ivp.post.report;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class ReportPostViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Keeps the lazily keyed class and its name for the map key lookup.
   */
  @KeepFieldType
  public static ReportPostViewModel viewModelRef;

  /**
   * Must equal the view model's fully qualified name, since the lazy class key is resolved by this
   * string.
   */
  public static String className = "com.welvidor.natives.ivp.post.report.ReportPostViewModel";
}
