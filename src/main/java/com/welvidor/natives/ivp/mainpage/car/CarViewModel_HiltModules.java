/*
 * Registers CarViewModel with Hilt's view model support in two parts. One part is a key set entry
 * installed in the activity-retained component. The other binds the view model itself into the
 * view model component.
 */
package com.welvidor.natives.ivp.mainpage.car;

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
    topLevelClass = CarViewModel.class
)
public final class CarViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public final static class KeyModule {
    /**
     * The boolean true carries no information; the map key, CarViewModel's class, is what marks
     * the view model as injectable.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CarViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Puts CarViewModel into the HiltViewModelMap under its class key, so a lookup of that class
     * in the map yields this view model as a ViewModel.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(CarViewModel.class)
    public abstract ViewModel binds(CarViewModel vm);
  }
}
