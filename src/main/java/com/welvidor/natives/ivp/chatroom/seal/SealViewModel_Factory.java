/*
 * Builds the seal view model for Dagger from four providers: a saved-state handle, a coroutine
 * scope, a balance repository and a seal use case. get pulls each dependency fresh from its
 * provider and passes them to newInstance, so every call yields a new view model; nothing is
 * cached here.
 */
package com.welvidor.natives.ivp.chatroom.seal;

import androidx.lifecycle.SavedStateHandle;

import com.welvidor.natives.ivp.common.BalanceRepository;
import com.welvidor.natives.ivp.common.usecase.SealUseCase;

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
public final class SealViewModel_Factory implements Factory<SealViewModel> {
  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<CoroutineScope> appScopeProvider;

  public final Provider<BalanceRepository> balanceRepositoryProvider;

    public final Provider<SealUseCase> sealUseCaseProvider;

    /**
     * Stores the providers without calling them; nothing is resolved until get runs.
     */
    public SealViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
                                 Provider<CoroutineScope> appScopeProvider,
                                 Provider<BalanceRepository> balanceRepositoryProvider,
            Provider<SealUseCase> sealUseCaseProvider) {
        this.savedStateHandleProvider = savedStateHandleProvider;
        this.appScopeProvider = appScopeProvider;
        this.balanceRepositoryProvider = balanceRepositoryProvider;
        this.sealUseCaseProvider = sealUseCaseProvider;
    }

    @Override
    public SealViewModel get() {
        // Calls each provider once per get, in the order of the view model's constructor
        // parameters.
        return newInstance(savedStateHandleProvider.get(), appScopeProvider.get(), balanceRepositoryProvider.get(), sealUseCaseProvider.get());
    }

  public static SealViewModel_Factory create(
          Provider<SavedStateHandle> savedStateHandleProvider,
          Provider<CoroutineScope> appScopeProvider,
          Provider<BalanceRepository> balanceRepositoryProvider,
            Provider<SealUseCase> sealUseCaseProvider) {
        // Plain factory method with the same effect as the constructor; it adds no caching or
        // checks.
        return new SealViewModel_Factory(savedStateHandleProvider, appScopeProvider, balanceRepositoryProvider, sealUseCaseProvider);
    }

    public static SealViewModel_Factory createFromJavax(
            javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
            javax.inject.Provider<CoroutineScope> appScopeProvider,
            javax.inject.Provider<BalanceRepository> balanceRepositoryProvider,
            javax.inject.Provider<SealUseCase> sealUseCaseProvider) {
        // Adapts each javax.inject provider to Dagger's Provider type, so callers holding the
        // older interface can build the same factory.
        return new SealViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(appScopeProvider), Providers.asDaggerProvider(balanceRepositoryProvider), Providers.asDaggerProvider(sealUseCaseProvider));
    }

    public static SealViewModel newInstance(SavedStateHandle savedStateHandle,
                                            CoroutineScope appScope,
            BalanceRepository balanceRepository, SealUseCase sealUseCase) {
        // Direct construction path that skips the providers, for callers that already hold all
        // four dependencies.
        return new SealViewModel(savedStateHandle, appScope, balanceRepository, sealUseCase);
    }
}
