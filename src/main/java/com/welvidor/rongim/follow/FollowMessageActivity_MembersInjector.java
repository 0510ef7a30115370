/*
 * Fills the followMsgDao field of a FollowMessageActivity from a FollowMsgDao provider.
 * injectMembers asks the provider for a value on every call and hands it to the static setter,
 * which writes the field directly. The two create methods differ only in accepting a Dagger or a
 * javax provider, the latter adapted with Providers.asDaggerProvider.
 */
package com.welvidor.rongim.follow;

import com.welvidor.ivp.core.data.dao.FollowMsgDao;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class FollowMessageActivity_MembersInjector implements MembersInjector<FollowMessageActivity> {
  public final Provider<FollowMsgDao> followMsgDaoProvider;

  public FollowMessageActivity_MembersInjector(Provider<FollowMsgDao> followMsgDaoProvider) {
    this.followMsgDaoProvider = followMsgDaoProvider;
  }

  public static MembersInjector<FollowMessageActivity> create(
      Provider<FollowMsgDao> followMsgDaoProvider) {
    return new FollowMessageActivity_MembersInjector(followMsgDaoProvider);
  }

  public static MembersInjector<FollowMessageActivity> createFromJavaxProvider(
      javax.inject.Provider<FollowMsgDao> followMsgDaoProvider) {
    return new FollowMessageActivity_MembersInjector(Providers.asDaggerProvider(followMsgDaoProvider));
  }

  @Override
  public void injectMembers(FollowMessageActivity instance) {
    // A fresh get() runs on each injection; whether the same DAO comes back depends on how the
    // provider's binding is scoped.
    injectFollowMsgDao(instance, followMsgDaoProvider.get());
  }

  @InjectedFieldSignature("com.welvidor.rongim.follow.FollowMessageActivity.followMsgDao")
  public static void injectFollowMsgDao(FollowMessageActivity instance,
      FollowMsgDao followMsgDao) {
    instance.followMsgDao = followMsgDao;
  }
}
