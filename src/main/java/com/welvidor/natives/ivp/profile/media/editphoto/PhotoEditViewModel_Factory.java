/*
 * Builds PhotoEditViewModel instances from two providers: a SavedStateHandle, and a
 * SharedPreferences qualified as DefaultPrefs. get pulls a value from each provider on every call
 * and passes both to newInstance, so this class caches no instance. The two create overloads take
 * either javax.inject or dagger providers, adapting the former with Providers.asDaggerProvider.
 */
package com.welvidor.natives.ivp.profile.media.editphoto;

import android.content.SharedPreferences;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.welvidor.ivp.core.di.DefaultPrefs")
@DaggerGenerated
public final class PhotoEditViewModel_Factory implements Factory<PhotoEditViewModel> {
   public final Provider<SavedStateHandle> savedStateHandleProvider;
   public final Provider<SharedPreferences> spProvider;

   public PhotoEditViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
         Provider<SharedPreferences> spProvider) {
      this.savedStateHandleProvider = savedStateHandleProvider;
      this.spProvider = spProvider;
   }

   @Override
   public PhotoEditViewModel get() {
      // Providers are read in constructor-argument order, the handle first, then the preferences.
      return newInstance(savedStateHandleProvider.get(), spProvider.get());
   }

   public static PhotoEditViewModel_Factory create(
         javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
         javax.inject.Provider<SharedPreferences> spProvider) {
      return new PhotoEditViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(spProvider));
   }

   public static PhotoEditViewModel_Factory create(
         Provider<SavedStateHandle> savedStateHandleProvider,
         Provider<SharedPreferences> spProvider) {
      return new PhotoEditViewModel_Factory(savedStateHandleProvider, spProvider);
   }

   /**
    * Static, so a caller that already holds both arguments can build the ViewModel without a
    * factory instance.
    */
   public static PhotoEditViewModel newInstance(SavedStateHandle savedStateHandle,
         SharedPreferences sp) {
      return new PhotoEditViewModel(savedStateHandle, sp);
   }
}
