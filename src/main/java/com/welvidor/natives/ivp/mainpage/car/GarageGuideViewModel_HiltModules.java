/*
 * Registers GarageGuideViewModel with Hilt's view model support. A key set entry is installed in
 * the activity-retained component. A binding of the view model as a ViewModel is installed in the
 * view model component, keyed by its class.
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
    topLevelClass = GarageGuideViewModel.class
)
public final class GarageGuideViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public final static class KeyModule {
    /**
     * Contributes true under GarageGuideViewModel's class key; only the key's presence in the set
     * matters, not the value.
     */
    @Provides
    @IntoMap
    @LazyClassKey(GarageGuideViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Maps GarageGuideViewModel's class to this view model in the HiltViewModelMap, so a lookup of
     * that class yields it typed as ViewModel.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(GarageGuideViewModel.class)
    public abstract ViewModel binds(GarageGuideViewModel vm);
  }
}
