/*
 * Sets ConversationListFragment's followMsgDao field during injection. injectMembers draws one
 * FollowMsgDao from the provider per call and passes it to the static injectFollowMsgDao. That
 * method assigns the field directly, so the field must not be private, and it stays unset until
 * injection runs.
 */
package com.welvidor.rongim.conversationlist;

import com.welvidor.ivp.core.data.dao.FollowMsgDao;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ConversationListFragment_MembersInjector implements MembersInjector<ConversationListFragment> {
  public final Provider<FollowMsgDao> followMsgDaoProvider;

  public ConversationListFragment_MembersInjector(Provider<FollowMsgDao> followMsgDaoProvider) {
    this.followMsgDaoProvider = followMsgDaoProvider;
  }

  public static MembersInjector<ConversationListFragment> create(
      Provider<FollowMsgDao> followMsgDaoProvider) {
    return new ConversationListFragment_MembersInjector(followMsgDaoProvider);
  }

  public static MembersInjector<ConversationListFragment> create(
      javax.inject.Provider<FollowMsgDao> followMsgDaoProvider) {
    // Wraps a javax.inject provider, so both create overloads produce the same kind of injector.
    return new ConversationListFragment_MembersInjector(Providers.asDaggerProvider(followMsgDaoProvider));
  }

  @Override
  public void injectMembers(ConversationListFragment instance) {
    injectFollowMsgDao(instance, followMsgDaoProvider.get());
  }

  /**
   * The annotation names the field this setter writes, linking the two.
   */
  @InjectedFieldSignature("com.welvidor.rongim.conversationlist.ConversationListFragment.followMsgDao")
  public static void injectFollowMsgDao(ConversationListFragment instance,
      FollowMsgDao followMsgDao) {
    instance.followMsgDao = followMsgDao;
  }
}
