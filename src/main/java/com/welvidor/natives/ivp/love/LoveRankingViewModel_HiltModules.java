/*
 * Registers LoveRankingViewModel with Hilt's ViewModel lookup in two parts. BindsModule, in the
 * ViewModel component, puts the injected instance into a map under its lazy class key as a plain
 * ViewModel. KeyModule, in the activity-retained component, puts the same class key into the key
 * set.
 */
package com.welvidor.natives.ivp.love;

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
    topLevelClass = LoveRankingViewModel.class
)
public final class LoveRankingViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(LoveRankingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(LoveRankingViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(LoveRankingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The true value is only a marker: the key set uses the class key, not this value.
      return true;
    }
  }
}
