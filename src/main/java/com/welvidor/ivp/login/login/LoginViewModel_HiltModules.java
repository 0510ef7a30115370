/*
 * Registers LoginViewModel with Hilt's view-model lookup through two modules. BindsModule, in the
 * view-model component, puts the instance into the HiltViewModelMap under its class key.
 * KeyModule, in the activity-retained component, adds the same lazy class key to the key set with
 * the value true. Both entries use the same class key.
 */
package com.welvidor.ivp.login.login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
   topLevelClass = LoginViewModel.class
)
public final class LoginViewModel_HiltModules {
   @Module
   @InstallIn({ViewModelComponent.class})
   public abstract static class BindsModule {
      @Binds
      @IntoMap
      @HiltViewModelMap
      @LazyClassKey(
         LoginViewModel.class
      )
      public abstract ViewModel binds(LoginViewModel vm);
   }

   @Module
   @InstallIn({ActivityRetainedComponent.class})
   public static final class KeyModule {
      @Provides
      @IntoMap
      @HiltViewModelMap.KeySet
      @LazyClassKey(
         LoginViewModel.class
      )
      public static boolean provide() {
         return true;
      }
   }
}
