/*
 * Builds MyGiftPackViewModel instances from a MyGiftPackUseCase provider and a CyveNixRepository
 * provider. get draws one value from each provider and passes them to newInstance, which calls the
 * constructor. create wraps Dagger providers as given, while createFromJavaxProviders converts
 * javax.inject providers first.
 */
package com.welvidor.natives.ivp.mainpage.mine;

import com.welvidor.natives.ivp.chatroom.data.CyveNixRepository;
import com.welvidor.natives.ivp.common.usecase.MyGiftPackUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty scope and qualifier metadata: the binding is unscoped and neither dependency carries a
 * qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyGiftPackViewModel_Factory implements Factory<MyGiftPackViewModel> {
  public final Provider<MyGiftPackUseCase> myGiftPackUseCaseProvider;

  public final Provider<CyveNixRepository> cyveNixRepositoryProvider;

  public MyGiftPackViewModel_Factory(
      Provider<MyGiftPackUseCase> myGiftPackUseCaseProvider,
      Provider<CyveNixRepository> cyveNixRepositoryProvider) {
    this.myGiftPackUseCaseProvider = myGiftPackUseCaseProvider;
    this.cyveNixRepositoryProvider = cyveNixRepositoryProvider;
  }

  @Override
  public MyGiftPackViewModel get() {
    // Both providers are queried on every call, so each get returns a new view model, even if the
    // dependencies come back as shared instances.
    return newInstance(myGiftPackUseCaseProvider.get(), cyveNixRepositoryProvider.get());
  }

  public static MyGiftPackViewModel_Factory create(
      Provider<MyGiftPackUseCase> myGiftPackUseCaseProvider,
      Provider<CyveNixRepository> cyveNixRepositoryProvider) {
    return new MyGiftPackViewModel_Factory(myGiftPackUseCaseProvider, cyveNixRepositoryProvider);
  }

  public static MyGiftPackViewModel_Factory createFromJavaxProviders(
      javax.inject.Provider<MyGiftPackUseCase> myGiftPackUseCaseProvider,
      javax.inject.Provider<CyveNixRepository> cyveNixRepositoryProvider) {
    // Wraps each javax.inject provider with Providers.asDaggerProvider before it reaches the
    // constructor.
    return new MyGiftPackViewModel_Factory(Providers.asDaggerProvider(myGiftPackUseCaseProvider), Providers.asDaggerProvider(cyveNixRepositoryProvider));
  }

  public static MyGiftPackViewModel newInstance(MyGiftPackUseCase myGiftPackUseCase,
      CyveNixRepository cyveNixRepository) {
    // Static entry for callers that already have both dependencies and need no providers.
    return new MyGiftPackViewModel(myGiftPackUseCase, cyveNixRepository);
  }
}
