/*
 * Registers GreetingSettingViewModel with Hilt's view-model lookup in two parts: KeyModule adds
 * the class to the key set in the activity-retained component, and BindsModule maps the same class
 * to the view model instance in the view-model component.
 */
package com.welvidor.rongim.greeting;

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
    topLevelClass = GreetingSettingViewModel.class
)
public final class GreetingSettingViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(GreetingSettingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence in the map matters; the value is always true.
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(GreetingSettingViewModel.class)
    public abstract ViewModel binds(GreetingSettingViewModel vm);
  }
}
