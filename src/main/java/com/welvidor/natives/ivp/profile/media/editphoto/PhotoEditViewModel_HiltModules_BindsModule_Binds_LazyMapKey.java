/*
 * Holds the ViewModel class name as a string beside a field of that type, so the lazy class key
 * used by BindsModule can be resolved by name.
 */
package com.welvidor.natives.ivp.profile.media.editphoto;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class PhotoEditViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
   @KeepFieldType
   public static PhotoEditViewModel viewModel;

   public static String viewModelClassName = "com.welvidor.natives.ivp.profile.media.editphoto.PhotoEditViewModel";
}
