/*
 * Holds the two Hilt modules that register NorsatiaViewModel. BindsModule, in the ViewModel
 * component, binds the view model into the ViewModel map. KeyModule, in the activity-retained
 * component, adds its class to the key set that Hilt checks to decide whether a view model is
 * Hilt-injected.
 */
package com.welvidor.natives.ivp.game.norsatia;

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
    topLevelClass = NorsatiaViewModel.class
)
public final class NorsatiaViewModel_HiltModules {
  /**
   * Binds NorsatiaViewModel into Hilt's ViewModel map, keyed lazily by its class.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(
        com.welvidor.natives.ivp.game.norsatia.NorsatiaViewModel.class
    )
    @HiltViewModelMap
    public abstract ViewModel binds(NorsatiaViewModel viewModel);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(
        com.welvidor.natives.ivp.game.norsatia.NorsatiaViewModel.class
    )
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is only a marker; the map key carries the information.
      return true;
    }
  }
}
