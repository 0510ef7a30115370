/*
 * Fills the giftEffectsManager field of a LiveSettingDialogFragment with a RoomGiftEffectsManager
 * taken from a provider. create builds the injector from a Dagger provider, and
 * createFromJavaxProvider first adapts a javax.inject provider. injectMembers calls the provider's
 * get() once per call and passes the result to the static injectGiftEffectsManager, which simply
 * assigns the field and can also be called directly.
 */
package com.welvidor.natives.ivp.chatroom.ui;

import com.welvidor.natives.ivp.chatroom.gift.RoomGiftEffectsManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class LiveSettingDialogFragment_MembersInjector implements MembersInjector<LiveSettingDialogFragment> {
  public final Provider<RoomGiftEffectsManager> giftEffectsManagerProvider;

  public LiveSettingDialogFragment_MembersInjector(
      Provider<RoomGiftEffectsManager> giftEffectsManagerProvider) {
    this.giftEffectsManagerProvider = giftEffectsManagerProvider;
  }

  public static MembersInjector<LiveSettingDialogFragment> create(
      Provider<RoomGiftEffectsManager> giftEffectsManagerProvider) {
    return new LiveSettingDialogFragment_MembersInjector(giftEffectsManagerProvider);
  }

  public static MembersInjector<LiveSettingDialogFragment> createFromJavaxProvider(
      javax.inject.Provider<RoomGiftEffectsManager> giftEffectsManagerProvider) {
    return new LiveSettingDialogFragment_MembersInjector(Providers.asDaggerProvider(giftEffectsManagerProvider));
  }

  @Override
  public void injectMembers(LiveSettingDialogFragment instance) {
    // A value is requested from the provider on each injection; whether the same instance comes
    // back each time depends on the provider.
    injectGiftEffectsManager(instance, giftEffectsManagerProvider.get());
  }

  @InjectedFieldSignature("com.welvidor.natives.ivp.chatroom.ui.LiveSettingDialogFragment.giftEffectsManager")
  public static void injectGiftEffectsManager(LiveSettingDialogFragment instance,
      RoomGiftEffectsManager giftEffectsManager) {
    instance.giftEffectsManager = giftEffectsManager;
  }
}
