/*
 * Holds PostViewModel's fully qualified name as a string for BindsModule's lazy class key, with a
 * typed field that keeps the class referenced.
 */
package com.welvidor.natives.ivp.post;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class PostViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  public static PostViewModel keepFieldType;
  public static String viewModel = "com.welvidor.natives.ivp.post.PostViewModel";
}
