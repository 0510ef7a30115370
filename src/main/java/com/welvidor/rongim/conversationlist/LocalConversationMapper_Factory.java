/*
 * Dagger factory for LocalConversationMapper. The mapper is built with a no-argument constructor
 * and then receives its BlacklistDao through member injection. get() chains the two steps, so
 * every mapper it returns already has the DAO set; create accepts Dagger or javax.inject
 * providers.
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
public final class LocalConversationMapper_Factory implements Factory<LocalConversationMapper> {
  public final Provider<BlacklistDao> blacklistDaoProvider;

  public LocalConversationMapper_Factory(Provider<BlacklistDao> blacklistDaoProvider) {
    this.blacklistDaoProvider = blacklistDaoProvider;
  }

  @Override
  public LocalConversationMapper get() {
    // newInstance alone leaves the DAO unset, so the injection call through
    // ConversationMapper_MembersInjector must follow before the mapper is handed out.
    LocalConversationMapper instance = newInstance();
    ConversationMapper_MembersInjector.injectBlacklistDao(instance, blacklistDaoProvider.get());
    return instance;
  }

  public static LocalConversationMapper_Factory create(
      Provider<BlacklistDao> blacklistDaoProvider) {
    return new LocalConversationMapper_Factory(blacklistDaoProvider);
  }

  public static LocalConversationMapper_Factory create(
      javax.inject.Provider<BlacklistDao> blacklistDaoProvider) {
    return new LocalConversationMapper_Factory(Providers.asDaggerProvider(blacklistDaoProvider));
  }

  public static LocalConversationMapper newInstance() {
    // Callers using this directly must inject the BlacklistDao themselves.
    return new LocalConversationMapper();
  }
}
