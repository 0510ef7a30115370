/*
 * Registers PhotoEditViewModel with Hilt's ViewModel lookup in two parts. KeyModule, in the
 * activity-retained component, puts the class into the key set so Hilt knows the ViewModel exists.
 * BindsModule, in the ViewModel component, puts the constructed instance into the map that Hilt's
 * factory draws from, keyed by the same class.
 */
package com.welvidor.natives.ivp.profile.media.editphoto;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
   topLevelClass = PhotoEditViewModel.class
)
public final class PhotoEditViewModel_HiltModules {
   @dagger.Module
   @InstallIn({ActivityRetainedComponent.class})
   public static final class KeyModule {
      @Provides
      @IntoMap
      @LazyClassKey(PhotoEditViewModel.class)
      @HiltViewModelMap.KeySet
      public static boolean provide() {
         return true;
      }
   }

   @dagger.Module
   @InstallIn({ViewModelComponent.class})
   public abstract static class BindsModule {
      @Binds
      @IntoMap
      @LazyClassKey(PhotoEditViewModel.class)
      @HiltViewModelMap
      public abstract ViewModel binds(PhotoEditViewModel vm);
   }
}
