package app.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider

/**
 * The view-model component: Hilt's factory builds one for each view model it creates, through
 * [ViewModelCBuilder]. Its map holds one entry per @HiltViewModel class that a screen uses; the
 * constructor parameters come from the app component, and what nothing provides is built here.
 */
class ViewModelCImpl(
    val singletonC: AppComponent,
    val activityRetainedC: ActivityRetainedComponentImpl,
    val savedStateHandle: SavedStateHandle,
    val viewModelLifecycle: ViewModelLifecycle,
) : ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {

    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> =
        VIEW_MODELS.mapValues { (_, make) -> Provider { make(this) } }

    /** No view model here takes assisted parameters. */
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()

    companion object {
        /** The key set of the activity's factory: the classes that the map serves. */
        @JvmStatic
        fun keySet(): Map<Class<*>, Boolean> = VIEW_MODELS.keys.associateWith { true }

        private val VIEW_MODELS = HashMap<Class<*>, ViewModelCImpl.() -> ViewModel>().apply {
        put(app.account2.AccountSecurityViewModel::class.java) { app.account2.AccountSecurityViewModel(
            singletonC.getIvpApplicationCache(),
            login.flow.LogoutUseCase(
                singletonC.lazyProvider1.get() as com.welvidor.ivp.login.util.PrivacyStatusManager,
                app.coroutine.util.ResultLoader(),
                singletonC.loggedInUserRepository.get() as com.welvidor.ivp.core.data.datastore.LoggedInUserRepository,
            ),
        ) }
        put(app.account2.BindAccountViewModel::class.java) { app.account2.BindAccountViewModel(
            savedStateHandle,
            singletonC.loggedInUserRepository.get() as com.welvidor.ivp.core.data.datastore.LoggedInUserRepository,
            app.coroutine.util.ResultLoader(),
            app.coroutine.util.ResultLoader(),
        ) }
        put(app.account2.BindMobileViewModel::class.java) { app.account2.BindMobileViewModel(
            app.account2.HiltHolder(
                app.coroutine.util.ResultLoader(),
            ),
            app.coroutine.util.ResultLoader(),
        ) }
        put(app.account2.BlacklistViewModel::class.java) { app.account2.BlacklistViewModel(
            app.coroutine.util.ResultLoader(),
        ) }
        put(app.account2.LivePlayerViewModel::class.java) { app.account2.LivePlayerViewModel(
            singletonC.lazyProvider27.get() as app.chatroom.GiftConfig,
        ) }
        put(app.account2.PrivacySettingsViewModel::class.java) { app.account2.PrivacySettingsViewModel(
            savedStateHandle,
            singletonC.sharedPreferences.get() as android.content.SharedPreferences,
            singletonC.loggedInUserRepository.get() as com.welvidor.ivp.core.data.datastore.LoggedInUserRepository,
            app.account2.NicknameRequester(
                singletonC.loggedInUserRepository.get() as com.welvidor.ivp.core.data.datastore.LoggedInUserRepository,
                app.coroutine.util.ResultLoader(),
            ),
            app.auth.RoomDataStore(),
            app.coroutine.util.ResultLoader(),
            singletonC.lazyProvider35.get() as app.solsatix.RoomSettingManager,
        ) }
        put(app.ai.PhotoEditViewModel::class.java) { app.ai.PhotoEditViewModel(
            savedStateHandle,
            singletonC.sharedPreferences.get() as android.content.SharedPreferences,
        ) }
        put(app.base.hilt.IvpWebViewModel::class.java) { app.base.hilt.IvpWebViewModel(
            savedStateHandle,
        ) }
        put(app.blacklist.BlacklistViewModel::class.java) { app.blacklist.BlacklistViewModel(
            singletonC.getBlacklistDao(),
        ) }
        put(app.border3.BorderViewModel::class.java) { app.border3.BorderViewModel(
            savedStateHandle,
            singletonC.getIvpApplicationCache(),
            singletonC.sharedPreferences.get() as android.content.SharedPreferences,
            (singletonC.appDatabase.get() as com.welvidor.ivp.core.data.AppDatabase).borderDao(),
        ) }
        put(app.bratabex.SpotViewModel::class.java) { app.bratabex.SpotViewModel(
            singletonC.divideSettings.get() as com.welvidor.natives.ivp.common.util.DivideSettings,
        ) }
        put(app.car.CarListViewModel::class.java) { app.car.CarListViewModel(
            savedStateHandle,
            com.welvidor.natives.ivp.user.BadgeAndCarRepository_Factory.newInstance(
                singletonC.getIvpApplicationCache(),
                com.welvidor.natives.ivp.user.BadgeAndCarDataSource_Factory.newInstance(),
                singletonC.getBadgeDao(),
                (singletonC.appDatabase.get() as com.welvidor.ivp.core.data.AppDatabase).car1Dao(),
                singletonC.sharedPreferences.get() as android.content.SharedPreferences,
            ),
            com.welvidor.natives.ivp.user.car.BuyCarUseCase_Factory.newInstance(
                com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase_Factory.newInstance(),
            ),
            com.welvidor.natives.ivp.common.usecase.UserInfoUseCase_Factory.newInstance(),
            app.coroutine.util.ResultLoader(),
        ) }
        put(app.car.GuardViewModel::class.java) { app.car.GuardViewModel(
            savedStateHandle,
            com.welvidor.natives.ivp.common.usecase.SimpleResultUseCase_Factory.newInstance(),
        ) }
        put(app.chat4.PrivateChatViewModel::class.java) { app.chat4.PrivateChatViewModel(
            savedStateHandle,
            singletonC.getBlacklistDao(),
            app.auth.UserInfoRepository(
                com.welvidor.natives.ivp.relationship.BlacklistUseCase_Factory.newInstance(
                    com.welvidor.natives.ivp.common.usecase.SimpleResultUseCase_Factory.newInstance(),
                ),
            ),
            singletonC.sharedPreferences.get() as android.content.SharedPreferences,
            app.imuser.ResourceProvider(
                singletonC.applicationContextModule.provideContext(),
            ),
            com.welvidor.rongim.message.LocalSystemMessage_Factory.newInstance(),
            singletonC.unreadCountStore.get() as app.unreadcount.UnreadCountStore,
            singletonC.rongMessageHandler.get() as com.welvidor.rongim.message.RongMessageHandler,
            singletonC.loggedInUserRepository.get() as com.welvidor.ivp.core.data.datastore.LoggedInUserRepository,
            singletonC.getImUserRepository(),
        ) }
        put(app.chat6.BadgeAndCarViewModel::class.java) { app.chat6.BadgeAndCarViewModel(
            savedStateHandle,
            singletonC.lazyProvider26.get() as app.api.BadgeSyncManager,
            singletonC.networkHelper,
        ) }
        put(app.chat6.UserBalanceViewModel::class.java) { app.chat6.UserBalanceViewModel(
            savedStateHandle,
            singletonC.lazyProvider22.get() as app.config.BalanceRepository,
            app.coroutine.flow.CoinRepository(),
            singletonC.authHelper,
        ) }
        put(app.chatroom3.ImUnreadViewModel::class.java) { app.chatroom3.ImUnreadViewModel(
            singletonC.unreadCountStore.get() as app.unreadcount.UnreadCountStore,
        ) }
        put(app.chatroom3.LiveRoomViewModel::class.java) { app.chatroom3.LiveRoomViewModel(
            savedStateHandle,
            singletonC.sharedPreferences.get() as android.content.SharedPreferences,
            singletonC.lazyProvider38.get() as android.content.SharedPreferences,
            com.welvidor.natives.ivp.common.usecase.FollowUseCase_Factory.newInstance(
                com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase_Factory.newInstance(),
            ),
            singletonC.lazyProvider22.get() as app.config.BalanceRepository,
            app.liveroom2.ImSessionHelper(0),
            singletonC.networkHelper,
            app.auth.RoomDataStore(),
            com.welvidor.natives.ivp.common.usecase.SendRoomMessageUseCase_Factory.newInstance(
                com.welvidor.natives.ivp.common.usecase.SimpleResultUseCase_Factory.newInstance(),
            ),
            com.welvidor.natives.ivp.game.token.TokenGameModule.INSTANCE.provideCCGameModel(),
            com.welvidor.natives.ivp.game.token.TokenGameModule.INSTANCE.provideLootGameModel(),
            app.auth.RoomDataStore(),
            singletonC.getHornDao(),
            com.welvidor.natives.ivp.data.NetworkHornRepository_Factory.newInstance(
                singletonC.getHornDao(),
                singletonC.sharedPreferences.get() as android.content.SharedPreferences,
            ),
            singletonC.authHelper,
            app.config.CurrencySyncer(
                singletonC.lazyProvider22.get() as app.config.BalanceRepository,
                singletonC.loggedInUserRepository.get() as com.welvidor.ivp.core.data.datastore.LoggedInUserRepository,
                singletonC.lastPayStore.get() as com.welvidor.natives.ivp.common.util.LastPayStore,
            ),
            singletonC.networkHelper,
            app.chatroom2.DelegatingAdapter(),
            com.welvidor.natives.ivp.common.usecase.FollowUseCase_Factory.newInstance(
                com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase_Factory.newInstance(),
            ),
            app.coroutine.util.ResultLoader(),
            app.router.RouteHelper(),
            app.chatroom2.AnnualBuffStore(),
            app.chatroom2.ViewStateHolder(0),
            app.chatroom2.ViewStateHolder(0),
            app.chatroom2.ViewStateHolder(0),
            singletonC.lazyProvider35.get() as app.solsatix.RoomSettingManager,
            app.chatroom2.EventQueueHolder(),
            singletonC.lazyProvider39.get() as app.cache.UserListBackgroundRepository,
            singletonC.getIvpApplicationCache(),
            singletonC.loggedInUserRepository.get() as com.welvidor.ivp.core.data.datastore.LoggedInUserRepository,
            billing.NewUserPackViewModel(
                gift.CyveNixPutter(
                    singletonC.loggedInUserRepository.get() as com.welvidor.ivp.core.data.datastore.LoggedInUserRepository,
                    singletonC.lazyProvider22.get() as app.config.BalanceRepository,
                ),
                singletonC.sharedPreferences.get() as android.content.SharedPreferences,
            ),
        ) }
        put(app.codegen.post.PostVisibilityViewModel::class.java) { app.codegen.post.PostVisibilityViewModel(
            singletonC.lazyProvider36.get() as app.codegen.post.FriendSelectionState,
        ) }
        put(app.codegen.post.VisibilityTypeViewModel::class.java) { app.codegen.post.VisibilityTypeViewModel(
            singletonC.lazyProvider36.get() as app.codegen.post.FriendSelectionState,
        ) }
        put(app.codegen.post.VisibilityViewModel::class.java) { app.codegen.post.VisibilityViewModel(
            singletonC.lazyProvider36.get() as app.codegen.post.FriendSelectionState,
            singletonC.loggedInUserRepository.get() as com.welvidor.ivp.core.data.datastore.LoggedInUserRepository,
        ) }
        put(app.cyvenix.GiftViewModel::class.java) { app.cyvenix.GiftViewModel(
            app.liveroom2.ImSessionHelper(0),
        ) }
        put(app.dialog.RankPackViewModel::class.java) { app.dialog.RankPackViewModel(
            savedStateHandle,
            app.router.RouteHelper(),
        ) }
        put(app.emotion.EmotionHistoryViewModel::class.java) { app.emotion.EmotionHistoryViewModel(
            singletonC.lazyProvider34.get() as androidx.datastore.core.DataStore<com.welvidor.natives.emotion.EmotionHistoryPrefs>,
        ) }
        put(app.family.FamilyDetailViewModel::class.java) { app.family.FamilyDetailViewModel(
            savedStateHandle,
            app.coroutine.util.ResultLoader(),
        ) }
        put(app.family.FamilySearchViewModel::class.java) { app.family.FamilySearchViewModel() }
        put(app.family.HomeHintViewModel::class.java) { app.family.HomeHintViewModel(
            app.coroutine.util.ResultLoader(),
        ) }
        put(app.fire.FireViewModel::class.java) { app.fire.FireViewModel(
            savedStateHandle,
            app.fire.FireBoxRepository(
                singletonC.getBadgeDao(),
            ),
            app.auth.RoomDataStore(),
            app.router.RouteHelper(),
        ) }
        put(app.firstcharge.FirstChargeViewModel::class.java) { app.firstcharge.FirstChargeViewModel(
            savedStateHandle,
            app.coroutine.util.ResultLoader(),
        ) }
        put(app.gallery.GalleryViewModel::class.java) { app.gallery.GalleryViewModel(
            savedStateHandle,
            app.coroutine.util.ResultLoader(),
        ) }
        put(app.game.InteractiveGameViewModel::class.java) { app.game.InteractiveGameViewModel(
            savedStateHandle,
            singletonC.loggedInUserRepository.get() as com.welvidor.ivp.core.data.datastore.LoggedInUserRepository,
            app.game.InteractiveGameRepository(),
            singletonC.sharedPreferences.get() as android.content.SharedPreferences,
            tracking.EventTracker(),
        ) }
        put(app.gift.GiftViewModel::class.java) { app.gift.GiftViewModel(
            savedStateHandle,
            app.gift2.GiftListLoader(),
            app.config.CurrencySyncer(
                singletonC.lazyProvider22.get() as app.config.BalanceRepository,
                singletonC.loggedInUserRepository.get() as com.welvidor.ivp.core.data.datastore.LoggedInUserRepository,
                singletonC.lastPayStore.get() as com.welvidor.natives.ivp.common.util.LastPayStore,
            ),
            singletonC.sharedPreferences.get() as android.content.SharedPreferences,
            singletonC.lazyProvider22.get() as app.config.BalanceRepository,
        ) }
        put(app.guard.GuardPayViewModel::class.java) { app.guard.GuardPayViewModel(
            savedStateHandle,
        ) }
        put(app.guard.GuardianViewModel::class.java) { app.guard.GuardianViewModel(
            savedStateHandle,
            com.welvidor.natives.ivp.guard.GuardianListUseCase_Factory.newInstance(),
            singletonC.getIvpApplicationCache(),
            com.welvidor.natives.ivp.common.usecase.FollowUseCase_Factory.newInstance(
                com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase_Factory.newInstance(),
            ),
            com.welvidor.natives.ivp.common.usecase.SimpleResultUseCase_Factory.newInstance(),
        ) }
        put(app.guard.RoomInfoViewModel::class.java) { app.guard.RoomInfoViewModel(
            savedStateHandle,
        ) }
        put(app.ivp.hilt.ConversationViewModel::class.java) { app.ivp.hilt.ConversationViewModel(
            com.welvidor.natives.ivp.post.reward.message.RenteTroMessageRepo_Factory.newInstance(),
        ) }
        put(app.ivp.noble.NewNobleViewModel::class.java) { app.ivp.noble.NewNobleViewModel(
            com.welvidor.natives.ivp.newnoble.NetNewNobleDataSource_Factory.newInstance(
                com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase_Factory.newInstance(),
            ),
        ) }
        put(app.live.FocusViewModel::class.java) { app.live.FocusViewModel() }
        put(app.live.LiveHostViewModel::class.java) { app.live.LiveHostViewModel(
            singletonC.lazyProvider25.get() as app.homepopup.HomePopupLoader,
            singletonC.loggedInUserRepository.get() as com.welvidor.ivp.core.data.datastore.LoggedInUserRepository,
        ) }
        put(app.liveduration.DurationSetViewModel::class.java) { app.liveduration.DurationSetViewModel(
            savedStateHandle,
        ) }
        put(app.liveduration.LiveDurationViewModel::class.java) { app.liveduration.LiveDurationViewModel() }
        put(app.livehome.LiveRecommendViewModel::class.java) { app.livehome.LiveRecommendViewModel(
            com.welvidor.natives.ivp.mainpage.live.watch.WatchedRepository(
                com.welvidor.natives.ivp.mainpage.live.watch.WatchedDataSource(),
            ),
        ) }
        put(app.login.LoginViewModel::class.java) { app.login.LoginViewModel(
            com.welvidor.natives.ivp.common.util.PartitionManager_Factory.newInstance(
                singletonC.applicationContextModule.provideContext(),
                singletonC.sharedPreferences.get() as android.content.SharedPreferences,
            ),
            singletonC.getIvpApplicationCache(),
            singletonC.sharedPreferences.get() as android.content.SharedPreferences,
            singletonC.loggedInUserRepository.get() as com.welvidor.ivp.core.data.datastore.LoggedInUserRepository,
            singletonC.getUserRepository(),
        ) }
        put(app.login.OtherLoginViewModel::class.java) { app.login.OtherLoginViewModel(
            com.welvidor.natives.ivp.common.util.PartitionManager_Factory.newInstance(
                singletonC.applicationContextModule.provideContext(),
                singletonC.sharedPreferences.get() as android.content.SharedPreferences,
            ),
            singletonC.getIvpApplicationCache(),
            singletonC.sharedPreferences.get() as android.content.SharedPreferences,
            singletonC.loggedInUserRepository.get() as com.welvidor.ivp.core.data.datastore.LoggedInUserRepository,
            singletonC.getUserRepository(),
        ) }
        put(app.love.EmceeViewModel::class.java) { app.love.EmceeViewModel(
            app.router.RouteHelper(),
        ) }
        put(app.love.LoveHostViewModel::class.java) { app.love.LoveHostViewModel(
            savedStateHandle,
            com.welvidor.natives.ivp.common.usecase.FollowUseCase_Factory.newInstance(
                com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase_Factory.newInstance(),
            ),
        ) }
        put(app.love.LoveRankViewModel::class.java) { app.love.LoveRankViewModel(
            savedStateHandle,
        ) }
        put(app.love.LoveRenewViewModel::class.java) { app.love.LoveRenewViewModel(
            savedStateHandle,
        ) }
        put(app.love.RoomLoveRankViewModel::class.java) { app.love.RoomLoveRankViewModel(
            savedStateHandle,
            com.welvidor.natives.ivp.common.usecase.FollowUseCase_Factory.newInstance(
                com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase_Factory.newInstance(),
            ),
        ) }
        put(app.mainhost.CoverPlayViewModel::class.java) { app.mainhost.CoverPlayViewModel(
            singletonC.jsonParser.get() as com.google.gson.Gson,
        ) }
        put(app.mainhost.TabViewModel::class.java) { app.mainhost.TabViewModel(
            savedStateHandle,
            singletonC.jsonParser.get() as com.google.gson.Gson,
        ) }
        put(app.mine.CyveNixViewModel::class.java) { app.mine.CyveNixViewModel(
            app.liveroom2.ImSessionHelper(0),
            singletonC.lazyProvider16.get() as app.chatroom2.GiftPackLoader,
        ) }
        put(app.mine.MineViewModel::class.java) { app.mine.MineViewModel(
            singletonC.loggedInUserRepository.get() as com.welvidor.ivp.core.data.datastore.LoggedInUserRepository,
            singletonC.sharedPreferences.get() as android.content.SharedPreferences,
            singletonC.lazyProvider22.get() as app.config.BalanceRepository,
            kotlinx.coroutines.Dispatchers.IO,
            singletonC.lazyProvider16.get() as app.chatroom2.GiftPackLoader,
        ) }
        put(app.norsatia.pack.NorsatiaPackViewModel::class.java) { app.norsatia.pack.NorsatiaPackViewModel(
            savedStateHandle,
            app.norsatia.NorsatiaGiftExchanger(),
        ) }
        put(app.password.PasswordViewModel::class.java) { app.password.PasswordViewModel(
            com.welvidor.natives.ivp.common.util.PartitionManager_Factory.newInstance(
                singletonC.applicationContextModule.provideContext(),
                singletonC.sharedPreferences.get() as android.content.SharedPreferences,
            ),
            singletonC.getIvpApplicationCache(),
            singletonC.sharedPreferences.get() as android.content.SharedPreferences,
            app.coroutine.util.ResultLoader(),
            singletonC.loggedInUserRepository.get() as com.welvidor.ivp.core.data.datastore.LoggedInUserRepository,
            singletonC.getUserRepository(),
        ) }
        put(app.pelnorex.PelnoRexViewModel::class.java) { app.pelnorex.PelnoRexViewModel(
            singletonC.authHelper,
        ) }
        put(app.post.PostListViewModel::class.java) { app.post.PostListViewModel(
            savedStateHandle,
            singletonC.processLogger,
            com.welvidor.natives.ivp.mainpage.search.SearchUseCase_Factory.newInstance(),
            singletonC.sharedPreferences.get() as android.content.SharedPreferences,
            app.router.RouteHelper(),
            singletonC.loggedInUserRepository.get() as com.welvidor.ivp.core.data.datastore.LoggedInUserRepository,
            com.welvidor.natives.ivp.common.usecase.FollowUseCase_Factory.newInstance(
                com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase_Factory.newInstance(),
            ),
        ) }
        put(app.post.detail.PostDetailViewModel::class.java) { app.post.detail.PostDetailViewModel(
            savedStateHandle,
            app.router.RouteHelper(),
            app.service.CarService(
                com.welvidor.natives.ivp.post.comment.PostCommentUseCase_Factory.newInstance(),
                com.welvidor.natives.ivp.common.usecase.FollowUseCase_Factory.newInstance(
                    com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase_Factory.newInstance(),
                ),
            ),
        ) }
        put(app.post.ui.RecommendedEmceeViewModel::class.java) { app.post.ui.RecommendedEmceeViewModel(
            savedStateHandle,
            singletonC.processLogger,
            com.welvidor.natives.ivp.mainpage.search.SearchUseCase_Factory.newInstance(),
            singletonC.sharedPreferences.get() as android.content.SharedPreferences,
            app.router.RouteHelper(),
            singletonC.loggedInUserRepository.get() as com.welvidor.ivp.core.data.datastore.LoggedInUserRepository,
            com.welvidor.natives.ivp.common.usecase.FollowUseCase_Factory.newInstance(
                com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase_Factory.newInstance(),
            ),
            com.welvidor.natives.ivp.post.comment.PostCommentUseCase_Factory.newInstance(),
        ) }
        put(app.postcomment.PostCommentViewModel::class.java) { app.postcomment.PostCommentViewModel(
            savedStateHandle,
            app.service.CarService(
                com.welvidor.natives.ivp.post.comment.PostCommentUseCase_Factory.newInstance(),
                com.welvidor.natives.ivp.common.usecase.FollowUseCase_Factory.newInstance(
                    com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase_Factory.newInstance(),
                ),
            ),
        ) }
        put(app.profile.impression.ContactDetailViewModel::class.java) { app.profile.impression.ContactDetailViewModel(
            savedStateHandle,
            app.coroutine.util.ResultLoader(),
        ) }
        put(app.rank2.WeekStarViewModel::class.java) { app.rank2.WeekStarViewModel(
            singletonC.loggedInUserRepository.get() as com.welvidor.ivp.core.data.datastore.LoggedInUserRepository,
            singletonC.divideSettings.get() as com.welvidor.natives.ivp.common.util.DivideSettings,
        ) }
        put(app.rebate.RechargeRebateViewModel::class.java) { app.rebate.RechargeRebateViewModel(
            savedStateHandle,
            com.welvidor.natives.ivp.chatroom.activities.NetworkRechargeRebateDataSource_Factory.newInstance(
                com.welvidor.natives.ivp.common.usecase.SimpleResultUseCase_Factory.newInstance(),
            ),
        ) }
        put(app.recharge.FirstRechargeViewModel::class.java) { app.recharge.FirstRechargeViewModel(
            singletonC.getBadgeDao(),
            singletonC.getIvpApplicationCache(),
        ) }
        put(app.recharge.RechargeViewModel::class.java) { app.recharge.RechargeViewModel(
            singletonC.lazyProvider22.get() as app.config.BalanceRepository,
            singletonC.lazyProvider20.get() as app.recharge.RechargeResultHandler,
            app.config.CurrencySyncer(
                singletonC.lazyProvider22.get() as app.config.BalanceRepository,
                singletonC.loggedInUserRepository.get() as com.welvidor.ivp.core.data.datastore.LoggedInUserRepository,
                singletonC.lastPayStore.get() as com.welvidor.natives.ivp.common.util.LastPayStore,
            ),
            singletonC.getIvpApplicationCache(),
            singletonC.loggedInUserRepository.get() as com.welvidor.ivp.core.data.datastore.LoggedInUserRepository,
            singletonC.lastPayStore.get() as com.welvidor.natives.ivp.common.util.LastPayStore,
        ) }
        put(app.report.ReportViewModel::class.java) { app.report.ReportViewModel(
            savedStateHandle,
            com.welvidor.natives.ivp.common.usecase.UserCardInfoUseCase_Factory.newInstance(),
            app.coroutine.util.ResultLoader(),
        ) }
        put(app.report2.ReportViewModel::class.java) { app.report2.ReportViewModel(
            savedStateHandle,
            app.router.RouteHelper(),
        ) }
        put(app.reward.AccountDialog::class.java) { app.reward.AccountDialog(
            savedStateHandle,
            singletonC.sharedPreferences.get() as android.content.SharedPreferences,
            app.config.CurrencySyncer(
                singletonC.lazyProvider22.get() as app.config.BalanceRepository,
                singletonC.loggedInUserRepository.get() as com.welvidor.ivp.core.data.datastore.LoggedInUserRepository,
                singletonC.lastPayStore.get() as com.welvidor.natives.ivp.common.util.LastPayStore,
            ),
            singletonC.lazyProvider22.get() as app.config.BalanceRepository,
        ) }
        put(app.roller.RollerViewModel::class.java) { app.roller.RollerViewModel(
            savedStateHandle,
        ) }
        put(app.room.adapter.SealViewModel::class.java) { app.room.adapter.SealViewModel(
            savedStateHandle,
            singletonC.lazyProvider22.get() as app.config.BalanceRepository,
            singletonC.getIvpApplicationCache(),
            singletonC.authHelper,
        ) }
        put(app.search.SearchViewModel::class.java) { app.search.SearchViewModel(
            com.welvidor.natives.ivp.mainpage.search.SearchUseCase_Factory.newInstance(),
        ) }
        put(app.signin.SignInViewModel::class.java) { app.signin.SignInViewModel(
            singletonC.signInRepository.get() as app.signin.SignInRepository,
        ) }
        put(app.skill.SkillDetailViewModel::class.java) { app.skill.SkillDetailViewModel(
            savedStateHandle,
            singletonC.lazyProvider22.get() as app.config.BalanceRepository,
        ) }
        put(app.skill.SkillWizardViewModel::class.java) { app.skill.SkillWizardViewModel(
            savedStateHandle,
        ) }
        put(app.solsatix.RoomViewModel::class.java) { app.solsatix.RoomViewModel(
            savedStateHandle,
            app.chatroom2.CommandSender(),
            singletonC.lazyProvider35.get() as app.solsatix.RoomSettingManager,
        ) }
        put(app.splash.SplashViewModel2::class.java) { app.splash.SplashViewModel2(
            singletonC.getIvpApplicationCache(),
            app.splash.SplashStarter(
                singletonC.getIvpApplicationCache(),
            ),
            singletonC.sharedPreferences.get() as android.content.SharedPreferences,
            singletonC.applicationContextModule.provideContext(),
            app.service.CarService(
                com.welvidor.natives.ivp.post.comment.PostCommentUseCase_Factory.newInstance(),
                com.welvidor.natives.ivp.common.usecase.FollowUseCase_Factory.newInstance(
                    com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase_Factory.newInstance(),
                ),
            ),
            app.auth.RoomDataStore(),
            singletonC.remoteAppConfigRepository.get() as com.welvidor.ivp.core.data.datastore.RemoteAppConfigRepository,
            singletonC.richLevelIconRepository.get() as app.cache.RichLevelIconRepository,
            singletonC.lazyProvider14.get() as io.objectbox.BoxStore,
        ) }
        put(app.ui.base.RealNameAuthViewModel::class.java) { app.ui.base.RealNameAuthViewModel(
            singletonC.getIvpApplicationCache(),
            singletonC.loggedInUserRepository.get() as com.welvidor.ivp.core.data.datastore.LoggedInUserRepository,
        ) }
        put(badge.BadgeListViewModel::class.java) { badge.BadgeListViewModel(
            singletonC.lazyProvider26.get() as app.api.BadgeSyncManager,
        ) }
        put(calravio.AudienceViewModel::class.java) { calravio.AudienceViewModel(
            savedStateHandle,
            singletonC.networkHelper,
        ) }
        put(chargerecord.ChargeRecordViewModel::class.java) { chargerecord.ChargeRecordViewModel() }
        put(chatroom.zegoevent.ZegoTokenViewModel::class.java) { chatroom.zegoevent.ZegoTokenViewModel(
            singletonC.lazyProvider27.get() as app.chatroom.GiftConfig,
            com.welvidor.natives.ivp.chatroom.zegoplayer.ZegoTokenUseCase_Factory.newInstance(),
        ) }
        put(circle.CircleViewModel::class.java) { circle.CircleViewModel(
            repository.CircleRepository(),
        ) }
        put(com.welvidor.ivp.login.BaseLoginViewModel::class.java) { com.welvidor.ivp.login.BaseLoginViewModel_Factory.newInstance(
            com.welvidor.natives.ivp.common.util.PartitionManager_Factory.newInstance(
                singletonC.applicationContextModule.provideContext(),
                singletonC.sharedPreferences.get() as android.content.SharedPreferences,
            ),
            singletonC.getIvpApplicationCache(),
            singletonC.sharedPreferences.get() as android.content.SharedPreferences,
        ) }
        put(com.welvidor.ivp.login.login.LoginViewModel::class.java) { com.welvidor.ivp.login.login.LoginViewModel_Factory.newInstance(
            com.welvidor.natives.ivp.common.util.PartitionManager_Factory.newInstance(
                singletonC.applicationContextModule.provideContext(),
                singletonC.sharedPreferences.get() as android.content.SharedPreferences,
            ),
            singletonC.getIvpApplicationCache(),
            singletonC.sharedPreferences.get() as android.content.SharedPreferences,
        ) }
        put(com.welvidor.natives.ivp.account.DeleteAccountViewModel::class.java) { com.welvidor.natives.ivp.account.DeleteAccountViewModel_Factory.newInstance(
            com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase_Factory.newInstance(),
        ) }
        put(com.welvidor.natives.ivp.chatroom.activities.RechargeRebateViewModel::class.java) { com.welvidor.natives.ivp.chatroom.activities.RechargeRebateViewModel_Factory.newInstance(
            savedStateHandle,
            com.welvidor.natives.ivp.chatroom.activities.NetworkRechargeRebateDataSource_Factory.newInstance(
                com.welvidor.natives.ivp.common.usecase.SimpleResultUseCase_Factory.newInstance(),
            ),
        ) }
        put(com.welvidor.natives.ivp.chatroom.emotion.EmotionViewModel::class.java) { com.welvidor.natives.ivp.chatroom.emotion.EmotionViewModel_Factory.newInstance(
            singletonC.lazyProvider34.get() as androidx.datastore.core.DataStore<com.welvidor.natives.emotion.EmotionHistoryPrefs>,
        ) }
        put(com.welvidor.natives.ivp.chatroom.fragment.CalraVioViewModel::class.java) { com.welvidor.natives.ivp.chatroom.fragment.CalraVioViewModel_Factory.newInstance(
            savedStateHandle,
            com.welvidor.natives.ivp.common.usecase.WebAudienceListUseCase_Factory.newInstance(),
        ) }
        put(com.welvidor.natives.ivp.chatroom.gift.RoomGiftViewModel::class.java) { com.welvidor.natives.ivp.chatroom.gift.RoomGiftViewModel_Factory.newInstance(
            com.welvidor.natives.ivp.gift.GiftListUseCase_Factory.newInstance(),
            com.welvidor.natives.ivp.common.BalanceRepository_Factory.newInstance(),
            com.welvidor.natives.ivp.game.loot.NetworkLootRepository_Factory.newInstance(),
            com.welvidor.natives.ivp.common.usecase.SimpleResultUseCase_Factory.newInstance(),
        ) }
        put(com.welvidor.natives.ivp.chatroom.gift.widget.LiveGiftPackViewModel::class.java) { com.welvidor.natives.ivp.chatroom.gift.widget.LiveGiftPackViewModel(
            com.welvidor.natives.ivp.common.usecase.MyGiftPackUseCase_Factory.newInstance(),
        ) }
        put(com.welvidor.natives.ivp.chatroom.rank.DalsaVoViewModel::class.java) { com.welvidor.natives.ivp.chatroom.rank.DalsaVoViewModel_Factory.newInstance(
            com.welvidor.natives.ivp.common.usecase.FollowUseCase_Factory.newInstance(
                com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase_Factory.newInstance(),
            ),
        ) }
        put(com.welvidor.natives.ivp.chatroom.rank.FansViewModel::class.java) { com.welvidor.natives.ivp.chatroom.rank.FansViewModel_Factory.newInstance(
            savedStateHandle,
        ) }
        put(com.welvidor.natives.ivp.chatroom.seal.SealViewModel::class.java) { com.welvidor.natives.ivp.chatroom.seal.SealViewModel_Factory.newInstance(
            savedStateHandle,
            singletonC.getIvpApplicationCache(),
            com.welvidor.natives.ivp.common.BalanceRepository_Factory.newInstance(),
            com.welvidor.natives.ivp.common.usecase.SealUseCase_Factory.newInstance(),
        ) }
        put(com.welvidor.natives.ivp.chatroom.spot.SpotViewModel::class.java) { com.welvidor.natives.ivp.chatroom.spot.SpotViewModel_Factory.newInstance(
            com.welvidor.natives.ivp.common.util.PartitionManager_Factory.newInstance(
                singletonC.applicationContextModule.provideContext(),
                singletonC.sharedPreferences.get() as android.content.SharedPreferences,
            ),
        ) }
        put(com.welvidor.natives.ivp.chatroom.ui.dialog.RankPackViewModel::class.java) { com.welvidor.natives.ivp.chatroom.ui.dialog.RankPackViewModel_Factory.newInstance(
            savedStateHandle,
            com.welvidor.natives.ivp.common.usecase.SimpleResultUseCase_Factory.newInstance(),
        ) }
        put(com.welvidor.natives.ivp.chatroom.ui.dialog.WorshipViewModel::class.java) { com.welvidor.natives.ivp.chatroom.ui.dialog.WorshipViewModel_Factory.newInstance(
            savedStateHandle,
        ) }
        put(com.welvidor.natives.ivp.chatroom.ui.report.ReportViewModel::class.java) { com.welvidor.natives.ivp.chatroom.ui.report.ReportViewModel_Factory.newInstance(
            savedStateHandle,
            com.welvidor.natives.ivp.common.usecase.UserCardInfoUseCase_Factory.newInstance(),
            com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase_Factory.newInstance(),
        ) }
        put(com.welvidor.natives.ivp.chatroom.viewmodel.LootViewModel::class.java) { com.welvidor.natives.ivp.chatroom.viewmodel.LootViewModel_Factory.newInstance(
            com.welvidor.natives.ivp.game.token.TokenGameModule.INSTANCE.provideLootGameModel(),
            com.welvidor.natives.ivp.game.loot.NetworkLootRepository_Factory.newInstance(),
            com.welvidor.natives.ivp.game.loot.FakeLootRepository_Factory.newInstance(),
        ) }
        put(com.welvidor.natives.ivp.common.activity.RoomInfoViewModel::class.java) { com.welvidor.natives.ivp.common.activity.RoomInfoViewModel(
            savedStateHandle,
            com.welvidor.natives.ivp.chatroom.data.NetRoomRepository_Factory.newInstance(
                com.welvidor.natives.ivp.common.usecase.RoomCommonInfoUseCase_Factory.newInstance(),
            ),
            singletonC.loggedInUserRepository.get() as com.welvidor.ivp.core.data.datastore.LoggedInUserRepository,
            singletonC.getIvpApplicationCache(),
        ) }
        put(com.welvidor.natives.ivp.common.fragment.FirstChargeViewModel::class.java) { com.welvidor.natives.ivp.common.fragment.FirstChargeViewModel_Factory.newInstance(
            savedStateHandle,
            com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase_Factory.newInstance(),
        ) }
        put(com.welvidor.natives.ivp.common.pay.ConchExchangeViewModel::class.java) { com.welvidor.natives.ivp.common.pay.ConchExchangeViewModel_Factory.newInstance() }
        put(com.welvidor.natives.ivp.common.pay.RechargeInfoViewModel::class.java) { com.welvidor.natives.ivp.common.pay.RechargeInfoViewModel_Factory.newInstance(
            singletonC.getBadgeDao(),
        ) }
        put(com.welvidor.natives.ivp.common.pay.RechargeViewModel::class.java) { com.welvidor.natives.ivp.common.pay.RechargeViewModel_Factory.newInstance(
            com.welvidor.natives.ivp.common.BalanceRepository_Factory.newInstance(),
            com.welvidor.natives.ivp.common.pay.WXPayStatusManager_Factory.newInstance(),
            com.welvidor.natives.ivp.common.QueryBalanceUseCase_Factory.newInstance(),
            singletonC.getIvpApplicationCache(),
        ) }
        put(com.welvidor.natives.ivp.common.share.ShareViewModel::class.java) { com.welvidor.natives.ivp.common.share.ShareViewModel_Factory.newInstance(
            singletonC.getIvpApplicationCache(),
            com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase_Factory.newInstance(),
        ) }
        put(com.welvidor.natives.ivp.common.widget.LiveUserDialogViewModel::class.java) { com.welvidor.natives.ivp.common.widget.LiveUserDialogViewModel_Factory.newInstance(
            savedStateHandle,
            com.welvidor.natives.ivp.common.usecase.UserCardInfoUseCase_Factory.newInstance(),
            com.welvidor.natives.ivp.common.usecase.KickUseCase_Factory.newInstance(
                com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase_Factory.newInstance(),
                com.welvidor.natives.ivp.common.usecase.SimpleResultUseCase_Factory.newInstance(),
            ),
            com.welvidor.natives.ivp.common.usecase.ShutUpUseCase_Factory.newInstance(
                com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase_Factory.newInstance(),
            ),
            com.welvidor.natives.ivp.common.usecase.FollowUseCase_Factory.newInstance(
                com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase_Factory.newInstance(),
            ),
            singletonC.getIvpApplicationCache(),
        ) }
        put(com.welvidor.natives.ivp.family.FamilyDetailViewModel::class.java) { com.welvidor.natives.ivp.family.FamilyDetailViewModel_Factory.newInstance(
            savedStateHandle,
            com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase_Factory.newInstance(),
        ) }
        put(com.welvidor.natives.ivp.family.FamilyDonateViewModel::class.java) { com.welvidor.natives.ivp.family.FamilyDonateViewModel_Factory.newInstance(
            savedStateHandle,
            singletonC.applicationContextModule.provideContext(),
            com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase_Factory.newInstance(),
        ) }
        put(com.welvidor.natives.ivp.family.FamilyMallViewModel::class.java) { com.welvidor.natives.ivp.family.FamilyMallViewModel_Factory.newInstance(
            savedStateHandle,
            com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase_Factory.newInstance(),
        ) }
        put(com.welvidor.natives.ivp.family.FamilyRankViewModel::class.java) { com.welvidor.natives.ivp.family.FamilyRankViewModel_Factory.newInstance() }
        put(com.welvidor.natives.ivp.family.FamilySearchViewModel::class.java) { com.welvidor.natives.ivp.family.FamilySearchViewModel_Factory.newInstance() }
        put(com.welvidor.natives.ivp.follow.FollowViewModel::class.java) { com.welvidor.natives.ivp.follow.FollowViewModel_Factory.newInstance(
            savedStateHandle,
            com.welvidor.natives.ivp.common.usecase.FollowUseCase_Factory.newInstance(
                com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase_Factory.newInstance(),
            ),
        ) }
        put(com.welvidor.natives.ivp.game.auth.GameRealNameAuthViewModel::class.java) { com.welvidor.natives.ivp.game.auth.GameRealNameAuthViewModel_Factory.newInstance(
            singletonC.getIvpApplicationCache(),
            singletonC.loggedInUserRepository.get() as com.welvidor.ivp.core.data.datastore.LoggedInUserRepository,
        ) }
        put(com.welvidor.natives.ivp.game.norsatia.NorsatiaViewModel::class.java) { com.welvidor.natives.ivp.game.norsatia.NorsatiaViewModel_Factory.newInstance(
            com.welvidor.natives.ivp.chatroom.data.RoomDataUseCase_Factory.newInstance(),
            com.welvidor.natives.ivp.chatroom.data.RoomDataMapper_Factory.newInstance(
                com.welvidor.natives.ivp.chatroom.data.RoomUserMsgMapper_Factory.newInstance(),
            ),
            com.welvidor.natives.ivp.common.usecase.SendRoomMessageUseCase_Factory.newInstance(
                com.welvidor.natives.ivp.common.usecase.SimpleResultUseCase_Factory.newInstance(),
            ),
            com.welvidor.natives.ivp.game.norsatia.NorsatiaGiftExchangeUseCase_Factory.newInstance(),
            com.welvidor.natives.ivp.common.QueryBalanceUseCase_Factory.newInstance(),
            com.welvidor.natives.ivp.common.usecase.KickUseCase_Factory.newInstance(
                com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase_Factory.newInstance(),
                com.welvidor.natives.ivp.common.usecase.SimpleResultUseCase_Factory.newInstance(),
            ),
        ) }
        put(com.welvidor.natives.ivp.game.norsatia.store.NorsatiaPackViewModel::class.java) { com.welvidor.natives.ivp.game.norsatia.store.NorsatiaPackViewModel_Factory.newInstance(
            savedStateHandle,
            com.welvidor.natives.ivp.game.norsatia.NorsatiaGiftExchangeUseCase_Factory.newInstance(),
        ) }
        put(com.welvidor.natives.ivp.game.norsatia.user.NorsatiaAudienceViewModel::class.java) { com.welvidor.natives.ivp.game.norsatia.user.NorsatiaAudienceViewModel_Factory.newInstance(
            savedStateHandle,
            com.welvidor.natives.ivp.common.usecase.WebAudienceListUseCase_Factory.newInstance(),
        ) }
        put(com.welvidor.natives.ivp.game.norsatia.user.NorsatiaCarViewModel::class.java) { com.welvidor.natives.ivp.game.norsatia.user.NorsatiaCarViewModel_Factory.newInstance(
            savedStateHandle,
            com.welvidor.natives.ivp.user.BadgeAndCarRepository_Factory.newInstance(
                singletonC.getIvpApplicationCache(),
                com.welvidor.natives.ivp.user.BadgeAndCarDataSource_Factory.newInstance(),
                singletonC.getBadgeDao(),
                (singletonC.appDatabase.get() as com.welvidor.ivp.core.data.AppDatabase).car1Dao(),
                singletonC.sharedPreferences.get() as android.content.SharedPreferences,
            ),
            com.welvidor.natives.ivp.user.car.BuyCarUseCase_Factory.newInstance(
                com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase_Factory.newInstance(),
            ),
        ) }
        put(com.welvidor.natives.ivp.game.norsatia.user.NorsatiaSealViewModel::class.java) { com.welvidor.natives.ivp.game.norsatia.user.NorsatiaSealViewModel_Factory.newInstance(
            savedStateHandle,
            com.welvidor.natives.ivp.common.usecase.SealUseCase_Factory.newInstance(),
        ) }
        put(com.welvidor.natives.ivp.game.norsatia.user.NorsatiaUserViewModel::class.java) { com.welvidor.natives.ivp.game.norsatia.user.NorsatiaUserViewModel_Factory.newInstance(
            savedStateHandle,
            com.welvidor.natives.ivp.common.usecase.UserCardInfoUseCase_Factory.newInstance(),
            com.welvidor.natives.ivp.common.usecase.FollowUseCase_Factory.newInstance(
                com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase_Factory.newInstance(),
            ),
            com.welvidor.natives.ivp.common.usecase.KickUseCase_Factory.newInstance(
                com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase_Factory.newInstance(),
                com.welvidor.natives.ivp.common.usecase.SimpleResultUseCase_Factory.newInstance(),
            ),
            com.welvidor.natives.ivp.common.usecase.ShutUpUseCase_Factory.newInstance(
                com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase_Factory.newInstance(),
            ),
        ) }
        put(com.welvidor.natives.ivp.game.roomEntry.GameViewModel::class.java) { com.welvidor.natives.ivp.game.roomEntry.GameViewModel_Factory.newInstance(
            savedStateHandle,
            singletonC.loggedInUserRepository.get() as com.welvidor.ivp.core.data.datastore.LoggedInUserRepository,
            com.welvidor.natives.ivp.game.roomEntry.NetworkGameRepository_Factory.newInstance(),
            singletonC.sharedPreferences.get() as android.content.SharedPreferences,
            com.welvidor.natives.ivp.common.usecase.SimpleResultUseCase_Factory.newInstance(),
        ) }
        put(com.welvidor.natives.ivp.guard.GuardPayViewModel::class.java) { com.welvidor.natives.ivp.guard.GuardPayViewModel_Factory.newInstance(
            savedStateHandle,
        ) }
        put(com.welvidor.natives.ivp.guard.GuardRenewViewModel::class.java) { com.welvidor.natives.ivp.guard.GuardRenewViewModel_Factory.newInstance(
            savedStateHandle,
        ) }
        put(com.welvidor.natives.ivp.livemanage.garveVex.GarveVexViewModel::class.java) { com.welvidor.natives.ivp.livemanage.garveVex.GarveVexViewModel_Factory.newInstance() }
        put(com.welvidor.natives.ivp.love.LovePayViewModel::class.java) { com.welvidor.natives.ivp.love.LovePayViewModel_Factory.newInstance(
            savedStateHandle,
        ) }
        put(com.welvidor.natives.ivp.love.LoveRenewViewModel::class.java) { com.welvidor.natives.ivp.love.LoveRenewViewModel_Factory.newInstance(
            savedStateHandle,
        ) }
        put(com.welvidor.natives.ivp.love.LoveViewModel::class.java) { com.welvidor.natives.ivp.love.LoveViewModel_Factory.newInstance(
            savedStateHandle,
            com.welvidor.natives.ivp.common.usecase.FollowUseCase_Factory.newInstance(
                com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase_Factory.newInstance(),
            ),
        ) }
        put(com.welvidor.natives.ivp.mainpage.MainViewModel::class.java) { com.welvidor.natives.ivp.mainpage.MainViewModel_Factory.newInstance(
            com.welvidor.natives.ivp.chatroom.data.CyveNixRepository_Factory.newInstance(),
            com.welvidor.natives.ivp.user.BadgeAndCarRepository_Factory.newInstance(
                singletonC.getIvpApplicationCache(),
                com.welvidor.natives.ivp.user.BadgeAndCarDataSource_Factory.newInstance(),
                singletonC.getBadgeDao(),
                (singletonC.appDatabase.get() as com.welvidor.ivp.core.data.AppDatabase).car1Dao(),
                singletonC.sharedPreferences.get() as android.content.SharedPreferences,
            ),
            singletonC.sharedPreferences.get() as android.content.SharedPreferences,
            (singletonC.appDatabase.get() as com.welvidor.ivp.core.data.AppDatabase).followMsgDao(),
            com.welvidor.natives.ivp.chatroom.LivePlayerConfig_Factory.newInstance(),
            com.welvidor.natives.ivp.chatroom.zegoplayer.ZegoTokenUseCase_Factory.newInstance(),
            singletonC.loggedInUserRepository.get() as com.welvidor.ivp.core.data.datastore.LoggedInUserRepository,
            com.welvidor.natives.ivp.gift.GiftListUseCase_Factory.newInstance(),
            com.welvidor.natives.ivp.common.pay.WXPayStatusManager_Factory.newInstance(),
            com.welvidor.natives.ivp.common.usecase.MyGiftPackUseCase_Factory.newInstance(),
            singletonC.rongConnectionManager.get() as com.welvidor.rongim.config.RongConnectionManager,
        ) }
        put(com.welvidor.natives.ivp.mainpage.avatar.WelnoVoViewModel::class.java) { com.welvidor.natives.ivp.mainpage.avatar.WelnoVoViewModel_Factory.newInstance(
            savedStateHandle,
            com.welvidor.natives.ivp.mainpage.avatar.NetworkWelnoVoRepository_Factory.newInstance(
                singletonC.sharedPreferences.get() as android.content.SharedPreferences,
                singletonC.getWelnoVoDao(),
            ),
            singletonC.getWelnoVoDao(),
            com.welvidor.natives.ivp.common.usecase.SimpleResultUseCase_Factory.newInstance(),
        ) }
        put(com.welvidor.natives.ivp.mainpage.car.CarViewModel::class.java) { com.welvidor.natives.ivp.mainpage.car.CarViewModel_Factory.newInstance(
            savedStateHandle,
            com.welvidor.natives.ivp.user.BadgeAndCarRepository_Factory.newInstance(
                singletonC.getIvpApplicationCache(),
                com.welvidor.natives.ivp.user.BadgeAndCarDataSource_Factory.newInstance(),
                singletonC.getBadgeDao(),
                (singletonC.appDatabase.get() as com.welvidor.ivp.core.data.AppDatabase).car1Dao(),
                singletonC.sharedPreferences.get() as android.content.SharedPreferences,
            ),
            com.welvidor.natives.ivp.user.car.BuyCarUseCase_Factory.newInstance(
                com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase_Factory.newInstance(),
            ),
            com.welvidor.natives.ivp.common.usecase.UserInfoUseCase_Factory.newInstance(),
            com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase_Factory.newInstance(),
        ) }
        put(com.welvidor.natives.ivp.mainpage.horn.HornViewModel::class.java) { com.welvidor.natives.ivp.mainpage.horn.HornViewModel_Factory.newInstance(
            savedStateHandle,
            com.welvidor.natives.ivp.data.NetworkHornRepository_Factory.newInstance(
                singletonC.getHornDao(),
                singletonC.sharedPreferences.get() as android.content.SharedPreferences,
            ),
            singletonC.getHornDao(),
            com.welvidor.natives.ivp.common.usecase.SimpleResultUseCase_Factory.newInstance(),
        ) }
        put(com.welvidor.natives.ivp.mainpage.live.LivePageViewModel::class.java) { com.welvidor.natives.ivp.mainpage.live.LivePageViewModel_Factory.newInstance(
            com.welvidor.natives.ivp.mainpage.dialogs.HomeDialogManager_Factory.newInstance(
                singletonC.sharedPreferences.get() as android.content.SharedPreferences,
                singletonC.sharedPreferences.get() as android.content.SharedPreferences,
                com.welvidor.natives.ivp.mainpage.signin.SignInRepository_Factory.newInstance(
                    com.welvidor.natives.ivp.mainpage.signin.SignInDataSource_Factory.newInstance(),
                ),
                com.welvidor.ivp.login.util.HomeActivityRepository_Factory.newInstance(
                    singletonC.sharedPreferences.get() as android.content.SharedPreferences,
                ),
            ),
        ) }
        put(com.welvidor.natives.ivp.mainpage.live.watch.WatchedViewModel::class.java) { com.welvidor.natives.ivp.mainpage.live.watch.WatchedViewModel(
            com.welvidor.natives.ivp.mainpage.live.watch.WatchedRepository(
                com.welvidor.natives.ivp.mainpage.live.watch.WatchedDataSource(),
            ),
        ) }
        put(com.welvidor.natives.ivp.mainpage.message.HomePostViewModel::class.java) { com.welvidor.natives.ivp.mainpage.message.HomePostViewModel_Factory.newInstance(
            com.welvidor.natives.ivp.post.reward.message.RenteTroMessageRepo_Factory.newInstance(),
        ) }
        put(com.welvidor.natives.ivp.mainpage.messageborder.MessageBorderViewModel::class.java) { com.welvidor.natives.ivp.mainpage.messageborder.MessageBorderViewModel_Factory.newInstance(
            savedStateHandle,
            singletonC.getIvpApplicationCache(),
            singletonC.sharedPreferences.get() as android.content.SharedPreferences,
            (singletonC.appDatabase.get() as com.welvidor.ivp.core.data.AppDatabase).borderDao(),
        ) }
        put(com.welvidor.natives.ivp.mainpage.mine.RichLevelViewModel::class.java) { com.welvidor.natives.ivp.mainpage.mine.RichLevelViewModel_Factory.newInstance(
            savedStateHandle,
        ) }
        put(com.welvidor.natives.ivp.mainpage.mine.dalvotec.DalvoTecViewModel::class.java) { com.welvidor.natives.ivp.mainpage.mine.dalvotec.DalvoTecViewModel_Factory.newInstance(
            savedStateHandle,
            singletonC.lazyProvider37.get() as com.welvidor.natives.ivp.mainpage.mine.dalvotec.DalvoTecRepositoryImpl,
            singletonC.getIvpApplicationCache(),
        ) }
        put(com.welvidor.natives.ivp.mainpage.mine.skill.SkillViewModel::class.java) { com.welvidor.natives.ivp.mainpage.mine.skill.SkillViewModel_Factory.newInstance(
            savedStateHandle,
        ) }
        put(com.welvidor.natives.ivp.mainpage.rank.RankViewModel::class.java) { com.welvidor.natives.ivp.mainpage.rank.RankViewModel_Factory.newInstance(
            singletonC.loggedInUserRepository.get() as com.welvidor.ivp.core.data.datastore.LoggedInUserRepository,
        ) }
        put(com.welvidor.natives.ivp.mainpage.rank.more.DalneRaViewModel::class.java) { com.welvidor.natives.ivp.mainpage.rank.more.DalneRaViewModel() }
        put(com.welvidor.natives.ivp.mainpage.rank.weekstar.WeekStarStartStage2ViewModel::class.java) { com.welvidor.natives.ivp.mainpage.rank.weekstar.WeekStarStartStage2ViewModel_Factory.newInstance(
            savedStateHandle,
            com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase_Factory.newInstance(),
        ) }
        put(com.welvidor.natives.ivp.mainpage.search.SearchViewModel::class.java) { com.welvidor.natives.ivp.mainpage.search.SearchViewModel_Factory.newInstance(
            com.welvidor.natives.ivp.mainpage.search.SearchUseCase_Factory.newInstance(),
        ) }
        put(com.welvidor.natives.ivp.mainpage.signin.SignInViewModel::class.java) { com.welvidor.natives.ivp.mainpage.signin.SignInViewModel_Factory.newInstance(
            com.welvidor.natives.ivp.mainpage.signin.SignInRepository_Factory.newInstance(
                com.welvidor.natives.ivp.mainpage.signin.SignInDataSource_Factory.newInstance(),
            ),
        ) }
        put(com.welvidor.natives.ivp.mainpage.vip.VipViewModel::class.java) { com.welvidor.natives.ivp.mainpage.vip.VipViewModel_Factory.newInstance(
            com.welvidor.natives.ivp.mainpage.vip.VipDataSource_Factory.newInstance(),
        ) }
        put(com.welvidor.natives.ivp.mission.FestivalMissionViewModel::class.java) { com.welvidor.natives.ivp.mission.FestivalMissionViewModel_Factory.newInstance(
            savedStateHandle,
            com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase_Factory.newInstance(),
        ) }
        put(com.welvidor.natives.ivp.mission.LiveActivityViewModel::class.java) { com.welvidor.natives.ivp.mission.LiveActivityViewModel_Factory.newInstance(
            savedStateHandle,
        ) }
        put(com.welvidor.natives.ivp.newnoble.NewNobleViewModel::class.java) { com.welvidor.natives.ivp.newnoble.NewNobleViewModel_Factory.newInstance(
            com.welvidor.natives.ivp.newnoble.NetNewNobleDataSource_Factory.newInstance(
                com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase_Factory.newInstance(),
            ),
        ) }
        put(com.welvidor.natives.ivp.post.PostViewModel::class.java) { com.welvidor.natives.ivp.post.PostViewModel_Factory.newInstance(
            savedStateHandle,
            com.welvidor.natives.ivp.post.PostListUseCase_Factory.newInstance(),
            com.welvidor.natives.ivp.mainpage.search.SearchUseCase_Factory.newInstance(),
            singletonC.sharedPreferences.get() as android.content.SharedPreferences,
            com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase_Factory.newInstance(),
            com.welvidor.natives.ivp.common.usecase.SimpleResultUseCase_Factory.newInstance(),
            singletonC.loggedInUserRepository.get() as com.welvidor.ivp.core.data.datastore.LoggedInUserRepository,
        ) }
        put(com.welvidor.natives.ivp.post.comment.CommentManagementViewModel::class.java) { com.welvidor.natives.ivp.post.comment.CommentManagementViewModel_Factory.newInstance(
            savedStateHandle,
            com.welvidor.natives.ivp.post.comment.PostCommentUseCase_Factory.newInstance(),
            singletonC.sharedPreferences.get() as android.content.SharedPreferences,
            com.welvidor.natives.ivp.common.usecase.SimpleResultUseCase_Factory.newInstance(),
        ) }
        put(com.welvidor.natives.ivp.post.comment.PostCommentViewModel::class.java) { com.welvidor.natives.ivp.post.comment.PostCommentViewModel_Factory.newInstance(
            savedStateHandle,
            com.welvidor.natives.ivp.post.comment.PostCommentUseCase_Factory.newInstance(),
        ) }
        put(com.welvidor.natives.ivp.post.detail.PostDetailViewModel::class.java) { com.welvidor.natives.ivp.post.detail.PostDetailViewModel_Factory.newInstance(
            savedStateHandle,
            com.welvidor.natives.ivp.common.usecase.SimpleResultUseCase_Factory.newInstance(),
        ) }
        put(com.welvidor.natives.ivp.post.publish.PostVisibilityViewModel::class.java) { com.welvidor.natives.ivp.post.publish.PostVisibilityViewModel_Factory.newInstance(
            com.welvidor.natives.ivp.post.publish.PostVisibilityRepository_Factory.newInstance(),
        ) }
        put(com.welvidor.natives.ivp.post.publish.PublishPostViewModel::class.java) { com.welvidor.natives.ivp.post.publish.PublishPostViewModel_Factory.newInstance(
            com.welvidor.natives.ivp.post.publish.PostVisibilityRepository_Factory.newInstance(),
            savedStateHandle,
        ) }
        put(com.welvidor.natives.ivp.post.reward.PostGiftViewModel::class.java) { com.welvidor.natives.ivp.post.reward.PostGiftViewModel_Factory.newInstance(
            savedStateHandle,
            com.welvidor.natives.ivp.common.QueryBalanceUseCase_Factory.newInstance(),
            singletonC.sharedPreferences.get() as android.content.SharedPreferences,
        ) }
        put(com.welvidor.natives.ivp.profile.ProfileViewModel::class.java) { com.welvidor.natives.ivp.profile.ProfileViewModel_Factory.newInstance(
            savedStateHandle,
            com.welvidor.natives.ivp.post.PostListUseCase_Factory.newInstance(),
            singletonC.getBlacklistDao(),
            com.welvidor.natives.ivp.relationship.BlacklistUseCase_Factory.newInstance(
                com.welvidor.natives.ivp.common.usecase.SimpleResultUseCase_Factory.newInstance(),
            ),
            com.welvidor.natives.ivp.common.usecase.FollowUseCase_Factory.newInstance(
                com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase_Factory.newInstance(),
            ),
        ) }
        put(com.welvidor.natives.ivp.profile.gallery.GalleryViewModel::class.java) { com.welvidor.natives.ivp.profile.gallery.GalleryViewModel_Factory.newInstance(
            savedStateHandle,
            com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase_Factory.newInstance(),
        ) }
        put(com.welvidor.natives.ivp.profile.guardian.ProfileGuardianDetailViewModel::class.java) { com.welvidor.natives.ivp.profile.guardian.ProfileGuardianDetailViewModel_Factory.newInstance(
            savedStateHandle,
            com.welvidor.natives.ivp.guard.GuardianListUseCase_Factory.newInstance(),
        ) }
        put(com.welvidor.natives.ivp.profile.media.editphoto.PhotoEditViewModel::class.java) { com.welvidor.natives.ivp.profile.media.editphoto.PhotoEditViewModel_Factory.newInstance(
            savedStateHandle,
            singletonC.sharedPreferences.get() as android.content.SharedPreferences,
        ) }
        put(com.welvidor.natives.ivp.profile.photo.PhotoManagementViewModel::class.java) { com.welvidor.natives.ivp.profile.photo.PhotoManagementViewModel_Factory.newInstance(
            com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase_Factory.newInstance(),
        ) }
        put(com.welvidor.natives.ivp.push.PushViewModel::class.java) { com.welvidor.natives.ivp.push.PushViewModel(
            com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase_Factory.newInstance(),
            singletonC.getIvpApplicationCache(),
        ) }
        put(com.welvidor.natives.ivp.setting.BindMobileViewModel::class.java) { com.welvidor.natives.ivp.setting.BindMobileViewModel_Factory.newInstance(
            savedStateHandle,
            singletonC.loggedInUserRepository.get() as com.welvidor.ivp.core.data.datastore.LoggedInUserRepository,
            com.welvidor.natives.ivp.setting.NewUserTaskPrizeUseCase_Factory.newInstance(
                com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase_Factory.newInstance(),
            ),
            com.welvidor.natives.ivp.common.util.PartitionManager_Factory.newInstance(
                singletonC.applicationContextModule.provideContext(),
                singletonC.sharedPreferences.get() as android.content.SharedPreferences,
            ),
            com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase_Factory.newInstance(),
        ) }
        put(com.welvidor.natives.ivp.setting.BlacklistViewModel::class.java) { com.welvidor.natives.ivp.setting.BlacklistViewModel_Factory.newInstance(
            com.welvidor.natives.ivp.relationship.BlacklistUseCase_Factory.newInstance(
                com.welvidor.natives.ivp.common.usecase.SimpleResultUseCase_Factory.newInstance(),
            ),
            singletonC.getBlacklistDao(),
        ) }
        put(com.welvidor.natives.ivp.setting.EditNicknameViewModel::class.java) { com.welvidor.natives.ivp.setting.EditNicknameViewModel_Factory.newInstance(
            singletonC.loggedInUserRepository.get() as com.welvidor.ivp.core.data.datastore.LoggedInUserRepository,
            com.welvidor.natives.ivp.setting.ModifyUserInfoUseCase_Factory.newInstance(
                singletonC.loggedInUserRepository.get() as com.welvidor.ivp.core.data.datastore.LoggedInUserRepository,
                com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase_Factory.newInstance(),
            ),
        ) }
        put(com.welvidor.natives.ivp.setting.ExchangeCodeViewModel::class.java) { com.welvidor.natives.ivp.setting.ExchangeCodeViewModel_Factory.newInstance(
            com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase_Factory.newInstance(),
        ) }
        put(com.welvidor.natives.ivp.setting.FeedbackViewModel::class.java) { com.welvidor.natives.ivp.setting.FeedbackViewModel_Factory.newInstance(
            com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase_Factory.newInstance(),
        ) }
        put(com.welvidor.natives.ivp.teenager.TeenagerPwdViewModel::class.java) { com.welvidor.natives.ivp.teenager.TeenagerPwdViewModel_Factory.newInstance(
            com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase_Factory.newInstance(),
        ) }
        put(com.welvidor.natives.ivp.user.badge.BadgeViewModel::class.java) { com.welvidor.natives.ivp.user.badge.BadgeViewModel_Factory.newInstance(
            savedStateHandle,
            com.welvidor.natives.ivp.user.BadgeAndCarRepository_Factory.newInstance(
                singletonC.getIvpApplicationCache(),
                com.welvidor.natives.ivp.user.BadgeAndCarDataSource_Factory.newInstance(),
                singletonC.getBadgeDao(),
                (singletonC.appDatabase.get() as com.welvidor.ivp.core.data.AppDatabase).car1Dao(),
                singletonC.sharedPreferences.get() as android.content.SharedPreferences,
            ),
            singletonC.getBadgeDao(),
        ) }
        put(com.welvidor.natives.ivp.viewmodel.SettingViewModel::class.java) { com.welvidor.natives.ivp.viewmodel.SettingViewModel(
            singletonC.sharedPreferences.get() as android.content.SharedPreferences,
        ) }
        put(com.welvidor.rongim.contact.RelationshipViewModel::class.java) { com.welvidor.rongim.contact.RelationshipViewModel_Factory.newInstance() }
        put(com.welvidor.rongim.conversation.ConversationViewModel::class.java) { com.welvidor.rongim.conversation.ConversationViewModel_Factory.newInstance(
            savedStateHandle,
            singletonC.getBlacklistDao(),
            com.welvidor.natives.ivp.relationship.BlacklistUseCase_Factory.newInstance(
                com.welvidor.natives.ivp.common.usecase.SimpleResultUseCase_Factory.newInstance(),
            ),
            singletonC.sharedPreferences.get() as android.content.SharedPreferences,
            singletonC.getImUserRepository(),
            com.welvidor.rongim.message.LocalSystemMessage_Factory.newInstance(),
        ) }
        put(com.welvidor.rongim.conversationlist.ConversationListViewModel::class.java) { com.welvidor.rongim.conversationlist.ConversationListViewModel_Factory.newInstance(
            savedStateHandle,
            singletonC.getIvpApplicationCache(),
            (singletonC.appDatabase.get() as com.welvidor.ivp.core.data.AppDatabase).followMsgDao(),
            com.welvidor.rongim.conversationlist.ConversationListRepository_Factory.newInstance(
                com.welvidor.rongim.conversationlist.RemoteConversationListDataSource_Factory.newInstance(
                    singletonC.getImUserRepository(),
                    com.welvidor.rongim.conversationlist.RemoteConversationMapper_Factory.newInstance(),
                ),
                com.welvidor.rongim.conversationlist.LocalConversationListDataSource_Factory.newInstance(
                    singletonC.getImUserRepository(),
                    com.welvidor.rongim.conversationlist.LocalConversationMapper_Factory.newInstance(),
                ),
            ),
        ) }
        put(com.welvidor.rongim.gift.IMGiftViewModel::class.java) { com.welvidor.rongim.gift.IMGiftViewModel_Factory.newInstance(
            savedStateHandle,
            com.welvidor.natives.ivp.gift.GiftListUseCase_Factory.newInstance(),
            com.welvidor.natives.ivp.common.QueryBalanceUseCase_Factory.newInstance(),
            singletonC.sharedPreferences.get() as android.content.SharedPreferences,
        ) }
        put(com.welvidor.rongim.greeting.GreetingSettingViewModel::class.java) { com.welvidor.rongim.greeting.GreetingSettingViewModel_Factory.newInstance(
            com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase_Factory.newInstance(),
        ) }
        put(dalnera.DalneRaViewModel::class.java) { dalnera.DalneRaViewModel() }
        put(dalsavo.DalsaVoViewModel::class.java) { dalsavo.DalsaVoViewModel(
            savedStateHandle,
        ) }
        put(dalsavo.FollowViewModel::class.java) { dalsavo.FollowViewModel(
            com.welvidor.natives.ivp.common.usecase.FollowUseCase_Factory.newInstance(
                com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase_Factory.newInstance(),
            ),
        ) }
        put(festival.LiveActivityViewModel::class.java) { festival.LiveActivityViewModel(
            savedStateHandle,
        ) }
        put(festival.SyntheticalViewModel::class.java) { festival.SyntheticalViewModel(
            savedStateHandle,
            app.coroutine.util.ResultLoader(),
        ) }
        put(follow.FollowViewModel::class.java) { follow.FollowViewModel(
            savedStateHandle,
            com.welvidor.natives.ivp.common.usecase.FollowUseCase_Factory.newInstance(
                com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase_Factory.newInstance(),
            ),
        ) }
        put(garvevex.GarveVexViewModel::class.java) { garvevex.GarveVexViewModel() }
        put(gift.GiftViewModel::class.java) { gift.GiftViewModel(
            app.gift2.GiftListLoader(),
            singletonC.lazyProvider22.get() as app.config.BalanceRepository,
            app.chatroom.loot.LootApi(),
            app.router.RouteHelper(),
            singletonC.sharedPreferences.get() as android.content.SharedPreferences,
            gift.CyveNixPutter(
                singletonC.loggedInUserRepository.get() as com.welvidor.ivp.core.data.datastore.LoggedInUserRepository,
                singletonC.lazyProvider22.get() as app.config.BalanceRepository,
            ),
        ) }
        put(greeting.GreetingSettingViewModel::class.java) { greeting.GreetingSettingViewModel(
            app.coroutine.util.ResultLoader(),
        ) }
        put(horn.MyHornViewModel::class.java) { horn.MyHornViewModel(
            savedStateHandle,
            com.welvidor.natives.ivp.data.NetworkHornRepository_Factory.newInstance(
                singletonC.getHornDao(),
                singletonC.sharedPreferences.get() as android.content.SharedPreferences,
            ),
            singletonC.getHornDao(),
            app.router.RouteHelper(),
        ) }
        put(io.LoveDetailViewModel::class.java) { io.LoveDetailViewModel(
            savedStateHandle,
        ) }
        put(login.LoginViewModel::class.java) { login.LoginViewModel(
            com.welvidor.natives.ivp.common.util.PartitionManager_Factory.newInstance(
                singletonC.applicationContextModule.provideContext(),
                singletonC.sharedPreferences.get() as android.content.SharedPreferences,
            ),
            singletonC.getIvpApplicationCache(),
            singletonC.sharedPreferences.get() as android.content.SharedPreferences,
            singletonC.loggedInUserRepository.get() as com.welvidor.ivp.core.data.datastore.LoggedInUserRepository,
            singletonC.getUserRepository(),
        ) }
        put(login2.LoginViewModel::class.java) { login2.LoginViewModel(
            com.welvidor.natives.ivp.common.util.PartitionManager_Factory.newInstance(
                singletonC.applicationContextModule.provideContext(),
                singletonC.sharedPreferences.get() as android.content.SharedPreferences,
            ),
            singletonC.getIvpApplicationCache(),
            singletonC.sharedPreferences.get() as android.content.SharedPreferences,
            singletonC.loggedInUserRepository.get() as com.welvidor.ivp.core.data.datastore.LoggedInUserRepository,
            singletonC.getUserRepository(),
        ) }
        put(profile.ProfileViewModel::class.java) { profile.ProfileViewModel(
            savedStateHandle,
            singletonC.processLogger,
            singletonC.getBlacklistDao(),
            app.auth.RoomDataStore(),
            app.service.CarService(
                com.welvidor.natives.ivp.post.comment.PostCommentUseCase_Factory.newInstance(),
                com.welvidor.natives.ivp.common.usecase.FollowUseCase_Factory.newInstance(
                    com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase_Factory.newInstance(),
                ),
            ),
            singletonC.unreadCountStore.get() as app.unreadcount.UnreadCountStore,
            singletonC.loggedInUserRepository.get() as com.welvidor.ivp.core.data.datastore.LoggedInUserRepository,
        ) }
        put(profile.ProfileViewModel2::class.java) { profile.ProfileViewModel2(
            savedStateHandle,
            singletonC.processLogger,
            singletonC.getBlacklistDao(),
            app.auth.RoomDataStore(),
            app.service.CarService(
                com.welvidor.natives.ivp.post.comment.PostCommentUseCase_Factory.newInstance(),
                com.welvidor.natives.ivp.common.usecase.FollowUseCase_Factory.newInstance(
                    com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase_Factory.newInstance(),
                ),
            ),
            singletonC.unreadCountStore.get() as app.unreadcount.UnreadCountStore,
            singletonC.loggedInUserRepository.get() as com.welvidor.ivp.core.data.datastore.LoggedInUserRepository,
            com.welvidor.natives.ivp.post.PostListUseCase_Factory.newInstance(),
        ) }
        put(share.ShareViewModel::class.java) { share.ShareViewModel(
            singletonC.getIvpApplicationCache(),
            app.coroutine.util.ResultLoader(),
        ) }
        put(syvorio.SyvoRioViewModel::class.java) { syvorio.SyvoRioViewModel(
            syvorio.SyvoRioHostRepository(),
        ) }
        put(teenager.TeenagerModeViewModel2::class.java) { teenager.TeenagerModeViewModel2(
            singletonC.loggedInUserRepository.get() as com.welvidor.ivp.core.data.datastore.LoggedInUserRepository,
        ) }
        put(welnovo.WelnoVoViewModel::class.java) { welnovo.WelnoVoViewModel(
            savedStateHandle,
            com.welvidor.natives.ivp.mainpage.avatar.NetworkWelnoVoRepository_Factory.newInstance(
                singletonC.sharedPreferences.get() as android.content.SharedPreferences,
                singletonC.getWelnoVoDao(),
            ),
            singletonC.getWelnoVoDao(),
            app.router.RouteHelper(),
        ) }
        }
    }
}

/** Builds the view-model component under an activity's app and retained components. */
class ViewModelCBuilder(
    val singletonC: AppComponent,
    val activityRetainedC: ActivityRetainedComponentImpl,
) : ViewModelComponentBuilder {
    private var savedStateHandle: SavedStateHandle? = null
    private var viewModelLifecycle: ViewModelLifecycle? = null

    override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder = apply { savedStateHandle = handle }

    override fun viewModelLifecycle(lifecycle: ViewModelLifecycle): ViewModelComponentBuilder = apply { viewModelLifecycle = lifecycle }

    override fun build(): ViewModelComponent =
        ViewModelCImpl(singletonC, activityRetainedC, savedStateHandle!!, viewModelLifecycle!!)
}
