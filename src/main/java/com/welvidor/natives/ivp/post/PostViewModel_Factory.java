/*
 * Dagger factory that builds PostViewModel from seven providers: saved state, the post-list and
 * search use cases, shared preferences, the empty-data and simple-result use cases, and the
 * logged-in-user repository. The providers are stored at construction and read only when get runs,
 * so each get asks every provider again and passes the results to newInstance in constructor
 * order. createFromProviders lets a caller holding javax.inject providers build the same factory.
 */
package com.welvidor.natives.ivp.post;

import android.content.SharedPreferences;

import androidx.lifecycle.SavedStateHandle;

import com.welvidor.ivp.core.data.datastore.LoggedInUserRepository;
import com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase;
import com.welvidor.natives.ivp.common.usecase.SimpleResultUseCase;
import com.welvidor.natives.ivp.mainpage.search.SearchUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.welvidor.ivp.core.di.DefaultPrefs")
@DaggerGenerated
public final class PostViewModel_Factory implements Factory<PostViewModel> {
  /**
   * Held as a provider rather than as a value, so the handle is fetched for each ViewModel built,
   * not once per factory.
   */
  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<PostListUseCase> postListUseCaseProvider;

  public final Provider<SearchUseCase> searchUseCaseProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<EmptyDataUseCase> emptyDataUseCaseProvider;

  public final Provider<SimpleResultUseCase> simpleResultUseCaseProvider;

  public final Provider<LoggedInUserRepository> loggedInUserRepositoryProvider;

  public PostViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PostListUseCase> postListUseCaseProvider,
      Provider<SearchUseCase> searchUseCaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<EmptyDataUseCase> emptyDataUseCaseProvider,
      Provider<SimpleResultUseCase> simpleResultUseCaseProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.postListUseCaseProvider = postListUseCaseProvider;
    this.searchUseCaseProvider = searchUseCaseProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.emptyDataUseCaseProvider = emptyDataUseCaseProvider;
    this.simpleResultUseCaseProvider = simpleResultUseCaseProvider;
    this.loggedInUserRepositoryProvider = loggedInUserRepositoryProvider;
  }

  @Override
  public PostViewModel get() {
    // Each call fetches values from all seven providers afresh, so whether dependencies are shared
    // between ViewModels depends on how each provider is scoped, not on this factory.
    return newInstance(savedStateHandleProvider.get(), postListUseCaseProvider.get(), searchUseCaseProvider.get(), sharedPreferencesProvider.get(), emptyDataUseCaseProvider.get(), simpleResultUseCaseProvider.get(), loggedInUserRepositoryProvider.get());
  }

  public static PostViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PostListUseCase> postListUseCaseProvider,
      Provider<SearchUseCase> searchUseCaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<EmptyDataUseCase> emptyDataUseCaseProvider,
      Provider<SimpleResultUseCase> simpleResultUseCaseProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider) {
    // Only stores the given providers without calling them, so nothing is resolved until get.
    return new PostViewModel_Factory(savedStateHandleProvider, postListUseCaseProvider, searchUseCaseProvider, sharedPreferencesProvider, emptyDataUseCaseProvider, simpleResultUseCaseProvider, loggedInUserRepositoryProvider);
  }

  public static PostViewModel_Factory createFromProviders(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<PostListUseCase> postListUseCaseProvider,
      javax.inject.Provider<SearchUseCase> searchUseCaseProvider,
      javax.inject.Provider<SharedPreferences> sharedPreferencesProvider,
      javax.inject.Provider<EmptyDataUseCase> emptyDataUseCaseProvider,
      javax.inject.Provider<SimpleResultUseCase> simpleResultUseCaseProvider,
      javax.inject.Provider<LoggedInUserRepository> loggedInUserRepositoryProvider) {
    // Each javax.inject provider is adapted by Providers.asDaggerProvider, after which the factory
    // works just as one made by create.
    return new PostViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(postListUseCaseProvider), Providers.asDaggerProvider(searchUseCaseProvider), Providers.asDaggerProvider(sharedPreferencesProvider), Providers.asDaggerProvider(emptyDataUseCaseProvider), Providers.asDaggerProvider(simpleResultUseCaseProvider), Providers.asDaggerProvider(loggedInUserRepositoryProvider));
  }

  public static PostViewModel newInstance(SavedStateHandle savedStateHandle,
      PostListUseCase postListUseCase, SearchUseCase searchUseCase,
      SharedPreferences sharedPreferences, EmptyDataUseCase emptyDataUseCase,
      SimpleResultUseCase simpleResultUseCase, LoggedInUserRepository loggedInUserRepository) {
    // Can be called directly when the caller already holds all seven values; the argument order
    // has to match PostViewModel's constructor.
    return new PostViewModel(savedStateHandle, postListUseCase, searchUseCase, sharedPreferences, emptyDataUseCase, simpleResultUseCase, loggedInUserRepository);
  }
}
