/*
 * Dagger factory that builds RemoteConversationListDataSource from an IMUserRepository and a
 * RemoteConversationMapper. Every get() resolves both providers and constructs a new data source
 * through newInstance. The static create overloads accept Dagger or javax.inject providers and
 * produce the same factory.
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
public final class RemoteConversationListDataSource_Factory implements Factory<RemoteConversationListDataSource> {
  public final Provider<IMUserRepository> repositoryProvider;

  public final Provider<RemoteConversationMapper> mapperProvider;

  public RemoteConversationListDataSource_Factory(Provider<IMUserRepository> repositoryProvider,
      Provider<RemoteConversationMapper> mapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public RemoteConversationListDataSource get() {
    // Providers are resolved per call, so any sharing of the repository or mapper comes from the
    // providers' own scoping, not from here.
    return newInstance(repositoryProvider.get(), mapperProvider.get());
  }

  public static RemoteConversationListDataSource_Factory create(
      Provider<IMUserRepository> repositoryProvider, Provider<RemoteConversationMapper> mapperProvider) {
    return new RemoteConversationListDataSource_Factory(repositoryProvider, mapperProvider);
  }

  public static RemoteConversationListDataSource_Factory create(
      javax.inject.Provider<IMUserRepository> repositoryProvider,
      javax.inject.Provider<RemoteConversationMapper> mapperProvider) {
    // Each javax.inject provider is wrapped by Providers.asDaggerProvider so this overload reuses
    // the Dagger-provider constructor.
    return new RemoteConversationListDataSource_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(mapperProvider));
  }

  public static RemoteConversationListDataSource newInstance(IMUserRepository repository,
      RemoteConversationMapper mapper) {
    // Direct constructor call, usable without a factory when both dependencies are already
    // available.
    return new RemoteConversationListDataSource(repository, mapper);
  }
}
