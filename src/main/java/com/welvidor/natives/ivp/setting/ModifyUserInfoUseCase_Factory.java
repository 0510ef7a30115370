/*
 * Dagger factory for ModifyUserInfoUseCase, built from a LoggedInUserRepository provider and an
 * EmptyDataUseCase provider. The static create methods wrap the providers in a factory. get
 * resolves both providers on each call and passes them to newInstance, which invokes the
 * constructor. ScopeMetadata carries no scope, so each get yields a fresh use case.
 */
package com.welvidor.natives.ivp.setting;

import com.welvidor.ivp.core.data.datastore.LoggedInUserRepository;
import com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase;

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
    "rawtypes"
})
public final class ModifyUserInfoUseCase_Factory implements Factory<ModifyUserInfoUseCase> {
  // The factory keeps providers rather than values, so each get call fetches its dependencies
  // again.
  public final Provider<LoggedInUserRepository> loggedInUserRepositoryProvider;

  public final Provider<EmptyDataUseCase> emptyDataUseCaseProvider;

  public ModifyUserInfoUseCase_Factory(
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider,
      Provider<EmptyDataUseCase> emptyDataUseCaseProvider) {
    this.loggedInUserRepositoryProvider = loggedInUserRepositoryProvider;
    this.emptyDataUseCaseProvider = emptyDataUseCaseProvider;
  }

  @Override
  public ModifyUserInfoUseCase get() {
    // The repository comes first and the use case second, matching the constructor's parameter
    // order. A provider that throws stops construction.
    return newInstance(loggedInUserRepositoryProvider.get(), emptyDataUseCaseProvider.get());
  }

  public static ModifyUserInfoUseCase_Factory create(
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider,
      Provider<EmptyDataUseCase> emptyDataUseCaseProvider) {
    return new ModifyUserInfoUseCase_Factory(loggedInUserRepositoryProvider, emptyDataUseCaseProvider);
  }

  public static ModifyUserInfoUseCase_Factory createWithJavaxProviders(
      javax.inject.Provider<LoggedInUserRepository> loggedInUserRepositoryProvider,
      javax.inject.Provider<EmptyDataUseCase> emptyDataUseCaseProvider) {
    // Converts both javax.inject providers with Providers.asDaggerProvider, so one constructor
    // serves either provider type.
    return new ModifyUserInfoUseCase_Factory(Providers.asDaggerProvider(loggedInUserRepositoryProvider), Providers.asDaggerProvider(emptyDataUseCaseProvider));
  }

  // Builds directly from resolved values and skips the providers; get delegates here.
  public static ModifyUserInfoUseCase newInstance(LoggedInUserRepository loggedInUserRepository,
      EmptyDataUseCase emptyDataUseCase) {
    return new ModifyUserInfoUseCase(loggedInUserRepository, emptyDataUseCase);
  }
}
