/*
 * Registers WeekStarStartStage2ViewModel with Hilt in two places. KeyModule marks its class in the
 * key set of the activity-retained component, and BindsModule puts the instance into the ViewModel
 * map of the ViewModelComponent. Both use a lazy class key for the same class.
 */
package com.welvidor.natives.ivp.mainpage.rank.weekstar;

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
    topLevelClass = WeekStarStartStage2ViewModel.class
)
public final class WeekStarStartStage2ViewModel_HiltModules {
  @InstallIn(ActivityRetainedComponent.class)
  @dagger.Module
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(WeekStarStartStage2ViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean value is not used as data; the key-set entry itself is what counts.
      return true;
    }
  }

  @InstallIn(ViewModelComponent.class)
  @dagger.Module
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(WeekStarStartStage2ViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(WeekStarStartStage2ViewModel vm);
  }
}
