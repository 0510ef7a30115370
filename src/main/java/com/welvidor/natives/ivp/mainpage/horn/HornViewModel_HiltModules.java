/*
 * Registers HornViewModel with Hilt's view model maps under its class key. KeyModule, in
 * ActivityRetainedComponent, adds the key to the key set. BindsModule, in ViewModelComponent,
 * binds the instance under the same key, so a lookup by class finds both.
 */
package com.welvidor.natives.ivp.mainpage.horn;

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
    topLevelClass = HornViewModel.class
)
public final class HornViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(HornViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideKey() {
      // The boolean is a fixed marker; only the map key records that the class is a Hilt view
      // model.
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(HornViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(HornViewModel hornViewModel);
  }
}
