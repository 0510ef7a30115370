/*
 * Registers CommentManagementViewModel with Hilt's view model lookup in two halves. BindsModule,
 * installed in ViewModelComponent, puts the instance into the ViewModel map under its class key.
 * KeyModule, installed in ActivityRetainedComponent, adds the same class key to the key set that
 * marks which view models are injectable.
 */
package com.welvidor.natives.ivp.post.comment;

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
    topLevelClass = CommentManagementViewModel.class
)
public final class CommentManagementViewModel_HiltModules {

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {

    @Binds
    @IntoMap
    @LazyClassKey(CommentManagementViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bind(CommentManagementViewModel viewModel);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {

    /**
     * The boolean value carries no data, since only the map key is read.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CommentManagementViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
