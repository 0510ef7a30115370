/*
 * Injects ConversationMapper's blacklistDao field for any Source type argument. The type parameter
 * only passes through to MembersInjector and plays no part in injection. Each injectMembers call
 * draws one BlacklistDao and assigns it through the static injectBlacklistDao.
 */
package com.welvidor.rongim.conversationlist;

import com.welvidor.ivp.core.data.dao.BlacklistDao;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ConversationMapper_MembersInjector<Source> implements MembersInjector<ConversationMapper<Source>> {
  public final Provider<BlacklistDao> blacklistDaoProvider;

  public ConversationMapper_MembersInjector(Provider<BlacklistDao> blacklistDaoProvider) {
    this.blacklistDaoProvider = blacklistDaoProvider;
  }

  public static <Source> MembersInjector<ConversationMapper<Source>> create(
      Provider<BlacklistDao> blacklistDaoProvider) {
    // Source is inferred at the call site, so the same DAO provider can back injectors for mappers
    // of different source types.
    return new ConversationMapper_MembersInjector<Source>(blacklistDaoProvider);
  }

  public static <Source> MembersInjector<ConversationMapper<Source>> create(
      javax.inject.Provider<BlacklistDao> blacklistDaoProvider) {
    return new ConversationMapper_MembersInjector<Source>(Providers.asDaggerProvider(blacklistDaoProvider));
  }

  @Override
  public void injectMembers(ConversationMapper<Source> instance) {
    injectBlacklistDao(instance, blacklistDaoProvider.get());
  }

  @InjectedFieldSignature("com.welvidor.rongim.conversationlist.ConversationMapper.blacklistDao")
  public static <Source> void injectBlacklistDao(ConversationMapper<Source> instance,
      BlacklistDao blacklistDao) {
    // A direct field write, so the field must stay non-private for this to compile.
    instance.blacklistDao = blacklistDao;
  }
}
