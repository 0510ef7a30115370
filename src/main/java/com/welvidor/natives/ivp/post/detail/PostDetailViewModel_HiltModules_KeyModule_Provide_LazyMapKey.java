/*
 * Keeps the view model class name as a string and as a field of that type, backing the lazy class
 * key of the KeyModule key-set binding.
 */
package com.welvidor.natives.ivp.post.detail;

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
public final class PostDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  public static PostDetailViewModel viewModel;

  public static String viewModelClassName = "com.welvidor.natives.ivp.post.detail.PostDetailViewModel";
}
