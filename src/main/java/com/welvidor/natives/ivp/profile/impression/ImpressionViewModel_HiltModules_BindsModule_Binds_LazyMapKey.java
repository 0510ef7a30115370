/*
 * Stores the fully qualified ImpressionViewModel class name as a string and keeps a field of that
 * type, giving the binds module's lazy class map key its class.
 */
package com.welvidor.natives.ivp.profile.impression;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ImpressionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelClassName = "com.welvidor.natives.ivp.profile.impression.ImpressionViewModel";

  @KeepFieldType
  public static ImpressionViewModel viewModelType;
}
