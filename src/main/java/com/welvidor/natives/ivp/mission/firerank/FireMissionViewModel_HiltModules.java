/*
 * Two Dagger modules that register FireMissionViewModel with Hilt's view model map. KeyModule, in
 * the activity-retained component, adds the class to the key set. BindsModule, in the view model
 * component, maps the same class key to the instance Dagger builds. Both use the same lazy class
 * key, so a Hilt view model factory can both recognise the class and create it.
 */
package com.welvidor.natives.ivp.mission.firerank;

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
    topLevelClass = FireMissionViewModel.class
)
public final class FireMissionViewModel_HiltModules {
  /**
   * Only the key's presence matters; the stored value is always true.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(FireMissionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  /**
   * Upcasts the injected FireMissionViewModel to ViewModel for the map entry; the instance itself
   * comes from FireMissionViewModel_Factory.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(FireMissionViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bind(FireMissionViewModel vm);
  }
}
