/*
 * Dagger modules that register LivePageViewModel with Hilt's view model map. KeyModule, in the
 * activity-retained component, puts the class key into the key set. BindsModule, in the view model
 * component, maps that key to the LivePageViewModel instance, typed as ViewModel. LazyClassKey
 * keys both entries by the class name stored in the matching LazyMapKey classes.
 */
package com.welvidor.natives.ivp.mainpage.live;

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
    topLevelClass = LivePageViewModel.class
)
public final class LivePageViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(LivePageViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is unused; only the key's presence marks LivePageViewModel as a Hilt view model.
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(LivePageViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LivePageViewModel vm);
  }
}
