/*
 * Creates MainViewModel instances from eleven providers, one per constructor argument. A static
 * create method captures the providers and converts javax.inject providers when needed. get then
 * resolves each provider in a fixed order and passes the results to newInstance, which calls the
 * MainViewModel constructor. Apart from the stored providers, the factory holds no state, so one
 * factory can serve any number of get calls.
 */
package com.welvidor.natives.ivp.mainpage;

import android.content.SharedPreferences;

import com.welvidor.ivp.core.data.dao.FollowMsgDao;
import com.welvidor.ivp.core.data.datastore.LoggedInUserRepository;
import com.welvidor.natives.ivp.chatroom.LivePlayerConfig;
import com.welvidor.natives.ivp.chatroom.data.CyveNixRepository;
import com.welvidor.natives.ivp.chatroom.zegoplayer.ZegoTokenUseCase;
import com.welvidor.natives.ivp.common.pay.WXPayStatusManager;
import com.welvidor.natives.ivp.common.usecase.MyGiftPackUseCase;
import com.welvidor.natives.ivp.gift.GiftListUseCase;
import com.welvidor.natives.ivp.user.BadgeAndCarRepository;
import com.welvidor.rongim.config.RongConnectionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.welvidor.ivp.core.di.DefaultPrefs")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  // Every provider field is final and set only in the constructor, so a factory keeps the same
  // eleven providers for its whole life.
  public final Provider<CyveNixRepository> cyveNixRepositoryProvider;

  public final Provider<BadgeAndCarRepository> badgeAndCarRepositoryProvider;

  // The qualifier metadata on the class names DefaultPrefs, and this is the only SharedPreferences
  // provider among the eleven.
  public final Provider<SharedPreferences> spProvider;

  public final Provider<FollowMsgDao> followMsgDaoProvider;

  public final Provider<LivePlayerConfig> livePlayerConfigProvider;

  public final Provider<ZegoTokenUseCase> zegoTokenUseCaseProvider;

  public final Provider<LoggedInUserRepository> loggedInUserRepositoryProvider;

  public final Provider<GiftListUseCase> giftListUseCaseProvider;

  public final Provider<WXPayStatusManager> wxPayStatusManagerProvider;

  // Stored under this name, though the constructor parameter is named
  // myGiftPackListUseCaseProvider; both refer to the same MyGiftPackUseCase provider.
  public final Provider<MyGiftPackUseCase> myGiftPackUseCaseProvider;

  public final Provider<RongConnectionManager> rongConnectionManagerProvider;

  // Only stores the providers. Nothing is resolved here, so building the factory creates no
  // dependencies. Parameters are positional and follow the same order as newInstance.
  public MainViewModel_Factory(
      Provider<CyveNixRepository> cyveNixRepositoryProvider,
      Provider<BadgeAndCarRepository> badgeAndCarRepositoryProvider,
      Provider<SharedPreferences> spProvider,
      Provider<FollowMsgDao> followMsgDaoProvider,
      Provider<LivePlayerConfig> livePlayerConfigProvider,
      Provider<ZegoTokenUseCase> zegoTokenUseCaseProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider,
      Provider<GiftListUseCase> giftListUseCaseProvider,
      Provider<WXPayStatusManager> wxPayStatusManagerProvider,
      Provider<MyGiftPackUseCase> myGiftPackListUseCaseProvider,
      Provider<RongConnectionManager> rongConnectionManagerProvider) {
    this.cyveNixRepositoryProvider = cyveNixRepositoryProvider;
    this.badgeAndCarRepositoryProvider = badgeAndCarRepositoryProvider;
    this.spProvider = spProvider;
    this.followMsgDaoProvider = followMsgDaoProvider;
    this.livePlayerConfigProvider = livePlayerConfigProvider;
    this.zegoTokenUseCaseProvider = zegoTokenUseCaseProvider;
    this.loggedInUserRepositoryProvider = loggedInUserRepositoryProvider;
    this.giftListUseCaseProvider = giftListUseCaseProvider;
    this.wxPayStatusManagerProvider = wxPayStatusManagerProvider;
    this.myGiftPackUseCaseProvider = myGiftPackListUseCaseProvider;
    this.rongConnectionManagerProvider = rongConnectionManagerProvider;
  }

  // Java evaluates arguments left to right. If, for example, the fourth provider (FollowMsgDao)
  // throws, the first three have already been resolved, the remaining seven are never called, no
  // view model is built, and the exception reaches the caller.
  @Override
  public MainViewModel get() {
    // Every call queries all eleven providers in declaration order and builds a new view model.
    // Whether a dependency is shared depends on the scope of its binding.
    return newInstance(cyveNixRepositoryProvider.get(), badgeAndCarRepositoryProvider.get(), spProvider.get(), followMsgDaoProvider.get(), livePlayerConfigProvider.get(), zegoTokenUseCaseProvider.get(), loggedInUserRepositoryProvider.get(), giftListUseCaseProvider.get(), wxPayStatusManagerProvider.get(), myGiftPackUseCaseProvider.get(), rongConnectionManagerProvider.get());
  }

  // Forwards the eleven providers unchanged and in order to the constructor; it adds no caching or
  // wrapping.
  public static MainViewModel_Factory create(
      Provider<CyveNixRepository> cyveNixRepositoryProvider,
      Provider<BadgeAndCarRepository> badgeAndCarRepositoryProvider,
      Provider<SharedPreferences> spProvider, Provider<FollowMsgDao> followMsgDaoProvider,
      Provider<LivePlayerConfig> livePlayerConfigProvider,
      Provider<ZegoTokenUseCase> zegoTokenUseCaseProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider,
      Provider<GiftListUseCase> giftListUseCaseProvider,
      Provider<WXPayStatusManager> wxPayStatusManagerProvider,
      Provider<MyGiftPackUseCase> myGiftPackListUseCaseProvider,
      Provider<RongConnectionManager> rongConnectionManagerProvider) {
    return new MainViewModel_Factory(cyveNixRepositoryProvider, badgeAndCarRepositoryProvider, spProvider, followMsgDaoProvider, livePlayerConfigProvider, zegoTokenUseCaseProvider, loggedInUserRepositoryProvider, giftListUseCaseProvider, wxPayStatusManagerProvider, myGiftPackListUseCaseProvider, rongConnectionManagerProvider);
  }

  // Wraps each javax.inject provider with Providers.asDaggerProvider before construction, so get
  // behaves the same whichever creation route was used. The wrapped arguments keep constructor
  // order; for example, the ninth is the WXPayStatusManager provider.
  public static MainViewModel_Factory createFromJavaxProviders(
      javax.inject.Provider<CyveNixRepository> cyveNixRepositoryProvider,
      javax.inject.Provider<BadgeAndCarRepository> badgeAndCarRepositoryProvider,
      javax.inject.Provider<SharedPreferences> spProvider,
      javax.inject.Provider<FollowMsgDao> followMsgDaoProvider,
      javax.inject.Provider<LivePlayerConfig> livePlayerConfigProvider,
      javax.inject.Provider<ZegoTokenUseCase> zegoTokenUseCaseProvider,
      javax.inject.Provider<LoggedInUserRepository> loggedInUserRepositoryProvider,
      javax.inject.Provider<GiftListUseCase> giftListUseCaseProvider,
      javax.inject.Provider<WXPayStatusManager> wxPayStatusManagerProvider,
      javax.inject.Provider<MyGiftPackUseCase> myGiftPackListUseCaseProvider,
      javax.inject.Provider<RongConnectionManager> rongConnectionManagerProvider) {
    return new MainViewModel_Factory(Providers.asDaggerProvider(cyveNixRepositoryProvider), Providers.asDaggerProvider(badgeAndCarRepositoryProvider), Providers.asDaggerProvider(spProvider), Providers.asDaggerProvider(followMsgDaoProvider), Providers.asDaggerProvider(livePlayerConfigProvider), Providers.asDaggerProvider(zegoTokenUseCaseProvider), Providers.asDaggerProvider(loggedInUserRepositoryProvider), Providers.asDaggerProvider(giftListUseCaseProvider), Providers.asDaggerProvider(wxPayStatusManagerProvider), Providers.asDaggerProvider(myGiftPackListUseCaseProvider), Providers.asDaggerProvider(rongConnectionManagerProvider));
  }

  // Public and static, so code that already holds all eleven dependencies can build a view model
  // without going through any provider.
  public static MainViewModel newInstance(CyveNixRepository cyveNixRepository,
      BadgeAndCarRepository badgeAndCarRepository, SharedPreferences sp,
      FollowMsgDao followMsgDao, LivePlayerConfig livePlayerConfig,
      ZegoTokenUseCase zegoTokenUseCase, LoggedInUserRepository loggedInUserRepository,
      GiftListUseCase giftListUseCase, WXPayStatusManager wxPayStatusManager,
      MyGiftPackUseCase myGiftPackListUseCase, RongConnectionManager rongConnectionManager) {
    // The argument order mirrors the MainViewModel constructor; all eleven types differ, so a
    // misordering fails to compile.
    return new MainViewModel(cyveNixRepository, badgeAndCarRepository, sp, followMsgDao, livePlayerConfig, zegoTokenUseCase, loggedInUserRepository, giftListUseCase, wxPayStatusManager, myGiftPackListUseCase, rongConnectionManager);
  }
}
