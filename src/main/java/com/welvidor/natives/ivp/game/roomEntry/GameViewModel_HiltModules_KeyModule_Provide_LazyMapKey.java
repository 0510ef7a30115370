package com.welvidor.natives.ivp.game.roomEntry;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * A class representing a Hilt ViewModel map key that contains a fully-qualified ViewModel type
 * name.
 */
@IdentifierNameString
@DaggerGenerated
public final class GameViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * The field type is kept so GameViewModel survives shrinking while the key set is keyed by name.
   */
  @KeepFieldType
  public static GameViewModel viewModelType;

  /**
   * Must equal GameViewModel's fully qualified name, matching the BindsModule key.
   */
  public static String viewModelClassName =
      "com.welvidor.natives.ivp.game.roomEntry.GameViewModel";
}
