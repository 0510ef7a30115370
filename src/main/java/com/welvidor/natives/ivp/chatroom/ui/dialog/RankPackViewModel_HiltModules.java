/*
 * Registers RankPackViewModel with Hilt's view model lookup. BindsModule adds it to the view model
 * map in the view model component, and KeyModule adds its class key to the key set in the
 * activity-retained component.
 */
package com.welvidor.natives.ivp.chatroom.ui.dialog;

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
    topLevelClass = RankPackViewModel.class
)
public final class RankPackViewModel_HiltModules {

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {

    @Binds
    @LazyClassKey(RankPackViewModel.class)
    @IntoMap
    @HiltViewModelMap
    public abstract ViewModel binds(RankPackViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {

    @Provides
    @IntoMap
    @LazyClassKey(RankPackViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the entry's presence matters; the value true marks the class as a known view model.
      return true;
    }
  }
}
