/*
 * Builds RankViewModel instances for the injection graph from a provider of
 * LoggedInUserRepository. get asks the provider for a repository on every call and passes it to
 * newInstance, so each call constructs a new view model. create and createFromJavaxProvider are
 * the two ways to build the factory; the second first adapts a javax.inject provider.
 */
package com.welvidor.natives.ivp.mainpage.rank;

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
public final class RankViewModel_Factory implements Factory<RankViewModel> {
  public final Provider<LoggedInUserRepository> loggedInUserRepositoryProvider;

  public RankViewModel_Factory(Provider<LoggedInUserRepository> loggedInUserRepositoryProvider) {
    this.loggedInUserRepositoryProvider = loggedInUserRepositoryProvider;
  }

  @Override
  public RankViewModel get() {
    return newInstance(loggedInUserRepositoryProvider.get());
  }

  public static RankViewModel_Factory create(
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider) {
    return new RankViewModel_Factory(loggedInUserRepositoryProvider);
  }

  public static RankViewModel_Factory createFromJavaxProvider(
      javax.inject.Provider<LoggedInUserRepository> loggedInUserRepositoryProvider) {
    return new RankViewModel_Factory(Providers.asDaggerProvider(loggedInUserRepositoryProvider));
  }

  /**
   * Static, so a repository that is already at hand can be passed in directly without going
   * through any provider.
   */
  public static RankViewModel newInstance(LoggedInUserRepository loggedInUserRepository) {
    return new RankViewModel(loggedInUserRepository);
  }
}
