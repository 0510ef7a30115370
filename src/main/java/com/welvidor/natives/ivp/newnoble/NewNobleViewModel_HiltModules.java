/*
 * Hilt modules that register NewNobleViewModel in Hilt's view-model maps under a lazy class key.
 * KeyModule adds a marker to the key set in the activity-retained component, which tells Hilt that
 * the class is a Hilt view model. BindsModule maps the same key to the injected instance in the
 * view-model component, so a lookup by class returns it.
 */
package com.welvidor.natives.ivp.newnoble;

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
    topLevelClass = NewNobleViewModel.class
)
public final class NewNobleViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(NewNobleViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideKeySetValue() {
      // Only the presence of the key matters; the value true is a placeholder.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(NewNobleViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(NewNobleViewModel vm);
  }
}
