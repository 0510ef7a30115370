/*
 * Registers SkillViewModel with Hilt's view model lookup under one lazy class key. KeyModule, in
 * the activity-retained component, puts the key into the accepted key set. BindsModule, in the
 * view model component, maps the same key to the concrete instance typed as ViewModel.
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
    topLevelClass = SkillViewModel.class
)
public final class SkillViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(SkillViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only a marker value; what matters is the key it is stored under.
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(SkillViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SkillViewModel vm);
  }
}
