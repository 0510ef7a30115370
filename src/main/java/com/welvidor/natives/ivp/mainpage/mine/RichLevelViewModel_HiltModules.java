/*
 * Registers RichLevelViewModel with Hilt in two parts. KeyModule adds its class to the
 * activity-retained set of known view-model keys. BindsModule maps that same class to the view
 * model instance inside the view-model component. Both use a lazy class key, so the class is named
 * by string rather than loaded eagerly.
 */
package com.welvidor.natives.ivp.mainpage.mine;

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
    topLevelClass = RichLevelViewModel.class
)
public final class RichLevelViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(RichLevelViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The key's presence in the map is what registers the view model; the value is always true.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(RichLevelViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RichLevelViewModel vm);
  }
}
