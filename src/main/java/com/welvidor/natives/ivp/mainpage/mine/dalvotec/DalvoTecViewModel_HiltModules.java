/*
 * Registers DalvoTecViewModel with Hilt's view-model lookup in two parts. BindsModule, in the
 * view-model component, puts the view model into the ViewModel map under a lazily resolved class
 * key. KeyModule, in the activity-retained component, adds the same class key with the value true
 * to the key set.
 */
package com.welvidor.natives.ivp.mainpage.mine.dalvotec;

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
    topLevelClass = DalvoTecViewModel.class
)
public final class DalvoTecViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(DalvoTecViewModel.class)
    public abstract ViewModel binds(DalvoTecViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(DalvoTecViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
