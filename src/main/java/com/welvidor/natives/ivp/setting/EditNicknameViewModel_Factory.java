/*
 * Builds EditNicknameViewModel instances from two providers, one for LoggedInUserRepository and
 * one for ModifyUserInfoUseCase. Each get call asks both providers for a value and hands them to
 * newInstance, which calls the constructor in that argument order. create takes Dagger providers
 * directly, while createFromJavax first wraps javax.inject providers with
 * Providers.asDaggerProvider.
 */
package com.welvidor.natives.ivp.setting;

import com.welvidor.ivp.core.data.datastore.LoggedInUserRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EditNicknameViewModel_Factory implements Factory<EditNicknameViewModel> {
  public final Provider<LoggedInUserRepository> loggedInUserRepositoryProvider;

  public final Provider<ModifyUserInfoUseCase> modifyUserInfoUseCaseProvider;

  public EditNicknameViewModel_Factory(
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider,
      Provider<ModifyUserInfoUseCase> modifyUserInfoUseCaseProvider) {
    this.loggedInUserRepositoryProvider = loggedInUserRepositoryProvider;
    this.modifyUserInfoUseCaseProvider = modifyUserInfoUseCaseProvider;
  }

  @Override
  public EditNicknameViewModel get() {
    // The repository provider is queried before the use-case provider, and each call yields a new
    // view model.
    return newInstance(loggedInUserRepositoryProvider.get(), modifyUserInfoUseCaseProvider.get());
  }

  public static EditNicknameViewModel_Factory create(
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider,
      Provider<ModifyUserInfoUseCase> modifyUserInfoUseCaseProvider) {
    return new EditNicknameViewModel_Factory(loggedInUserRepositoryProvider, modifyUserInfoUseCaseProvider);
  }

  public static EditNicknameViewModel_Factory createFromJavax(
      javax.inject.Provider<LoggedInUserRepository> loggedInUserRepositoryProvider,
      javax.inject.Provider<ModifyUserInfoUseCase> modifyUserInfoUseCaseProvider) {
    // Each javax provider is adapted separately, and the argument order matches the constructor.
    return new EditNicknameViewModel_Factory(Providers.asDaggerProvider(loggedInUserRepositoryProvider), Providers.asDaggerProvider(modifyUserInfoUseCaseProvider));
  }

  /**
   * Builds the view model without any providers when both values are already at hand.
   */
  public static EditNicknameViewModel newInstance(LoggedInUserRepository loggedInUserRepository,
      ModifyUserInfoUseCase modifyUserInfoUseCase) {
    return new EditNicknameViewModel(loggedInUserRepository, modifyUserInfoUseCase);
  }
}
