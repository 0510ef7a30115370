/*
 * Keeps the view model class name as a string and as a field of that type, backing the lazy class
 * key used by the KeyModule key-set binding.
 */
package com.welvidor.natives.ivp.post.publish;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PostChooseFriendViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  public static PostChooseFriendViewModel viewModel;

  public static String viewModelClassName = "com.welvidor.natives.ivp.post.publish.PostChooseFriendViewModel";
}
