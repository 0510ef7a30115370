package com.welvidor.natives.ivp.setting;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class BlacklistViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps the view model type so its class name below stays valid.
  @KeepFieldType
  public static BlacklistViewModel keptViewModel;

  /**
   * This must equal the class's fully qualified name, because the lazy class key is matched by
   * this string.
   */
  public static String viewModel = "com.welvidor.natives.ivp.setting.BlacklistViewModel";
}
