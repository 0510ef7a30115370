/*
 * Factory form of KeyModule.provide, handing out the constant true that marks PhotoEditViewModel
 * in Hilt's key set. create returns one shared instance, and get boxes the static provide result.
 */
package com.welvidor.natives.ivp.profile.media.editphoto;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PhotoEditViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
   public static PhotoEditViewModel_HiltModules_KeyModule_ProvideFactory create() {
      return PhotoEditViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
   }

   public static boolean provide() {
      return PhotoEditViewModel_HiltModules.KeyModule.provide();
   }

   @Override
   public Boolean get() {
      return provide();
   }

   /**
    * The nested holder class delays building the single instance until create first reads it.
    */
   public static final class InstanceHolder {
      public static final PhotoEditViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PhotoEditViewModel_HiltModules_KeyModule_ProvideFactory();
   }
}
