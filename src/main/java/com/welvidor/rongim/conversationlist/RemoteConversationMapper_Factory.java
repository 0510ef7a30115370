/*
 * Dagger factory for RemoteConversationMapper. It constructs the mapper with no arguments, then
 * sets its BlacklistDao through ConversationMapper_MembersInjector. get() always performs both
 * steps, so returned mappers carry the DAO; create wraps Dagger or javax.inject providers.
 */
package com.welvidor.rongim.conversationlist;

import com.welvidor.ivp.core.data.dao.BlacklistDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RemoteConversationMapper_Factory implements Factory<RemoteConversationMapper> {
  public final Provider<BlacklistDao> blacklistDaoProvider;

  public RemoteConversationMapper_Factory(Provider<BlacklistDao> blacklistDaoProvider) {
    this.blacklistDaoProvider = blacklistDaoProvider;
  }

  @Override
  public RemoteConversationMapper get() {
    // The instance has no DAO yet at this point; the injection on the next line must run before it
    // is returned.
    RemoteConversationMapper instance = newInstance();
    ConversationMapper_MembersInjector.injectBlacklistDao(instance, blacklistDaoProvider.get());
    return instance;
  }

  public static RemoteConversationMapper_Factory create(
      Provider<BlacklistDao> blacklistDaoProvider) {
    return new RemoteConversationMapper_Factory(blacklistDaoProvider);
  }

  public static RemoteConversationMapper_Factory create(
      javax.inject.Provider<BlacklistDao> blacklistDaoProvider) {
    return new RemoteConversationMapper_Factory(Providers.asDaggerProvider(blacklistDaoProvider));
  }

  public static RemoteConversationMapper newInstance() {
    // Returns a mapper without its BlacklistDao; direct callers must inject it separately.
    return new RemoteConversationMapper();
  }
}
