/*
 * Both modules are keyed by CalraVioViewModel.class. BindsModule puts the ViewModel into Hilt's
 * ViewModel map inside the ViewModel component. KeyModule adds the same key to a key set held by
 * the activity-retained component.
 */
package com.welvidor.natives.ivp.chatroom.fragment;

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

/**
 * Together these two modules register CalraVioViewModel so Hilt's ViewModel factory can create
 * it.
 */
@OriginatingElement(
    topLevelClass = CalraVioViewModel.class
)
public final class CalraVioViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Binds adds no body, so each request for this map entry yields the CalraVioViewModel instance
     * Dagger builds.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CalraVioViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CalraVioViewModel calraVioViewModel);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(CalraVioViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Always true, so the entry's content lies in its CalraVioViewModel key.
      return true;
    }
  }
}
