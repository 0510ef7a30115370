/*
 * Keeps IMGiftViewModel's class name as a string plus a typed field, so code shrinking keeps the
 * class that BindsModule's lazy key names.
 */
package com.welvidor.rongim.gift;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class IMGiftViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  public static IMGiftViewModel keepViewModel;

  public static String viewModelClassName = "com.welvidor.rongim.gift.IMGiftViewModel";
}
