/*
 * Registers EmotionViewModel with Hilt's view model lookup through two Dagger modules.
 * BindsModule, in the view model component, puts the injected instance into a map keyed by the
 * class. KeyModule, in the activity-retained component, adds the same class key to a key set with
 * the value true. Together they let Hilt find the class and build it on request.
 */
package com.welvidor.natives.ivp.chatroom.emotion;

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
    topLevelClass = EmotionViewModel.class
)
public final class EmotionViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(EmotionViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EmotionViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(EmotionViewModel.class)
    public static boolean provide() {
      // Only the key's presence in the set matters; the value is always true.
      return true;
    }
  }
}
