package com.welvidor.natives.ivp.post.reward;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class PostGiftViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Keeps the lazily keyed class and its name for the map key lookup.
   */
  @KeepFieldType
  public static PostGiftViewModel viewModelRef;

  /**
   * Must match the fully qualified class name, because the lazy key is resolved by this string.
   */
  public static String className = "com.welvidor.natives.ivp.post.reward.PostGiftViewModel";
}
