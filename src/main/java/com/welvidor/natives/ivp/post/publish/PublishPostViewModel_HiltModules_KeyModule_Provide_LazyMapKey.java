package com.welvidor.natives.ivp.post.publish;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class PublishPostViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Keeps the lazily keyed class and its name for the map key lookup.
   */
  @KeepFieldType
  public static PublishPostViewModel viewModelRef;

  /**
   * Must equal the view model's fully qualified name, since the lazy class key is resolved by this
   * string.
   */
  public static String className = "com.welvidor.natives.ivp.post.publish.PublishPostViewModel";
}
