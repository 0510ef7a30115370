/*
 * Holds BadgeViewModel's fully qualified name as BindsModule's lazy class key; the typed field
 * keeps that class through shrinking.
 */
package com.welvidor.natives.ivp.user.badge;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class BadgeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String badgeViewModel = "com.welvidor.natives.ivp.user.badge.BadgeViewModel";

  @KeepFieldType
  public static BadgeViewModel BadgeViewModel;
}
