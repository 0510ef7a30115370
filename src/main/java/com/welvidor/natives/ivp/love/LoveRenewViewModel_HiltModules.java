/*
 * Registers LoveRenewViewModel with Hilt's view-model lookup in two halves. One module maps the
 * class to the view model inside the view-model component. The other adds the class to a key set
 * in the activity-retained component, so Hilt can recognise it before any view-model component
 * exists.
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
    topLevelClass = LoveRenewViewModel.class
)
public final class LoveRenewViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Adds the concrete view model to the ViewModel map under a lazy class key, so the class is
     * only loaded when that entry is looked up.
     */
    @Binds
    @IntoMap
    @LazyClassKey(LoveRenewViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(LoveRenewViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(LoveRenewViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideIntoMapKey() {
      // The value true only marks presence; the map key carries the information.
      return true;
    }
  }
}
