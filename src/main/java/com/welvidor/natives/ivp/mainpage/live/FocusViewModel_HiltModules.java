/*
 * Dagger modules that register FocusViewModel with Hilt's view model map. KeyModule, in the
 * activity-retained component, adds FocusViewModel's class key to the key set. BindsModule, in the
 * view model component, maps the same key to the FocusViewModel instance, typed as ViewModel. Both
 * use LazyClassKey, so the key is the class name held in the matching LazyMapKey classes.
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
    topLevelClass = FocusViewModel.class
)
public final class FocusViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(FocusViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The true value carries no data. Only the presence of the key matters, and it marks
      // FocusViewModel as a Hilt view model.
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(FocusViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FocusViewModel vm);
  }
}
