/*
 * Two Hilt modules register RollerViewModel. KeyModule adds its class key to the ViewModel key set
 * in ActivityRetainedComponent. BindsModule puts the instance into the ViewModel map in
 * ViewModelComponent, so Hilt's factory can look it up by class.
 */
package com.welvidor.natives.ivp.game.roller;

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
    topLevelClass = RollerViewModel.class
)
public final class RollerViewModel_HiltModules {

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {

    @Provides
    @IntoMap
    @LazyClassKey(RollerViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The map key marks RollerViewModel as present; the value is always true.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {

    @Binds
    @IntoMap
    @LazyClassKey(RollerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RollerViewModel vm);
  }
}
