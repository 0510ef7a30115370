/*
 * Builds BindMobileViewModel instances for Dagger, drawing its five dependencies from providers
 * each time one is requested. The factory holds one provider per constructor argument. get
 * resolves them in constructor order and passes them to newInstance, the only place the
 * constructor is called. The two create overloads differ only in the provider type they accept, so
 * callers with javax.inject or Dagger providers build the same factory.
 */
package com.welvidor.natives.ivp.setting;

import androidx.lifecycle.SavedStateHandle;

import com.welvidor.ivp.core.data.datastore.LoggedInUserRepository;
import com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase;
import com.welvidor.natives.ivp.common.util.PartitionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BindMobileViewModel_Factory implements Factory<BindMobileViewModel> {
  /**
   * Each provider is resolved on every get call. Whether that yields a shared object or a new one
   * depends on how the provider is bound.
   */
  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<LoggedInUserRepository> loggedInUserRepositoryProvider;

  public final Provider<NewUserTaskPrizeUseCase> newUserTaskPrizeUseCaseProvider;

  public final Provider<PartitionManager> partitionManagerProvider;

  public final Provider<EmptyDataUseCase> emptyDataUseCaseProvider;

  public BindMobileViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider,
      Provider<NewUserTaskPrizeUseCase> newUserTaskPrizeUseCaseProvider,
      Provider<PartitionManager> partitionManagerProvider,
      Provider<EmptyDataUseCase> emptyDataUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.loggedInUserRepositoryProvider = loggedInUserRepositoryProvider;
    this.newUserTaskPrizeUseCaseProvider = newUserTaskPrizeUseCaseProvider;
    this.partitionManagerProvider = partitionManagerProvider;
    this.emptyDataUseCaseProvider = emptyDataUseCaseProvider;
  }

  @Override
  public BindMobileViewModel get() {
    // Each call returns a new view model, because newInstance always runs the constructor and the
    // factory caches nothing.
    return newInstance(savedStateHandleProvider.get(), loggedInUserRepositoryProvider.get(), newUserTaskPrizeUseCaseProvider.get(), partitionManagerProvider.get(), emptyDataUseCaseProvider.get());
  }

  public static BindMobileViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider,
      Provider<NewUserTaskPrizeUseCase> newUserTaskPrizeUseCaseProvider,
      Provider<PartitionManager> partitionManagerProvider,
      Provider<EmptyDataUseCase> emptyDataUseCaseProvider) {
    return new BindMobileViewModel_Factory(savedStateHandleProvider, loggedInUserRepositoryProvider, newUserTaskPrizeUseCaseProvider, partitionManagerProvider, emptyDataUseCaseProvider);
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider so this overload can share
   * the one constructor with the other.
   */
  public static BindMobileViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<LoggedInUserRepository> loggedInUserRepositoryProvider,
      javax.inject.Provider<NewUserTaskPrizeUseCase> newUserTaskPrizeUseCaseProvider,
      javax.inject.Provider<PartitionManager> partitionManagerProvider,
      javax.inject.Provider<EmptyDataUseCase> emptyDataUseCaseProvider) {
    return new BindMobileViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(loggedInUserRepositoryProvider), Providers.asDaggerProvider(newUserTaskPrizeUseCaseProvider), Providers.asDaggerProvider(partitionManagerProvider), Providers.asDaggerProvider(emptyDataUseCaseProvider));
  }

  /**
   * Static, so code that already holds the dependencies can build the view model without a factory
   * or providers.
   */
  public static BindMobileViewModel newInstance(SavedStateHandle savedStateHandle,
      LoggedInUserRepository loggedInUserRepository,
      NewUserTaskPrizeUseCase newUserTaskPrizeUseCase, PartitionManager partitionManager,
      EmptyDataUseCase emptyDataUseCase) {
    return new BindMobileViewModel(savedStateHandle, loggedInUserRepository, newUserTaskPrizeUseCase, partitionManager, emptyDataUseCase);
  }
}
