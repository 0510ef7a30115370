/*
 * Registers ProfileGuardianDetailViewModel with Hilt's view-model lookup in two places.
 * BindsModule puts the view model into the ViewModelComponent map under its class key. KeyModule
 * puts a true flag under the same class key into the ActivityRetainedComponent key set, which
 * marks the class as one Hilt may create.
 */
package com.welvidor.natives.ivp.profile.guardian;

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
    topLevelClass = ProfileGuardianDetailViewModel.class
)
public final class ProfileGuardianDetailViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(ProfileGuardianDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ProfileGuardianDetailViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(ProfileGuardianDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is only a presence marker; the class key carries the meaning.
      return true;
    }
  }
}
