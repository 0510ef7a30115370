/*
 * Sets the BlacklistDao member on a LocalConversationMapper that already exists, such as one
 * constructed outside its factory. It holds a DAO provider, and on each injectMembers call it
 * passes a value from that provider to ConversationMapper_MembersInjector.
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
public final class LocalConversationMapper_MembersInjector implements MembersInjector<LocalConversationMapper> {
  public final Provider<BlacklistDao> blacklistDaoProvider;

  public LocalConversationMapper_MembersInjector(Provider<BlacklistDao> blacklistDaoProvider) {
    this.blacklistDaoProvider = blacklistDaoProvider;
  }

  public static MembersInjector<LocalConversationMapper> create(
      Provider<BlacklistDao> blacklistDaoProvider) {
    return new LocalConversationMapper_MembersInjector(blacklistDaoProvider);
  }

  public static MembersInjector<LocalConversationMapper> create(
      javax.inject.Provider<BlacklistDao> blacklistDaoProvider) {
    return new LocalConversationMapper_MembersInjector(Providers.asDaggerProvider(blacklistDaoProvider));
  }

  @Override
  public void injectMembers(LocalConversationMapper instance) {
    // The provider is queried on each call, so injecting the same mapper twice sets the member
    // again from whatever the provider returns at that moment.
    ConversationMapper_MembersInjector.injectBlacklistDao(instance, blacklistDaoProvider.get());
  }
}
