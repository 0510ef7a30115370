/*
 * Registers NorsatiaPackViewModel with Hilt's view model lookup through two map contributions,
 * both keyed lazily by the class.
 */
package com.welvidor.natives.ivp.game.norsatia.store;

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
    topLevelClass = NorsatiaPackViewModel.class
)
public final class NorsatiaPackViewModel_HiltModules {

  /**
   * Puts the instance under the class key in the HiltViewModelMap multibinding inside the view
   * model component.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(NorsatiaPackViewModel.class)
    public abstract ViewModel bind(NorsatiaPackViewModel viewModel);
  }

  /**
   * Adds the same class key to the HiltViewModelMap.KeySet map in the activity-retained component.
   * The value true only marks the key as present.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(NorsatiaPackViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
