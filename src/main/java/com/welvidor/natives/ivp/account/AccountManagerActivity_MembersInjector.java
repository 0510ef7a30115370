/*
 * Fills the partitionManager field of an AccountManagerActivity from a PartitionManager provider.
 * The create overloads accept either a Dagger or a javax.inject provider, and the javax.inject one
 * is adapted with Providers.asDaggerProvider. injectMembers asks the provider for an instance on
 * every call and hands it to the static injectPartitionManager.
 */
package com.welvidor.natives.ivp.account;

import com.welvidor.natives.ivp.common.util.PartitionManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AccountManagerActivity_MembersInjector implements MembersInjector<AccountManagerActivity> {
  public final Provider<PartitionManager> partitionManagerProvider;

  public AccountManagerActivity_MembersInjector(
      Provider<PartitionManager> partitionManagerProvider) {
    this.partitionManagerProvider = partitionManagerProvider;
  }

  public static MembersInjector<AccountManagerActivity> create(
      Provider<PartitionManager> partitionManagerProvider) {
    return new AccountManagerActivity_MembersInjector(partitionManagerProvider);
  }

  public static MembersInjector<AccountManagerActivity> create(
      javax.inject.Provider<PartitionManager> partitionManagerProvider) {
    return new AccountManagerActivity_MembersInjector(Providers.asDaggerProvider(partitionManagerProvider));
  }

  @Override
  public void injectMembers(AccountManagerActivity instance) {
    injectPartitionManager(instance, partitionManagerProvider.get());
  }

  @InjectedFieldSignature("com.welvidor.natives.ivp.account.AccountManagerActivity.partitionManager")
  public static void injectPartitionManager(AccountManagerActivity instance,
      PartitionManager partitionManager) {
    // The field is assigned directly, so partitionManager must be reachable from this package and
    // cannot be private.
    instance.partitionManager = partitionManager;
  }
}
