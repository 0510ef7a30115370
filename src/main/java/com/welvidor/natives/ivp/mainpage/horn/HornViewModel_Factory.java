/*
 * Builds HornViewModel from four providers: saved state, network repository, DAO and use case. get
 * pulls one value from each provider per call and passes them to newInstance in constructor order.
 * create wraps Dagger providers directly, and createFromJavaxProviders adapts javax.inject
 * providers first. newInstance constructs the view model from values already in hand.
 */
package com.welvidor.natives.ivp.mainpage.horn;

import androidx.lifecycle.SavedStateHandle;

import com.welvidor.ivp.core.data.dao.HornDao;
import com.welvidor.natives.ivp.common.usecase.SimpleResultUseCase;
import com.welvidor.natives.ivp.data.NetworkHornRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HornViewModel_Factory implements Factory<HornViewModel> {
  /**
   * Each provider is stored rather than resolved, so values are fetched only when get runs.
   */
  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<NetworkHornRepository> hornRepositoryProvider;

  public final Provider<HornDao> hornDaoProvider;

  public final Provider<SimpleResultUseCase> simpleResultUseCaseProvider;

  public HornViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<NetworkHornRepository> hornRepositoryProvider,
      Provider<HornDao> hornDaoProvider,
      Provider<SimpleResultUseCase> simpleResultUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.hornRepositoryProvider = hornRepositoryProvider;
    this.hornDaoProvider = hornDaoProvider;
    this.simpleResultUseCaseProvider = simpleResultUseCaseProvider;
  }

  @Override
  public HornViewModel get() {
    // Every call asks all four providers again. Whether instances are shared depends on the
    // providers' own scoping.
    return newInstance(savedStateHandleProvider.get(), hornRepositoryProvider.get(), hornDaoProvider.get(), simpleResultUseCaseProvider.get());
  }

  public static HornViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<NetworkHornRepository> hornRepositoryProvider,
      Provider<HornDao> hornDaoProvider,
      Provider<SimpleResultUseCase> simpleResultUseCaseProvider) {
    // A plain constructor call; each invocation returns a new factory over the given providers.
    return new HornViewModel_Factory(savedStateHandleProvider, hornRepositoryProvider, hornDaoProvider, simpleResultUseCaseProvider);
  }

  public static HornViewModel_Factory createFromJavaxProviders(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<NetworkHornRepository> hornRepositoryProvider,
      javax.inject.Provider<HornDao> hornDaoProvider,
      javax.inject.Provider<SimpleResultUseCase> simpleResultUseCaseProvider) {
    // Converts every javax.inject.Provider with Providers.asDaggerProvider before building the
    // factory.
    return new HornViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(hornRepositoryProvider), Providers.asDaggerProvider(hornDaoProvider), Providers.asDaggerProvider(simpleResultUseCaseProvider));
  }

  public static HornViewModel newInstance(SavedStateHandle savedStateHandle,
      NetworkHornRepository hornRepository, HornDao hornDao,
      SimpleResultUseCase simpleResultUseCase) {
    // Arguments go to the HornViewModel constructor in the same order as declared here.
    return new HornViewModel(savedStateHandle, hornRepository, hornDao, simpleResultUseCase);
  }
}
