/*
 * Fills the partitionManager field of an AccountLoginActivity. Either create overload stores one
 * provider. Each injectMembers call then takes a PartitionManager from that provider and hands it
 * to the static setter, which writes the field directly.
 */
package com.welvidor.ivp.login.account;

import com.welvidor.natives.ivp.common.util.PartitionManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AccountLoginActivity_MembersInjector implements MembersInjector<AccountLoginActivity> {
  public final Provider<PartitionManager> partitionManagerProvider;

  public AccountLoginActivity_MembersInjector(Provider<PartitionManager> partitionManagerProvider) {
    this.partitionManagerProvider = partitionManagerProvider;
  }

  public static MembersInjector<AccountLoginActivity> create(
      Provider<PartitionManager> partitionManagerProvider) {
    return new AccountLoginActivity_MembersInjector(partitionManagerProvider);
  }

  /**
   * Overload for javax.inject providers: the provider is wrapped into the dagger.internal Provider
   * type, so both create paths build the same injector.
   */
  public static MembersInjector<AccountLoginActivity> create(
      javax.inject.Provider<PartitionManager> partitionManagerProvider) {
    return new AccountLoginActivity_MembersInjector(Providers.asDaggerProvider(partitionManagerProvider));
  }

  @Override
  public void injectMembers(AccountLoginActivity instance) {
    // get() runs once per injectMembers call, so injecting the same activity twice asks the
    // provider twice.
    injectPartitionManager(instance, partitionManagerProvider.get());
  }

  @InjectedFieldSignature("com.welvidor.ivp.login.account.AccountLoginActivity.partitionManager")
  public static void injectPartitionManager(AccountLoginActivity instance,
      PartitionManager partitionManager) {
    // Direct field access from this class in the same package means the activity's field cannot be
    // private.
    instance.partitionManager = partitionManager;
  }
}
