/*
 * Registers the seal view model with Hilt. One module binds it into the view-model map inside the
 * view-model component. The other adds its class key at the activity-retained level.
 */
package com.welvidor.natives.ivp.chatroom.seal;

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
    topLevelClass = SealViewModel.class
)
public final class SealViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Binds the concrete view model as a ViewModel entry keyed by its class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SealViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(SealViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Adds this class key to the key-set map with a value of true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SealViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
