/*
 * Registers FamilyRankViewModel with Hilt's view-model lookup in two parts. BindsModule, installed
 * in ViewModelComponent, puts the view model into the @HiltViewModelMap multibinding under its
 * class key, so Hilt's view-model factory can build it. KeyModule, installed in
 * ActivityRetainedComponent, maps the same class key to true in the key set, which marks the class
 * as one Hilt can supply.
 */
package com.welvidor.natives.ivp.family;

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
    topLevelClass = FamilyRankViewModel.class
)
public final class FamilyRankViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(FamilyRankViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FamilyRankViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(FamilyRankViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
