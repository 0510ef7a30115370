/*
 * Registers WelnoVoViewModel with Hilt's view-model lookup in two parts. BindsModule, in
 * ViewModelComponent, puts the view model into the HiltViewModelMap under its lazy class key.
 * KeyModule, in ActivityRetainedComponent, adds the same key to the key set.
 */
package com.welvidor.natives.ivp.mainpage.avatar;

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
    topLevelClass = WelnoVoViewModel.class
)
public final class WelnoVoViewModel_HiltModules {

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {

    @Binds
    @IntoMap
    @LazyClassKey(WelnoVoViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(WelnoVoViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {

    @Provides
    @IntoMap
    @LazyClassKey(WelnoVoViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Constant true; the entry exists to put the class key into the set.
      return true;
    }
  }
}
