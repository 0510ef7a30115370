/*
 * Implements Dagger's MembersInjector for SplashViewModel. It keeps one provider for
 * LivePlayerConfig and one for LoggedInUserRepository. Each injectMembers call takes a value from
 * each provider and hands it to BaseLoginViewModel_MembersInjector's static injectors. create
 * accepts Dagger providers directly, while createWrapped first adapts javax.inject providers. The
 * only state is the two providers, so one injector can serve many SplashViewModel instances.
 */
package com.welvidor.natives.ivp.splash;

import com.welvidor.ivp.core.data.datastore.LoggedInUserRepository;
import com.welvidor.ivp.login.BaseLoginViewModel_MembersInjector;
import com.welvidor.natives.ivp.chatroom.LivePlayerConfig;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SplashViewModel_MembersInjector implements MembersInjector<SplashViewModel> {
  public final Provider<LivePlayerConfig> livePlayerConfigProvider;

  public final Provider<LoggedInUserRepository> loggedInUserRepositoryProvider;

  public SplashViewModel_MembersInjector(Provider<LivePlayerConfig> livePlayerConfigProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider) {
    this.livePlayerConfigProvider = livePlayerConfigProvider;
    this.loggedInUserRepositoryProvider = loggedInUserRepositoryProvider;
  }

  public static MembersInjector<SplashViewModel> create(
      Provider<LivePlayerConfig> livePlayerConfigProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider) {
    return new SplashViewModel_MembersInjector(livePlayerConfigProvider, loggedInUserRepositoryProvider);
  }

  public static MembersInjector<SplashViewModel> createWrapped(
      javax.inject.Provider<LivePlayerConfig> livePlayerConfigProvider,
      javax.inject.Provider<LoggedInUserRepository> loggedInUserRepositoryProvider) {
    // Providers.asDaggerProvider wraps each javax.inject provider so both factory methods end with
    // the same field types.
    return new SplashViewModel_MembersInjector(Providers.asDaggerProvider(livePlayerConfigProvider), Providers.asDaggerProvider(loggedInUserRepositoryProvider));
  }

  @Override
  public void injectMembers(SplashViewModel instance) {
    // get() is called on every injection, so whether instances share one config or repository
    // depends on how each provider is scoped; the config is injected before the repository.
    BaseLoginViewModel_MembersInjector.injectLivePlayerConfig(instance, livePlayerConfigProvider.get());
    BaseLoginViewModel_MembersInjector.injectLoggedInUserRepository(instance, loggedInUserRepositoryProvider.get());
  }
}
