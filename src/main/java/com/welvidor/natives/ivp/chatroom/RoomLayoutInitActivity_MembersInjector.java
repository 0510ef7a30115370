/*
 * Dagger members injector that fills eight fields of a RoomLayoutInitActivity after the activity
 * already exists. It is built from one provider per dependency: create takes Dagger providers
 * directly, and createWithJavaxProviders adapts javax.inject providers with
 * Providers.asDaggerProvider. injectMembers asks each provider for a value and passes it to a
 * static per-field setter. Those setters assign the activity's fields directly, so the fields
 * cannot be private. Apart from the providers, the injector keeps no state between calls.
 */
package com.welvidor.natives.ivp.chatroom;

import com.welvidor.ivp.core.data.dao.BadgeDao;
import com.welvidor.ivp.core.util.NetworkImageLoader;
import com.welvidor.natives.ivp.chatroom.data.CyveNixRepository;
import com.welvidor.natives.ivp.chatroom.gift.RoomGiftEffectsManager;
import com.welvidor.natives.ivp.chatroom.gift.timed.AnnualTimedGiftGenerator;
import com.welvidor.natives.ivp.chatroom.gift.timed.FreeTimedGiftGenerator;
import com.welvidor.natives.ivp.common.util.RecentManager;
import com.welvidor.natives.ivp.game.roomEntry.InteractiveGameWebViewManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoomLayoutInitActivity_MembersInjector implements MembersInjector<RoomLayoutInitActivity> {
  // One provider per injected field, stored as given and read on every injectMembers call. Whether
  // a fresh or a shared instance arrives depends on that provider's binding, not on this class.
  public final Provider<RecentManager> recentManagerProvider;

  public final Provider<CyveNixRepository> cyveNixRepositoryProvider;

  public final Provider<BadgeDao> badgeDaoProvider;

  public final Provider<RoomGiftEffectsManager> giftEffectsManagerProvider;

  public final Provider<NetworkImageLoader> imageLoaderProvider;

  public final Provider<FreeTimedGiftGenerator> freeTimedGiftProvider;

  public final Provider<AnnualTimedGiftGenerator> annualTimedGiftProvider;

  public final Provider<InteractiveGameWebViewManager> interactiveGameWebViewManagerProvider;

  // Only stores the providers and never calls them, so no dependency is created until
  // injectMembers runs.
  public RoomLayoutInitActivity_MembersInjector(
      Provider<RecentManager> recentManagerProvider,
      Provider<CyveNixRepository> cyveNixRepositoryProvider,
      Provider<BadgeDao> badgeDaoProvider,
      Provider<RoomGiftEffectsManager> giftEffectsManagerProvider,
      Provider<NetworkImageLoader> imageLoaderProvider,
      Provider<FreeTimedGiftGenerator> freeTimedGiftProvider,
      Provider<AnnualTimedGiftGenerator> annualTimedGiftProvider,
      Provider<InteractiveGameWebViewManager> interactiveGameWebViewManagerProvider) {
    this.recentManagerProvider = recentManagerProvider;
    this.cyveNixRepositoryProvider = cyveNixRepositoryProvider;
    this.badgeDaoProvider = badgeDaoProvider;
    this.giftEffectsManagerProvider = giftEffectsManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.freeTimedGiftProvider = freeTimedGiftProvider;
    this.annualTimedGiftProvider = annualTimedGiftProvider;
    this.interactiveGameWebViewManagerProvider = interactiveGameWebViewManagerProvider;
  }

  // Entry point for Dagger-typed providers. It returns a new injector on each call and takes its
  // arguments in the same order as the constructor.
  public static MembersInjector<RoomLayoutInitActivity> create(
      Provider<RecentManager> recentManagerProvider,
      Provider<CyveNixRepository> cyveNixRepositoryProvider,
      Provider<BadgeDao> badgeDaoProvider,
      Provider<RoomGiftEffectsManager> giftEffectsManagerProvider,
      Provider<NetworkImageLoader> imageLoaderProvider,
      Provider<FreeTimedGiftGenerator> freeTimedGiftProvider,
      Provider<AnnualTimedGiftGenerator> annualTimedGiftProvider,
      Provider<InteractiveGameWebViewManager> interactiveGameWebViewManagerProvider) {
    return new RoomLayoutInitActivity_MembersInjector(recentManagerProvider, cyveNixRepositoryProvider, badgeDaoProvider, giftEffectsManagerProvider, imageLoaderProvider, freeTimedGiftProvider, annualTimedGiftProvider, interactiveGameWebViewManagerProvider);
  }

  // Does the same as create but accepts javax.inject providers. Each one is wrapped with
  // Providers.asDaggerProvider so the stored fields keep the Dagger Provider type. The argument
  // order must match the constructor's, or providers of the same type could end up behind the
  // wrong field.
  public static MembersInjector<RoomLayoutInitActivity> createWithJavaxProviders(
      javax.inject.Provider<RecentManager> recentManagerProvider,
      javax.inject.Provider<CyveNixRepository> cyveNixRepositoryProvider,
      javax.inject.Provider<BadgeDao> badgeDaoProvider,
      javax.inject.Provider<RoomGiftEffectsManager> giftEffectsManagerProvider,
      javax.inject.Provider<NetworkImageLoader> imageLoaderProvider,
      javax.inject.Provider<FreeTimedGiftGenerator> freeTimedGiftProvider,
      javax.inject.Provider<AnnualTimedGiftGenerator> annualTimedGiftProvider,
      javax.inject.Provider<InteractiveGameWebViewManager> interactiveGameWebViewManagerProvider) {
    return new RoomLayoutInitActivity_MembersInjector(Providers.asDaggerProvider(recentManagerProvider), Providers.asDaggerProvider(cyveNixRepositoryProvider), Providers.asDaggerProvider(badgeDaoProvider), Providers.asDaggerProvider(giftEffectsManagerProvider), Providers.asDaggerProvider(imageLoaderProvider), Providers.asDaggerProvider(freeTimedGiftProvider), Providers.asDaggerProvider(annualTimedGiftProvider), Providers.asDaggerProvider(interactiveGameWebViewManagerProvider));
  }

  // Resolves each dependency with get and assigns it in a fixed order, from recentManager to
  // interactiveGameWebViewManager. If a provider throws, every field after it stays unset because
  // the remaining calls never run.
  @Override
  public void injectMembers(RoomLayoutInitActivity instance) {
    injectRecentManager(instance, recentManagerProvider.get());
    injectCyveNixRepository(instance, cyveNixRepositoryProvider.get());
    injectBadgeDao(instance, badgeDaoProvider.get());
    injectGiftEffectsManager(instance, giftEffectsManagerProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectFreeTimedGift(instance, freeTimedGiftProvider.get());
    injectAnnualTimedGift(instance, annualTimedGiftProvider.get());
    injectInteractiveGameWebViewManager(instance, interactiveGameWebViewManagerProvider.get());
  }

  // Each static inject method writes exactly one field and can also be called without an injector
  // instance. The InjectedFieldSignature string names the exact target field, so it has to change
  // together with that field's name.
  @InjectedFieldSignature("com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity.recentManager")
  public static void injectRecentManager(RoomLayoutInitActivity instance,
      RecentManager recentManager) {
    instance.recentManager = recentManager;
  }

  @InjectedFieldSignature("com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity.cyveNixRepository")
  public static void injectCyveNixRepository(RoomLayoutInitActivity instance,
      CyveNixRepository cyveNixRepository) {
    instance.cyveNixRepository = cyveNixRepository;
  }

  @InjectedFieldSignature("com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity.badgeDao")
  public static void injectBadgeDao(RoomLayoutInitActivity instance, BadgeDao badgeDao) {
    instance.badgeDao = badgeDao;
  }

  @InjectedFieldSignature("com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity.giftEffectsManager")
  public static void injectGiftEffectsManager(RoomLayoutInitActivity instance,
      RoomGiftEffectsManager giftEffectsManager) {
    instance.giftEffectsManager = giftEffectsManager;
  }

  @InjectedFieldSignature("com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity.imageLoader")
  public static void injectImageLoader(RoomLayoutInitActivity instance, NetworkImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity.freeTimedGift")
  public static void injectFreeTimedGift(RoomLayoutInitActivity instance,
      FreeTimedGiftGenerator freeTimedGift) {
    instance.freeTimedGift = freeTimedGift;
  }

  @InjectedFieldSignature("com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity.annualTimedGift")
  public static void injectAnnualTimedGift(RoomLayoutInitActivity instance,
      AnnualTimedGiftGenerator annualTimedGift) {
    instance.annualTimedGift = annualTimedGift;
  }

  @InjectedFieldSignature("com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity.interactiveGameWebViewManager")
  public static void injectInteractiveGameWebViewManager(RoomLayoutInitActivity instance,
      InteractiveGameWebViewManager interactiveGameWebViewManager) {
    // Last assignment. Once this returns, every field listed in injectMembers holds whatever its
    // provider returned.
    instance.interactiveGameWebViewManager = interactiveGameWebViewManager;
  }
}
