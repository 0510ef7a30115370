/*
 * Keeps the view model class name as a string and as a field of that type, backing the lazy class
 * key used by the BindsModule map binding.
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
public final class PostVisibilityViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  public static PostVisibilityViewModel viewModel;

  public static String viewModelClassName = "com.welvidor.natives.ivp.post.publish.PostVisibilityViewModel";
}
