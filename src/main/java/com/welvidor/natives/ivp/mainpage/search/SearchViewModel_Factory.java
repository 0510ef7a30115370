/*
 * Builds a SearchViewModel from the SearchUseCase that the stored provider returns, asking the
 * provider again on each get call, so every call yields a new view model. The two create overloads
 * differ only in the provider type they accept.
 */
package com.welvidor.natives.ivp.mainpage.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  public final Provider<SearchUseCase> useCaseProvider;

  public SearchViewModel_Factory(Provider<SearchUseCase> searchUseCaseProvider) {
    this.useCaseProvider = searchUseCaseProvider;
  }

  @Override
  public SearchViewModel get() {
    // Whether the use case is fresh or shared depends on the provider passed in, not on this
    // factory.
    return newInstance(useCaseProvider.get());
  }

  public static SearchViewModel_Factory create(Provider<SearchUseCase> searchUseCaseProvider) {
    return new SearchViewModel_Factory(searchUseCaseProvider);
  }

  public static SearchViewModel_Factory create(javax.inject.Provider<SearchUseCase> searchUseCaseProvider) {
    // Adapts a javax.inject provider with Providers.asDaggerProvider so both overloads end in the
    // same constructor.
    return new SearchViewModel_Factory(Providers.asDaggerProvider(searchUseCaseProvider));
  }

  public static SearchViewModel newInstance(SearchUseCase searchUseCase) {
    return new SearchViewModel(searchUseCase);
  }
}
