/*
 * Builds WelnoVoViewModel for Dagger from four providers: a SavedStateHandle, a
 * NetworkWelnoVoRepository, a WelnoVoDao and a SimpleResultUseCase. create takes Dagger providers,
 * and createWithProviders adapts javax.inject ones with Providers.asDaggerProvider. get pulls one
 * value from each provider and hands them to newInstance. Nothing is cached, so each get call
 * yields a new view model.
 */
package com.welvidor.natives.ivp.mainpage.avatar;

import androidx.lifecycle.SavedStateHandle;

import com.welvidor.ivp.core.data.dao.WelnoVoDao;
import com.welvidor.natives.ivp.common.usecase.SimpleResultUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WelnoVoViewModel_Factory implements Factory<WelnoVoViewModel> {
  public final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Typed to the concrete class, so MockWelnoVoRepository can't be supplied through this factory.
   */
  public final Provider<NetworkWelnoVoRepository> avatarRepositoryProvider;

  public final Provider<WelnoVoDao> avatarDaoProvider;

  public final Provider<SimpleResultUseCase> simpleResultUseCaseProvider;

  public WelnoVoViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<NetworkWelnoVoRepository> avatarRepositoryProvider,
      Provider<WelnoVoDao> avatarDaoProvider,
      Provider<SimpleResultUseCase> simpleResultUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.avatarRepositoryProvider = avatarRepositoryProvider;
    this.avatarDaoProvider = avatarDaoProvider;
    this.simpleResultUseCaseProvider = simpleResultUseCaseProvider;
  }

  @Override
  public WelnoVoViewModel get() {
    // Each provider is asked in field order on every call; a provider that throws stops
    // construction before the view model is created.
    return newInstance(savedStateHandleProvider.get(), avatarRepositoryProvider.get(), avatarDaoProvider.get(), simpleResultUseCaseProvider.get());
  }

  /**
   * Unlike the mock repository's factory, this returns a new factory on every call.
   */
  public static WelnoVoViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<NetworkWelnoVoRepository> avatarRepositoryProvider,
      Provider<WelnoVoDao> avatarDaoProvider,
      Provider<SimpleResultUseCase> simpleResultUseCaseProvider) {
    return new WelnoVoViewModel_Factory(savedStateHandleProvider, avatarRepositoryProvider, avatarDaoProvider, simpleResultUseCaseProvider);
  }

  public static WelnoVoViewModel_Factory createWithProviders(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<NetworkWelnoVoRepository> avatarRepositoryProvider,
      javax.inject.Provider<WelnoVoDao> avatarDaoProvider,
      javax.inject.Provider<SimpleResultUseCase> simpleResultUseCaseProvider) {
    // Same result as create, but each javax.inject provider is adapted first so all four fields
    // keep one provider type.
    return new WelnoVoViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(avatarRepositoryProvider), Providers.asDaggerProvider(avatarDaoProvider), Providers.asDaggerProvider(simpleResultUseCaseProvider));
  }

  /**
   * Argument order must match the WelnoVoViewModel constructor, which takes the concrete
   * NetworkWelnoVoRepository rather than the interface.
   */
  public static WelnoVoViewModel newInstance(SavedStateHandle savedStateHandle,
      NetworkWelnoVoRepository avatarRepository, WelnoVoDao avatarDao,
      SimpleResultUseCase simpleResultUseCase) {
    return new WelnoVoViewModel(savedStateHandle, avatarRepository, avatarDao, simpleResultUseCase);
  }
}
