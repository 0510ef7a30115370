/*
 * Writes a BalanceRepository into RoomGiftDialogFragment's balanceRepository field, taking the
 * value from the provider each time injectMembers runs. The static injectBalanceRepository does
 * the assignment alone and works without a provider.
 */
package com.welvidor.natives.ivp.chatroom.gift;

import com.welvidor.natives.ivp.common.BalanceRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class RoomGiftDialogFragment_MembersInjector implements MembersInjector<RoomGiftDialogFragment> {
  public final Provider<BalanceRepository> balanceRepositoryProvider;

  public RoomGiftDialogFragment_MembersInjector(
      Provider<BalanceRepository> balanceRepositoryProvider) {
    this.balanceRepositoryProvider = balanceRepositoryProvider;
  }

  public static MembersInjector<RoomGiftDialogFragment> create(
      Provider<BalanceRepository> balanceRepositoryProvider) {
    return new RoomGiftDialogFragment_MembersInjector(balanceRepositoryProvider);
  }

  public static MembersInjector<RoomGiftDialogFragment> createFromJavax(
      javax.inject.Provider<BalanceRepository> balanceRepositoryProvider) {
    // Wraps the javax provider so the rest of the class deals only with Dagger's Provider type.
    return new RoomGiftDialogFragment_MembersInjector(Providers.asDaggerProvider(balanceRepositoryProvider));
  }

  @Override
  public void injectMembers(RoomGiftDialogFragment instance) {
    // Calls get() once per injection, so each fragment gets whatever the provider returns at that
    // moment.
    injectBalanceRepository(instance, balanceRepositoryProvider.get());
  }

  /**
   * A direct field write, so balanceRepository must stay non-private for this class to compile.
   */
  @InjectedFieldSignature("com.welvidor.natives.ivp.chatroom.gift.RoomGiftDialogFragment.balanceRepository")
  public static void injectBalanceRepository(RoomGiftDialogFragment instance,
      BalanceRepository balanceRepository) {
    instance.balanceRepository = balanceRepository;
  }
}
