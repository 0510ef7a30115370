/*
 * Builds ConversationListRepository from its remote and local data sources. Each get() resolves
 * both providers, remote first, and hands them to newInstance, which calls the constructor.
 * Whether a single repository is reused or a new one is made per request depends on how the
 * component holds this factory.
 */
package com.welvidor.rongim.conversationlist;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ConversationListRepository_Factory implements Factory<ConversationListRepository> {
  /**
   * Typed to the concrete remote and local source classes, so the component must be able to
   * provide those exact types.
   */
  public final Provider<RemoteConversationListDataSource> remoteDataSourceProvider;

  public final Provider<LocalConversationListDataSource> localDataSourceProvider;

  public ConversationListRepository_Factory(
      Provider<RemoteConversationListDataSource> remoteDataSourceProvider,
      Provider<LocalConversationListDataSource> localDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public ConversationListRepository get() {
    // Each call builds a new repository; the argument order matches the constructor, remote then
    // local.
    return newInstance(remoteDataSourceProvider.get(), localDataSourceProvider.get());
  }

  public static ConversationListRepository_Factory create(
      Provider<RemoteConversationListDataSource> remoteDataSourceProvider,
      Provider<LocalConversationListDataSource> localDataSourceProvider) {
    return new ConversationListRepository_Factory(remoteDataSourceProvider, localDataSourceProvider);
  }

  /**
   * javax.inject overload; wrapping each provider lets both create paths share one constructor.
   */
  public static ConversationListRepository_Factory create(
      javax.inject.Provider<RemoteConversationListDataSource> remoteDataSourceProvider,
      javax.inject.Provider<LocalConversationListDataSource> localDataSourceProvider) {
    return new ConversationListRepository_Factory(Providers.asDaggerProvider(remoteDataSourceProvider), Providers.asDaggerProvider(localDataSourceProvider));
  }

  public static ConversationListRepository newInstance(
      RemoteConversationListDataSource remoteDataSource,
      LocalConversationListDataSource localDataSource) {
    return new ConversationListRepository(remoteDataSource, localDataSource);
  }
}
