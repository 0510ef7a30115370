/*
 * Dagger factory for LivePageViewModel that pulls a HomeDialogManager from its provider on every
 * get. Two create overloads accept either a Dagger or a javax.inject provider; the latter is
 * converted with Providers.asDaggerProvider so the field has one type. newInstance builds the view
 * model from a manager passed in directly.
 */
package com.welvidor.natives.ivp.mainpage.live;

import com.welvidor.natives.ivp.mainpage.dialogs.HomeDialogManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LivePageViewModel_Factory implements Factory<LivePageViewModel> {
  // Queried once per get; whether each call returns the same manager depends on how
  // HomeDialogManager is bound.
  public final Provider<HomeDialogManager> homeDialogManagerProvider;

  public LivePageViewModel_Factory(Provider<HomeDialogManager> homeDialogManagerProvider) {
    this.homeDialogManagerProvider = homeDialogManagerProvider;
  }

  @Override
  public LivePageViewModel get() {
    // Builds a new view model on every call; this factory keeps no cache.
    return newInstance(homeDialogManagerProvider.get());
  }

  public static LivePageViewModel_Factory create(
      Provider<HomeDialogManager> homeDialogManagerProvider) {
    return new LivePageViewModel_Factory(homeDialogManagerProvider);
  }

  public static LivePageViewModel_Factory create(
      javax.inject.Provider<HomeDialogManager> homeDialogManagerProvider) {
    // Adapts the javax.inject provider to Dagger's Provider before storing it.
    return new LivePageViewModel_Factory(Providers.asDaggerProvider(homeDialogManagerProvider));
  }

  public static LivePageViewModel newInstance(HomeDialogManager homeDialogManager) {
    return new LivePageViewModel(homeDialogManager);
  }
}
