/*
 * Two Dagger modules register SkillUpgradeViewModel under one lazy class key. KeyModule, in the
 * activity-retained component, adds the key to the set of keys Hilt's view model factory accepts.
 * BindsModule, in the view model component, maps that same key to the concrete instance as a
 * ViewModel.
 */
package com.welvidor.natives.ivp.mainpage.mine.skill;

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
    topLevelClass = SkillUpgradeViewModel.class
)
public final class SkillUpgradeViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(SkillUpgradeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is only a marker; the map key carries the meaning.
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(SkillUpgradeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SkillUpgradeViewModel vm);
  }
}
