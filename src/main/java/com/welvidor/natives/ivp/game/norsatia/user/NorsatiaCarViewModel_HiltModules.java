/*
 * Makes NorsatiaCarViewModel available through Hilt's view model factory by class key. BindsModule
 * puts the instance binding into the view model component's map, and KeyModule puts a marker into
 * the activity-retained component's key set. Both entries must use the same key for the lookup to
 * succeed.
 */
package com.welvidor.natives.ivp.game.norsatia.user;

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

/**
 * Links NorsatiaCarViewModel to Hilt's view model factory: one module binds the instance and the
 * other registers its class key.
 */
@OriginatingElement(
    topLevelClass = NorsatiaCarViewModel.class
)
public final class NorsatiaCarViewModel_HiltModules {

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {

    /**
     * Adds no construction logic: whatever binding supplies NorsatiaCarViewModel builds it, and
     * this entry only exposes it as a ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(NorsatiaCarViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(NorsatiaCarViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {

    @Provides
    @IntoMap
    @LazyClassKey(NorsatiaCarViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
