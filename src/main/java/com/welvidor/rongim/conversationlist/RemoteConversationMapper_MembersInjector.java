/*
 * Injects the BlacklistDao member into an already constructed RemoteConversationMapper. It keeps
 * one DAO provider, and injectMembers forwards a value from it to
 * ConversationMapper_MembersInjector, which performs the actual assignment.
 */
package com.welvidor.rongim.conversationlist;

import com.welvidor.ivp.core.data.dao.BlacklistDao;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class RemoteConversationMapper_MembersInjector implements MembersInjector<RemoteConversationMapper> {
  public final Provider<BlacklistDao> blacklistDaoProvider;

  public RemoteConversationMapper_MembersInjector(Provider<BlacklistDao> blacklistDaoProvider) {
    this.blacklistDaoProvider = blacklistDaoProvider;
  }

  public static MembersInjector<RemoteConversationMapper> create(
      Provider<BlacklistDao> blacklistDaoProvider) {
    return new RemoteConversationMapper_MembersInjector(blacklistDaoProvider);
  }

  public static MembersInjector<RemoteConversationMapper> create(
      javax.inject.Provider<BlacklistDao> blacklistDaoProvider) {
    return new RemoteConversationMapper_MembersInjector(Providers.asDaggerProvider(blacklistDaoProvider));
  }

  @Override
  public void injectMembers(RemoteConversationMapper instance) {
    // A fresh provider lookup happens on every call, so repeated injection sets the member again
    // from the provider's current result.
    ConversationMapper_MembersInjector.injectBlacklistDao(instance, blacklistDaoProvider.get());
  }
}
