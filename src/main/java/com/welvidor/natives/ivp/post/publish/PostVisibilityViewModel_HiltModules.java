/*
 * Registers PostVisibilityViewModel with Hilt's view model lookup in two halves. BindsModule maps
 * the class key to the view model instance inside the view model component. KeyModule adds the
 * same class key to the key set in the activity-retained component.
 */
package com.welvidor.natives.ivp.post.publish;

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
    topLevelClass = PostVisibilityViewModel.class
)
public final class PostVisibilityViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(PostVisibilityViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bind(PostVisibilityViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(PostVisibilityViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value carries no meaning; only the presence of the class key in the key set matters
      // here.
      return true;
    }
  }
}
