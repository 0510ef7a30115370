/*
 * Registers LoveViewModel with Hilt's view-model lookup. The binds module maps its class to the
 * instance in the view-model component. The key module adds the class to the key set held by the
 * activity-retained component, which is how Hilt recognises the class as injectable.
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
    topLevelClass = LoveViewModel.class
)
public final class LoveViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Adds the view model to the ViewModel map under a lazy class key, so the class is loaded only
     * when that key is requested.
     */
    @Binds
    @IntoMap
    @LazyClassKey(LoveViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(LoveViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(LoveViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideIntoMapKey() {
      // true is only a presence marker; the class key is what matters.
      return true;
    }
  }
}
