/*
 * Dagger factory that builds LocalConversationListDataSource from an IMUserRepository and a
 * LocalConversationMapper. Each get() pulls both dependencies from their providers and constructs
 * a new instance through newInstance. The two create overloads build the factory from either
 * Dagger or javax.inject providers.
 */
package com.welvidor.rongim.conversationlist;

import com.welvidor.natives.ivp.chatroom.im.IMUserRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocalConversationListDataSource_Factory implements Factory<LocalConversationListDataSource> {
  public final Provider<IMUserRepository> repositoryProvider;

  public final Provider<LocalConversationMapper> mapperProvider;

  public LocalConversationListDataSource_Factory(Provider<IMUserRepository> repositoryProvider,
      Provider<LocalConversationMapper> mapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public LocalConversationListDataSource get() {
    // Both providers are asked on every call, so whether the repository or mapper is shared
    // between instances depends on those providers, not on this factory.
    return newInstance(repositoryProvider.get(), mapperProvider.get());
  }

  public static LocalConversationListDataSource_Factory create(
      Provider<IMUserRepository> repositoryProvider, Provider<LocalConversationMapper> mapperProvider) {
    return new LocalConversationListDataSource_Factory(repositoryProvider, mapperProvider);
  }

  public static LocalConversationListDataSource_Factory create(
      javax.inject.Provider<IMUserRepository> repositoryProvider,
      javax.inject.Provider<LocalConversationMapper> mapperProvider) {
    // javax.inject providers are adapted with Providers.asDaggerProvider, so both create overloads
    // end in the same constructor.
    return new LocalConversationListDataSource_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(mapperProvider));
  }

  public static LocalConversationListDataSource newInstance(IMUserRepository repository,
      LocalConversationMapper mapper) {
    // Plain constructor call, also usable directly when the dependencies are already at hand.
    return new LocalConversationListDataSource(repository, mapper);
  }
}
