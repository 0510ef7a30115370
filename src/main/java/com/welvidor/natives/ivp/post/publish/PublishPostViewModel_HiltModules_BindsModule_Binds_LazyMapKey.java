/*
 * Keeps the view model class name as a string and as a field of that type, backing the lazy class
 * key of the BindsModule map binding.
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
public final class PublishPostViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  public static PublishPostViewModel viewModel;

  public static String viewModelClassName = "com.welvidor.natives.ivp.post.publish.PublishPostViewModel";
}
