/*
 * Builds DalvoTecViewModel instances from three providers: a SavedStateHandle, the repository and
 * a CoroutineScope. get takes one value from each and passes them, in that order, to newInstance,
 * which calls the view model constructor. The scope and qualifier metadata are empty, so this
 * factory adds no scoping.
 */
package com.welvidor.natives.ivp.mainpage.mine.dalvotec;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DalvoTecViewModel_Factory implements Factory<DalvoTecViewModel> {
  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<DalvoTecRepositoryImpl> repositoryProvider;

  public final Provider<CoroutineScope> appScopeProvider;

  public DalvoTecViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DalvoTecRepositoryImpl> repositoryProvider,
      Provider<CoroutineScope> appScopeProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.repositoryProvider = repositoryProvider;
    this.appScopeProvider = appScopeProvider;
  }

  // Pulls a fresh value from each provider on every call. No view model is cached here, so
  // repeated calls give distinct instances, each with whatever handle and scope the providers
  // return at that moment.
  @Override
  public DalvoTecViewModel get() {
    return newInstance(savedStateHandleProvider.get(), repositoryProvider.get(), appScopeProvider.get());
  }

  public static DalvoTecViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DalvoTecRepositoryImpl> repositoryProvider,
      Provider<CoroutineScope> appScopeProvider) {
    return new DalvoTecViewModel_Factory(savedStateHandleProvider, repositoryProvider, appScopeProvider);
  }

  // Adapts the javax.inject providers to Dagger providers and then behaves exactly like create.
  public static DalvoTecViewModel_Factory createFromJavaxProviders(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<DalvoTecRepositoryImpl> repositoryProvider,
      javax.inject.Provider<CoroutineScope> appScopeProvider) {
    return new DalvoTecViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(appScopeProvider));
  }

  public static DalvoTecViewModel newInstance(SavedStateHandle savedStateHandle,
      DalvoTecRepositoryImpl repository, CoroutineScope appScope) {
    return new DalvoTecViewModel(savedStateHandle, repository, appScope);
  }
}
