/*
 * Registers FestivalMissionViewModel with Hilt's view-model lookup in two parts. BindsModule puts
 * the instance into the ViewModelComponent's map. KeyModule puts a true marker under the same
 * class key into the activity-retained key set.
 */
package com.welvidor.natives.ivp.mission;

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
    topLevelClass = FestivalMissionViewModel.class
)
public final class FestivalMissionViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(FestivalMissionViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bind(FestivalMissionViewModel festivalMissionViewModel);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(FestivalMissionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is only a marker; what counts is the class key, which declares the view model as
      // available for lookup.
      return true;
    }
  }
}
