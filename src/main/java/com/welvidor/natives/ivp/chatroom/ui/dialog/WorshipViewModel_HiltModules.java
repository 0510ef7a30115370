/*
 * Registers WorshipViewModel with Hilt's ViewModel lookup through two map entries under the same
 * lazy class key: one in the ViewModel component supplies the instance, and one in the
 * activity-retained component marks the class as Hilt-built.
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

@OriginatingElement(topLevelClass = WorshipViewModel.class)
public final class WorshipViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    /**
     * Exposes WorshipViewModel as a plain ViewModel value under its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(WorshipViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bind(WorshipViewModel viewModel);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(WorshipViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean keySet() {
      return true;
    }
  }
}
