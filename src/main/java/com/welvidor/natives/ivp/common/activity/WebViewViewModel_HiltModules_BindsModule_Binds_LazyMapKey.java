/*
 * Holds WebViewViewModel's fully qualified name as a string for the binds-module lazy class key,
 * plus a field that keeps that type referenced.
 */
package com.welvidor.natives.ivp.common.activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class WebViewViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String className = "com.welvidor.natives.ivp.common.activity.WebViewViewModel";

  @KeepFieldType
  public static WebViewViewModel viewModelType;
}
