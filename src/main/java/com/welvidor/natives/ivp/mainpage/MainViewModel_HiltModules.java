/*
 * Registers MainViewModel with Hilt's view-model lookup. The binds module, installed in the
 * view-model component, maps the class to the instance. The key module, installed in the
 * activity-retained component, puts the class into the key set that Hilt checks to decide whether
 * a requested view model is injectable.
 */
package com.welvidor.natives.ivp.mainpage;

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
    topLevelClass = MainViewModel.class
)
public final class MainViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Adds MainViewModel to the ViewModel map under a lazy class key, so its class loads only when
     * that key is looked up.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MainViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(MainViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(MainViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideIntoMapKey() {
      // Returns true only to mark membership in the key set.
      return true;
    }
  }
}
