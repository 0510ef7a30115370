/*
 * Key data for the KeyModule key-set entry: FollowViewModel's qualified name as a string, plus a
 * field of that type kept by @KeepFieldType.
 */
package com.welvidor.natives.ivp.follow;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class FollowViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String className = "com.welvidor.natives.ivp.follow.FollowViewModel";

  @KeepFieldType
  public static FollowViewModel viewModel;
}
