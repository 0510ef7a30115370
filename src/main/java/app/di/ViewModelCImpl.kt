package app.di

import android.content.SharedPreferences
import androidx.datastore.core.DataStore
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.account2.AccountSecurityViewModel
import app.account2.BindAccountViewModel
import app.account2.HiltHolder
import app.account2.LivePlayerViewModel
import app.account2.NicknameRequester
import app.account2.PrivacySettingsViewModel
import app.api.BadgeSyncManager
import app.auth.RoomDataStore
import app.auth.UserInfoRepository
import app.base.hilt.IvpWebViewModel
import app.border3.BorderViewModel
import app.cache.RichLevelIconRepository
import app.cache.UserListBackgroundRepository
import app.car.CarListViewModel
import app.car.GuardViewModel
import app.chat4.PrivateChatViewModel
import app.chat6.BadgeAndCarViewModel
import app.chat6.UserBalanceViewModel
import app.chatroom.GiftConfig
import app.chatroom.loot.LootApi
import app.chatroom2.AnnualBuffStore
import app.chatroom2.CommandSender
import app.chatroom2.DelegatingAdapter
import app.chatroom2.EventQueueHolder
import app.chatroom2.GiftPackLoader
import app.chatroom2.ViewStateHolder
import app.chatroom3.ImUnreadViewModel
import app.chatroom3.LiveRoomViewModel
import app.codegen.post.FriendSelectionState
import app.codegen.post.VisibilityTypeViewModel
import app.codegen.post.VisibilityViewModel
import app.config.BalanceRepository
import app.config.CurrencySyncer
import app.coroutine.flow.CoinRepository
import app.coroutine.util.ResultLoader
import app.emotion.EmotionHistoryViewModel
import app.family.HomeHintViewModel
import app.fire.FireBoxRepository
import app.fire.FireViewModel
import app.game.InteractiveGameRepository
import app.game.InteractiveGameViewModel
import app.gift2.GiftListLoader
import app.guard.GuardianViewModel
import app.homepopup.HomePopupLoader
import app.imuser.ResourceProvider
import app.live.FocusViewModel
import app.live.LiveHostViewModel
import app.liveduration.DurationSetViewModel
import app.liveduration.LiveDurationViewModel
import app.livehome.LiveRecommendViewModel
import app.liveroom2.ImSessionHelper
import app.login.OtherLoginViewModel
import app.love.EmceeViewModel
import app.love.LoveHostViewModel
import app.love.LoveRankViewModel
import app.love.RoomLoveRankViewModel
import app.mainhost.CoverPlayViewModel
import app.mainhost.TabViewModel
import app.mine.CyveNixViewModel
import app.mine.MineViewModel
import app.norsatia.NorsatiaGiftExchanger
import app.password.PasswordViewModel
import app.pelnorex.PelnoRexViewModel
import app.post.PostListViewModel
import app.post.ui.RecommendedEmceeViewModel
import app.profile.impression.ContactDetailViewModel
import app.rank2.WeekStarViewModel
import app.recharge.FirstRechargeViewModel
import app.recharge.RechargeResultHandler
import app.reward.AccountDialog
import app.roller.RollerViewModel
import app.router.RouteHelper
import app.service.CarService
import app.signin.SignInRepository
import app.skill.SkillDetailViewModel
import app.skill.SkillWizardViewModel
import app.solsatix.RoomSettingManager
import app.solsatix.RoomViewModel
import app.splash.SplashStarter
import app.splash.IvpSplashViewModel
import app.ui.base.RealNameAuthViewModel
import app.unreadcount.UnreadCountStore
import badge.BadgeListViewModel
import billing.NewUserPackViewModel
import calravio.AudienceViewModel
import chargerecord.ChargeRecordViewModel
import chatroom.zegoevent.ZegoTokenViewModel
import circle.CircleViewModel
import com.google.gson.Gson
import com.welvidor.ivp.core.data.AppDatabase
import com.welvidor.ivp.core.data.datastore.LoggedInUserRepository
import com.welvidor.ivp.core.data.datastore.RemoteAppConfigRepository
import com.welvidor.ivp.login.BaseLoginViewModel
import com.welvidor.ivp.login.BaseLoginViewModel_Factory
import com.welvidor.ivp.login.BaseLoginViewModel_MembersInjector
import com.welvidor.ivp.login.login.LoginViewModel_Factory
import com.welvidor.ivp.login.util.PrivacyStatusManager
import com.welvidor.natives.emotion.EmotionHistoryPrefs
import com.welvidor.natives.ivp.account.DeleteAccountViewModel_Factory
import com.welvidor.natives.ivp.chatroom.LivePlayerConfig_Factory
import com.welvidor.natives.ivp.chatroom.activities.NetworkRechargeRebateDataSource_Factory
import com.welvidor.natives.ivp.chatroom.activities.RechargeRebateViewModel_Factory
import com.welvidor.natives.ivp.chatroom.data.CyveNixRepository_Factory
import com.welvidor.natives.ivp.chatroom.data.NetRoomRepository_Factory
import com.welvidor.natives.ivp.chatroom.data.RoomDataMapper_Factory
import com.welvidor.natives.ivp.chatroom.data.RoomDataUseCase_Factory
import com.welvidor.natives.ivp.chatroom.data.RoomUserMsgMapper_Factory
import com.welvidor.natives.ivp.chatroom.emotion.EmotionViewModel
import com.welvidor.natives.ivp.chatroom.emotion.EmotionViewModel_Factory
import com.welvidor.natives.ivp.chatroom.fragment.CalraVioViewModel
import com.welvidor.natives.ivp.chatroom.fragment.CalraVioViewModel_Factory
import com.welvidor.natives.ivp.chatroom.gift.RoomGiftViewModel
import com.welvidor.natives.ivp.chatroom.gift.RoomGiftViewModel_Factory
import com.welvidor.natives.ivp.chatroom.gift.widget.LiveGiftPackViewModel
import com.welvidor.natives.ivp.chatroom.rank.DalsaVoViewModel_Factory
import com.welvidor.natives.ivp.chatroom.rank.FansViewModel
import com.welvidor.natives.ivp.chatroom.rank.FansViewModel_Factory
import com.welvidor.natives.ivp.chatroom.seal.SealViewModel_Factory
import com.welvidor.natives.ivp.chatroom.spot.SpotViewModel_Factory
import com.welvidor.natives.ivp.chatroom.ui.dialog.RankPackViewModel_Factory
import com.welvidor.natives.ivp.chatroom.ui.dialog.WorshipViewModel
import com.welvidor.natives.ivp.chatroom.ui.dialog.WorshipViewModel_Factory
import com.welvidor.natives.ivp.chatroom.ui.report.ReportViewModel_Factory
import com.welvidor.natives.ivp.chatroom.viewmodel.LootViewModel
import com.welvidor.natives.ivp.chatroom.viewmodel.LootViewModel_Factory
import com.welvidor.natives.ivp.chatroom.zegoplayer.ZegoTokenUseCase_Factory
import com.welvidor.natives.ivp.common.BalanceRepository_Factory
import com.welvidor.natives.ivp.common.QueryBalanceUseCase_Factory
import com.welvidor.natives.ivp.common.fragment.FirstChargeViewModel_Factory
import com.welvidor.natives.ivp.common.pay.ConchExchangeViewModel
import com.welvidor.natives.ivp.common.pay.ConchExchangeViewModel_Factory
import com.welvidor.natives.ivp.common.pay.RechargeInfoViewModel
import com.welvidor.natives.ivp.common.pay.RechargeInfoViewModel_Factory
import com.welvidor.natives.ivp.common.pay.RechargeViewModel_Factory
import com.welvidor.natives.ivp.common.pay.WXPayStatusManager_Factory
import com.welvidor.natives.ivp.common.share.ShareViewModel_Factory
import com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase_Factory
import com.welvidor.natives.ivp.common.usecase.FollowUseCase_Factory
import com.welvidor.natives.ivp.common.usecase.KickUseCase_Factory
import com.welvidor.natives.ivp.common.usecase.MyGiftPackUseCase_Factory
import com.welvidor.natives.ivp.common.usecase.RoomCommonInfoUseCase_Factory
import com.welvidor.natives.ivp.common.usecase.SealUseCase_Factory
import com.welvidor.natives.ivp.common.usecase.SendRoomMessageUseCase_Factory
import com.welvidor.natives.ivp.common.usecase.ShutUpUseCase_Factory
import com.welvidor.natives.ivp.common.usecase.SimpleResultUseCase_Factory
import com.welvidor.natives.ivp.common.usecase.UserCardInfoUseCase_Factory
import com.welvidor.natives.ivp.common.usecase.UserInfoUseCase_Factory
import com.welvidor.natives.ivp.common.usecase.WebAudienceListUseCase_Factory
import com.welvidor.natives.ivp.common.util.DivideSettings
import com.welvidor.natives.ivp.common.util.LastPayStore
import com.welvidor.natives.ivp.common.util.PartitionManager
import com.welvidor.natives.ivp.common.util.PartitionManager_Factory
import com.welvidor.natives.ivp.common.widget.LiveUserDialogViewModel
import com.welvidor.natives.ivp.common.widget.LiveUserDialogViewModel_Factory
import com.welvidor.natives.ivp.data.NetworkHornRepository_Factory
import com.welvidor.natives.ivp.family.FamilyDetailViewModel_Factory
import com.welvidor.natives.ivp.family.FamilyDonateViewModel
import com.welvidor.natives.ivp.family.FamilyDonateViewModel_Factory
import com.welvidor.natives.ivp.family.FamilyMallViewModel
import com.welvidor.natives.ivp.family.FamilyMallViewModel_Factory
import com.welvidor.natives.ivp.family.FamilyRankViewModel
import com.welvidor.natives.ivp.family.FamilyRankViewModel_Factory
import com.welvidor.natives.ivp.family.FamilySearchViewModel_Factory
import com.welvidor.natives.ivp.follow.FollowViewModel_Factory
import com.welvidor.natives.ivp.game.auth.GameRealNameAuthViewModel
import com.welvidor.natives.ivp.game.auth.GameRealNameAuthViewModel_Factory
import com.welvidor.natives.ivp.game.loot.FakeLootRepository_Factory
import com.welvidor.natives.ivp.game.loot.NetworkLootRepository_Factory
import com.welvidor.natives.ivp.game.norsatia.NorsatiaGiftExchangeUseCase_Factory
import com.welvidor.natives.ivp.game.norsatia.NorsatiaViewModel
import com.welvidor.natives.ivp.game.norsatia.NorsatiaViewModel_Factory
import com.welvidor.natives.ivp.game.norsatia.store.NorsatiaPackViewModel_Factory
import com.welvidor.natives.ivp.game.norsatia.user.NorsatiaAudienceViewModel
import com.welvidor.natives.ivp.game.norsatia.user.NorsatiaAudienceViewModel_Factory
import com.welvidor.natives.ivp.game.norsatia.user.NorsatiaCarViewModel
import com.welvidor.natives.ivp.game.norsatia.user.NorsatiaCarViewModel_Factory
import com.welvidor.natives.ivp.game.norsatia.user.NorsatiaSealViewModel
import com.welvidor.natives.ivp.game.norsatia.user.NorsatiaSealViewModel_Factory
import com.welvidor.natives.ivp.game.norsatia.user.NorsatiaUserViewModel
import com.welvidor.natives.ivp.game.norsatia.user.NorsatiaUserViewModel_Factory
import com.welvidor.natives.ivp.game.token.TokenGameModule
import com.welvidor.natives.ivp.gift.GiftListUseCase_Factory
import com.welvidor.natives.ivp.guard.GuardPayViewModel_Factory
import com.welvidor.natives.ivp.guard.GuardRenewViewModel
import com.welvidor.natives.ivp.guard.GuardRenewViewModel_Factory
import com.welvidor.natives.ivp.guard.GuardianListUseCase_Factory
import com.welvidor.natives.ivp.love.LovePayViewModel
import com.welvidor.natives.ivp.love.LovePayViewModel_Factory
import com.welvidor.natives.ivp.love.LoveRenewViewModel_Factory
import com.welvidor.natives.ivp.love.LoveViewModel
import com.welvidor.natives.ivp.love.LoveViewModel_Factory
import com.welvidor.natives.ivp.mainpage.MainViewModel
import com.welvidor.natives.ivp.mainpage.MainViewModel_Factory
import com.welvidor.natives.ivp.mainpage.avatar.NetworkWelnoVoRepository_Factory
import com.welvidor.natives.ivp.mainpage.avatar.WelnoVoViewModel_Factory
import com.welvidor.natives.ivp.mainpage.car.CarViewModel
import com.welvidor.natives.ivp.mainpage.car.CarViewModel_Factory
import com.welvidor.natives.ivp.mainpage.dialogs.HomeDialogManager
import com.welvidor.natives.ivp.mainpage.dialogs.HomeDialogManager_Factory
import com.welvidor.natives.ivp.mainpage.horn.HornViewModel
import com.welvidor.natives.ivp.mainpage.horn.HornViewModel_Factory
import com.welvidor.natives.ivp.mainpage.live.LivePageViewModel
import com.welvidor.natives.ivp.mainpage.live.LivePageViewModel_Factory
import com.welvidor.natives.ivp.mainpage.live.watch.WatchedDataSource
import com.welvidor.natives.ivp.mainpage.live.watch.WatchedRepository
import com.welvidor.natives.ivp.mainpage.live.watch.WatchedViewModel
import com.welvidor.natives.ivp.mainpage.message.HomePostViewModel
import com.welvidor.natives.ivp.mainpage.message.HomePostViewModel_Factory
import com.welvidor.natives.ivp.mainpage.messageborder.MessageBorderViewModel
import com.welvidor.natives.ivp.mainpage.messageborder.MessageBorderViewModel_Factory
import com.welvidor.natives.ivp.mainpage.mine.RichLevelViewModel
import com.welvidor.natives.ivp.mainpage.mine.RichLevelViewModel_Factory
import com.welvidor.natives.ivp.mainpage.mine.dalvotec.DalvoTecRepositoryImpl
import com.welvidor.natives.ivp.mainpage.mine.dalvotec.DalvoTecViewModel
import com.welvidor.natives.ivp.mainpage.mine.dalvotec.DalvoTecViewModel_Factory
import com.welvidor.natives.ivp.mainpage.mine.skill.SkillViewModel
import com.welvidor.natives.ivp.mainpage.mine.skill.SkillViewModel_Factory
import com.welvidor.natives.ivp.mainpage.rank.RankViewModel
import com.welvidor.natives.ivp.mainpage.rank.RankViewModel_Factory
import com.welvidor.natives.ivp.mainpage.rank.weekstar.WeekStarStartStage2ViewModel
import com.welvidor.natives.ivp.mainpage.rank.weekstar.WeekStarStartStage2ViewModel_Factory
import com.welvidor.natives.ivp.mainpage.search.SearchUseCase_Factory
import com.welvidor.natives.ivp.mainpage.search.SearchViewModel_Factory
import com.welvidor.natives.ivp.mainpage.signin.SignInDataSource_Factory
import com.welvidor.natives.ivp.mainpage.signin.SignInRepository_Factory
import com.welvidor.natives.ivp.mainpage.signin.SignInViewModel_Factory
import com.welvidor.natives.ivp.mainpage.vip.VipDataSource_Factory
import com.welvidor.natives.ivp.mainpage.vip.VipViewModel
import com.welvidor.natives.ivp.mainpage.vip.VipViewModel_Factory
import com.welvidor.natives.ivp.mission.FestivalMissionViewModel
import com.welvidor.natives.ivp.mission.FestivalMissionViewModel_Factory
import com.welvidor.natives.ivp.mission.LiveActivityViewModel_Factory
import com.welvidor.natives.ivp.newnoble.NetNewNobleDataSource_Factory
import com.welvidor.natives.ivp.newnoble.NewNobleViewModel_Factory
import com.welvidor.natives.ivp.post.PostListUseCase_Factory
import com.welvidor.natives.ivp.post.PostViewModel
import com.welvidor.natives.ivp.post.PostViewModel_Factory
import com.welvidor.natives.ivp.post.comment.CommentManagementViewModel
import com.welvidor.natives.ivp.post.comment.CommentManagementViewModel_Factory
import com.welvidor.natives.ivp.post.comment.PostCommentUseCase_Factory
import com.welvidor.natives.ivp.post.comment.PostCommentViewModel_Factory
import com.welvidor.natives.ivp.post.detail.PostDetailViewModel_Factory
import com.welvidor.natives.ivp.post.publish.PostVisibilityRepository_Factory
import com.welvidor.natives.ivp.post.publish.PostVisibilityViewModel_Factory
import com.welvidor.natives.ivp.post.publish.PublishPostViewModel
import com.welvidor.natives.ivp.post.publish.PublishPostViewModel_Factory
import com.welvidor.natives.ivp.post.reward.PostGiftViewModel
import com.welvidor.natives.ivp.post.reward.PostGiftViewModel_Factory
import com.welvidor.natives.ivp.post.reward.message.RenteTroMessageRepo_Factory
import com.welvidor.natives.ivp.profile.ProfileViewModel_Factory
import com.welvidor.natives.ivp.profile.gallery.GalleryViewModel_Factory
import com.welvidor.natives.ivp.profile.guardian.ProfileGuardianDetailViewModel
import com.welvidor.natives.ivp.profile.guardian.ProfileGuardianDetailViewModel_Factory
import com.welvidor.natives.ivp.profile.media.editphoto.PhotoEditViewModel_Factory
import com.welvidor.natives.ivp.profile.photo.PhotoManagementViewModel
import com.welvidor.natives.ivp.profile.photo.PhotoManagementViewModel_Factory
import com.welvidor.natives.ivp.push.PushViewModel
import com.welvidor.natives.ivp.push.PushViewModel_Factory
import com.welvidor.natives.ivp.relationship.BlacklistUseCase_Factory
import com.welvidor.natives.ivp.setting.BindMobileViewModel_Factory
import com.welvidor.natives.ivp.setting.BlacklistViewModel_Factory
import com.welvidor.natives.ivp.setting.EditNicknameViewModel
import com.welvidor.natives.ivp.setting.EditNicknameViewModel_Factory
import com.welvidor.natives.ivp.setting.ExchangeCodeViewModel
import com.welvidor.natives.ivp.setting.ExchangeCodeViewModel_Factory
import com.welvidor.natives.ivp.setting.FeedbackViewModel
import com.welvidor.natives.ivp.setting.FeedbackViewModel_Factory
import com.welvidor.natives.ivp.setting.ModifyUserInfoUseCase_Factory
import com.welvidor.natives.ivp.setting.NewUserTaskPrizeUseCase_Factory
import com.welvidor.natives.ivp.teenager.TeenagerPwdViewModel
import com.welvidor.natives.ivp.teenager.TeenagerPwdViewModel_Factory
import com.welvidor.natives.ivp.user.BadgeAndCarDataSource_Factory
import com.welvidor.natives.ivp.user.BadgeAndCarRepository_Factory
import com.welvidor.natives.ivp.user.badge.BadgeViewModel
import com.welvidor.natives.ivp.user.badge.BadgeViewModel_Factory
import com.welvidor.natives.ivp.user.car.BuyCarUseCase_Factory
import com.welvidor.natives.ivp.viewmodel.SettingViewModel
import com.welvidor.rongim.config.RongConnectionManager
import com.welvidor.rongim.contact.RelationshipViewModel
import com.welvidor.rongim.contact.RelationshipViewModel_Factory
import com.welvidor.rongim.conversationlist.ConversationListRepository_Factory
import com.welvidor.rongim.conversationlist.ConversationListViewModel
import com.welvidor.rongim.conversationlist.ConversationListViewModel_Factory
import com.welvidor.rongim.conversationlist.LocalConversationListDataSource_Factory
import com.welvidor.rongim.conversationlist.LocalConversationMapper_Factory
import com.welvidor.rongim.conversationlist.RemoteConversationListDataSource_Factory
import com.welvidor.rongim.conversationlist.RemoteConversationMapper_Factory
import com.welvidor.rongim.greeting.GreetingSettingViewModel_Factory
import com.welvidor.rongim.message.LocalSystemMessage_Factory
import com.welvidor.rongim.message.RongMessageHandler
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponent
import festival.SyntheticalViewModel
import garvevex.GarveVexViewModel
import gift.CyveNixPutter
import horn.MyHornViewModel
import io.LoveDetailViewModel
import io.objectbox.BoxStore
import java.util.WeakHashMap
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import login.flow.LogoutUseCase
import profile.ProfileFragmentViewModel
import repository.CircleRepository
import syvorio.SyvoRioHostRepository
import syvorio.SyvoRioViewModel
import teenager.TeenagerModeContentViewModel
import tracking.EventTracker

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

        private inline fun <reified T : Any> ViewModelCImpl.single(noinline make: () -> T): T =
            AppSingletons.get(singletonC, T::class.java, make)

        /** The @Inject fields of the login view models (login.LoginViewModel), set as Hilt's members injector sets them. */
        private fun <T : login.LoginViewModel> ViewModelCImpl.injectLogin(model: T): T = model.apply {
            livePlayerConfig = singletonC.lazyProvider27.get() as GiftConfig
            remoteAppConfigRepository = singletonC.remoteAppConfigRepository.get() as RemoteAppConfigRepository
            lootRepository = singletonC.lastPayStore.get() as LastPayStore
            richLevelIconRepository = singletonC.richLevelIconRepository.get() as RichLevelIconRepository
            logoutUseCase = LogoutUseCase(
                singletonC.lazyProvider1.get() as PrivacyStatusManager,
                ResultLoader(),
                singletonC.loggedInUserRepository.get() as LoggedInUserRepository,
            )
            homeActivityRepository = singletonC.homeActivityRepository
            appConfigRepository = singletonC.cacheStore.get() as login.flow.CacheStore
            userRepository = singletonC.getImUserRepository()
        }

        /** The @Inject fields of BaseLoginViewModel's subclasses, set as BaseLoginViewModel_MembersInjector sets them. */
        private fun <T : BaseLoginViewModel> ViewModelCImpl.injectBaseLogin(model: T): T = model.apply {
            BaseLoginViewModel_MembersInjector.injectLivePlayerConfig(this, single { LivePlayerConfig_Factory.newInstance() })
            BaseLoginViewModel_MembersInjector.injectLoggedInUserRepository(this, singletonC.loggedInUserRepository.get() as LoggedInUserRepository)
            BaseLoginViewModel_MembersInjector.injectHomeActivityRepository(this, singletonC.homeActivityRepository)
            BaseLoginViewModel_MembersInjector.injectGson(this, singletonC.jsonParser.get() as Gson)
        }

        private val VIEW_MODELS = HashMap<Class<*>, ViewModelCImpl.() -> ViewModel>().apply {
        put(app.account.DeleteAccountViewModel::class.java) { app.account.DeleteAccountViewModel(
            ResultLoader(),
        ) }
        put(AccountSecurityViewModel::class.java) { AccountSecurityViewModel(
            singletonC.getIvpApplicationCache(),
            LogoutUseCase(
                singletonC.lazyProvider1.get() as PrivacyStatusManager,
                ResultLoader(),
                singletonC.loggedInUserRepository.get() as LoggedInUserRepository,
            ),
        ) }
        put(BindAccountViewModel::class.java) { BindAccountViewModel(
            savedStateHandle,
            singletonC.loggedInUserRepository.get() as LoggedInUserRepository,
            ResultLoader(),
            ResultLoader(),
        ) }
        put(app.account2.BindMobileViewModel::class.java) { app.account2.BindMobileViewModel(
            HiltHolder(
                ResultLoader(),
            ),
            ResultLoader(),
        ) }
        put(app.account2.BlacklistViewModel::class.java) { app.account2.BlacklistViewModel(
            ResultLoader(),
        ) }
        put(LivePlayerViewModel::class.java) { LivePlayerViewModel(
            singletonC.lazyProvider27.get() as GiftConfig,
        ) }
        put(PrivacySettingsViewModel::class.java) { PrivacySettingsViewModel(
            savedStateHandle,
            singletonC.sharedPreferences.get() as SharedPreferences,
            singletonC.loggedInUserRepository.get() as LoggedInUserRepository,
            NicknameRequester(
                singletonC.loggedInUserRepository.get() as LoggedInUserRepository,
                ResultLoader(),
            ),
            RoomDataStore(),
            ResultLoader(),
            singletonC.lazyProvider35.get() as RoomSettingManager,
        ) }
        put(app.ai.PhotoEditViewModel::class.java) { app.ai.PhotoEditViewModel(
            savedStateHandle,
            singletonC.sharedPreferences.get() as SharedPreferences,
        ) }
        put(IvpWebViewModel::class.java) { IvpWebViewModel(
            savedStateHandle,
        ) }
        put(app.blacklist.BlacklistViewModel::class.java) { app.blacklist.BlacklistViewModel(
            singletonC.getBlacklistDao(),
        ) }
        put(BorderViewModel::class.java) { BorderViewModel(
            savedStateHandle,
            singletonC.getIvpApplicationCache(),
            singletonC.sharedPreferences.get() as SharedPreferences,
            (singletonC.appDatabase.get() as AppDatabase).borderDao(),
        ) }
        put(app.bratabex.SpotViewModel::class.java) { app.bratabex.SpotViewModel(
            singletonC.divideSettings.get() as DivideSettings,
        ) }
        put(CarListViewModel::class.java) { CarListViewModel(
            savedStateHandle,
            single { BadgeAndCarRepository_Factory.newInstance(
                singletonC.getIvpApplicationCache(),
                BadgeAndCarDataSource_Factory.newInstance(),
                singletonC.getBadgeDao(),
                (singletonC.appDatabase.get() as AppDatabase).car1Dao(),
                singletonC.sharedPreferences.get() as SharedPreferences,
            ) },
            BuyCarUseCase_Factory.newInstance(
                EmptyDataUseCase_Factory.newInstance(),
            ),
            UserInfoUseCase_Factory.newInstance(),
            ResultLoader(),
        ) }
        put(GuardViewModel::class.java) { GuardViewModel(
            savedStateHandle,
            SimpleResultUseCase_Factory.newInstance(),
        ) }
        put(PrivateChatViewModel::class.java) { PrivateChatViewModel(
            savedStateHandle,
            singletonC.getBlacklistDao(),
            UserInfoRepository(
                BlacklistUseCase_Factory.newInstance(
                    SimpleResultUseCase_Factory.newInstance(),
                ),
            ),
            singletonC.sharedPreferences.get() as SharedPreferences,
            ResourceProvider(
                singletonC.applicationContextModule.provideContext(),
            ),
            LocalSystemMessage_Factory.newInstance(),
            singletonC.unreadCountStore.get() as UnreadCountStore,
            singletonC.rongMessageHandler.get() as RongMessageHandler,
            singletonC.loggedInUserRepository.get() as LoggedInUserRepository,
            singletonC.getImUserRepository(),
        ) }
        put(BadgeAndCarViewModel::class.java) { BadgeAndCarViewModel(
            savedStateHandle,
            singletonC.lazyProvider26.get() as BadgeSyncManager,
            singletonC.networkHelper,
        ) }
        put(UserBalanceViewModel::class.java) { UserBalanceViewModel(
            savedStateHandle,
            singletonC.lazyProvider22.get() as BalanceRepository,
            single { CoinRepository() },
            singletonC.authHelper,
        ) }
        put(ImUnreadViewModel::class.java) { ImUnreadViewModel(
            singletonC.unreadCountStore.get() as UnreadCountStore,
        ) }
        put(LiveRoomViewModel::class.java) { LiveRoomViewModel(
            savedStateHandle,
            singletonC.sharedPreferences.get() as SharedPreferences,
            singletonC.lazyProvider38.get() as SharedPreferences,
            FollowUseCase_Factory.newInstance(
                EmptyDataUseCase_Factory.newInstance(),
            ),
            singletonC.lazyProvider22.get() as BalanceRepository,
            ImSessionHelper(0),
            singletonC.networkHelper,
            RoomDataStore(),
            SendRoomMessageUseCase_Factory.newInstance(
                SimpleResultUseCase_Factory.newInstance(),
            ),
            TokenGameModule.INSTANCE.provideCCGameModel(),
            TokenGameModule.INSTANCE.provideLootGameModel(),
            RoomDataStore(),
            singletonC.getHornDao(),
            NetworkHornRepository_Factory.newInstance(
                singletonC.getHornDao(),
                singletonC.sharedPreferences.get() as SharedPreferences,
            ),
            singletonC.authHelper,
            CurrencySyncer(
                singletonC.lazyProvider22.get() as BalanceRepository,
                singletonC.loggedInUserRepository.get() as LoggedInUserRepository,
                singletonC.lastPayStore.get() as LastPayStore,
            ),
            singletonC.networkHelper,
            DelegatingAdapter(),
            FollowUseCase_Factory.newInstance(
                EmptyDataUseCase_Factory.newInstance(),
            ),
            ResultLoader(),
            RouteHelper(),
            AnnualBuffStore(),
            ViewStateHolder(0),
            ViewStateHolder(0),
            ViewStateHolder(0),
            singletonC.lazyProvider35.get() as RoomSettingManager,
            EventQueueHolder(),
            singletonC.lazyProvider39.get() as UserListBackgroundRepository,
            singletonC.getIvpApplicationCache(),
            singletonC.loggedInUserRepository.get() as LoggedInUserRepository,
            NewUserPackViewModel(
                CyveNixPutter(
                    singletonC.loggedInUserRepository.get() as LoggedInUserRepository,
                    singletonC.lazyProvider22.get() as BalanceRepository,
                ),
                singletonC.sharedPreferences.get() as SharedPreferences,
            ),
        ) }
        put(app.codegen.post.PostVisibilityViewModel::class.java) { app.codegen.post.PostVisibilityViewModel(
            singletonC.lazyProvider36.get() as FriendSelectionState,
        ) }
        put(VisibilityTypeViewModel::class.java) { VisibilityTypeViewModel(
            singletonC.lazyProvider36.get() as FriendSelectionState,
        ) }
        put(VisibilityViewModel::class.java) { VisibilityViewModel(
            singletonC.lazyProvider36.get() as FriendSelectionState,
            singletonC.loggedInUserRepository.get() as LoggedInUserRepository,
        ) }
        put(app.cyvenix.GiftViewModel::class.java) { app.cyvenix.GiftViewModel(
            ImSessionHelper(0),
        ) }
        put(app.dialog.RankPackViewModel::class.java) { app.dialog.RankPackViewModel(
            savedStateHandle,
            RouteHelper(),
        ) }
        put(EmotionHistoryViewModel::class.java) { EmotionHistoryViewModel(
            singletonC.lazyProvider34.get() as DataStore<EmotionHistoryPrefs>,
        ) }
        put(app.family.FamilyDetailViewModel::class.java) { app.family.FamilyDetailViewModel(
            savedStateHandle,
            ResultLoader(),
        ) }
        put(app.family.FamilySearchViewModel::class.java) { app.family.FamilySearchViewModel() }
        put(HomeHintViewModel::class.java) { HomeHintViewModel(
            ResultLoader(),
        ) }
        put(FireViewModel::class.java) { FireViewModel(
            savedStateHandle,
            FireBoxRepository(
                singletonC.getBadgeDao(),
            ),
            RoomDataStore(),
            RouteHelper(),
        ) }
        put(app.firstcharge.FirstChargeViewModel::class.java) { app.firstcharge.FirstChargeViewModel(
            savedStateHandle,
            ResultLoader(),
        ) }
        put(app.gallery.GalleryViewModel::class.java) { app.gallery.GalleryViewModel(
            savedStateHandle,
            ResultLoader(),
        ) }
        put(InteractiveGameViewModel::class.java) { InteractiveGameViewModel(
            savedStateHandle,
            singletonC.loggedInUserRepository.get() as LoggedInUserRepository,
            InteractiveGameRepository(),
            singletonC.sharedPreferences.get() as SharedPreferences,
            EventTracker(),
        ) }
        put(app.gift.GiftViewModel::class.java) { app.gift.GiftViewModel(
            savedStateHandle,
            GiftListLoader(),
            CurrencySyncer(
                singletonC.lazyProvider22.get() as BalanceRepository,
                singletonC.loggedInUserRepository.get() as LoggedInUserRepository,
                singletonC.lastPayStore.get() as LastPayStore,
            ),
            singletonC.sharedPreferences.get() as SharedPreferences,
            singletonC.lazyProvider22.get() as BalanceRepository,
        ) }
        put(app.guard.GuardPayViewModel::class.java) { app.guard.GuardPayViewModel(
            savedStateHandle,
        ) }
        put(GuardianViewModel::class.java) { GuardianViewModel(
            savedStateHandle,
            GuardianListUseCase_Factory.newInstance(),
            singletonC.getIvpApplicationCache(),
            FollowUseCase_Factory.newInstance(
                EmptyDataUseCase_Factory.newInstance(),
            ),
            SimpleResultUseCase_Factory.newInstance(),
        ) }
        put(app.guard.RoomInfoViewModel::class.java) { app.guard.RoomInfoViewModel(
            savedStateHandle,
        ) }
        put(app.ivp.hilt.ConversationViewModel::class.java) { app.ivp.hilt.ConversationViewModel(
            RenteTroMessageRepo_Factory.newInstance(),
        ) }
        put(app.ivp.noble.NewNobleViewModel::class.java) { app.ivp.noble.NewNobleViewModel(
            NetNewNobleDataSource_Factory.newInstance(
                EmptyDataUseCase_Factory.newInstance(),
            ),
        ) }
        put(FocusViewModel::class.java) { FocusViewModel() }
        put(LiveHostViewModel::class.java) { LiveHostViewModel(
            singletonC.lazyProvider25.get() as HomePopupLoader,
            singletonC.loggedInUserRepository.get() as LoggedInUserRepository,
        ) }
        put(DurationSetViewModel::class.java) { DurationSetViewModel(
            savedStateHandle,
        ) }
        put(LiveDurationViewModel::class.java) { LiveDurationViewModel() }
        put(LiveRecommendViewModel::class.java) { LiveRecommendViewModel(
            WatchedRepository(
                WatchedDataSource(),
            ),
        ) }
        put(app.login.LoginViewModel::class.java) { injectLogin(app.login.LoginViewModel(
            AppSingletons.partitionManager(singletonC),
            singletonC.getIvpApplicationCache(),
            singletonC.sharedPreferences.get() as SharedPreferences,
            singletonC.loggedInUserRepository.get() as LoggedInUserRepository,
            singletonC.getUserRepository(),
        )) }
        put(OtherLoginViewModel::class.java) { injectLogin(OtherLoginViewModel(
            AppSingletons.partitionManager(singletonC),
            singletonC.getIvpApplicationCache(),
            singletonC.sharedPreferences.get() as SharedPreferences,
            singletonC.loggedInUserRepository.get() as LoggedInUserRepository,
            singletonC.getUserRepository(),
        )) }
        put(EmceeViewModel::class.java) { EmceeViewModel(
            RouteHelper(),
        ) }
        put(LoveHostViewModel::class.java) { LoveHostViewModel(
            savedStateHandle,
            FollowUseCase_Factory.newInstance(
                EmptyDataUseCase_Factory.newInstance(),
            ),
        ) }
        put(LoveRankViewModel::class.java) { LoveRankViewModel(
            savedStateHandle,
        ) }
        put(app.love.LoveRenewViewModel::class.java) { app.love.LoveRenewViewModel(
            savedStateHandle,
        ) }
        put(RoomLoveRankViewModel::class.java) { RoomLoveRankViewModel(
            savedStateHandle,
            FollowUseCase_Factory.newInstance(
                EmptyDataUseCase_Factory.newInstance(),
            ),
        ) }
        put(CoverPlayViewModel::class.java) { CoverPlayViewModel(
            singletonC.jsonParser.get() as Gson,
        ) }
        put(TabViewModel::class.java) { TabViewModel(
            savedStateHandle,
            singletonC.jsonParser.get() as Gson,
        ) }
        put(CyveNixViewModel::class.java) { CyveNixViewModel(
            ImSessionHelper(0),
            singletonC.lazyProvider16.get() as GiftPackLoader,
        ) }
        put(MineViewModel::class.java) { MineViewModel(
            singletonC.loggedInUserRepository.get() as LoggedInUserRepository,
            singletonC.sharedPreferences.get() as SharedPreferences,
            singletonC.lazyProvider22.get() as BalanceRepository,
            Dispatchers.IO,
            singletonC.lazyProvider16.get() as GiftPackLoader,
        ) }
        put(app.norsatia.pack.NorsatiaPackViewModel::class.java) { app.norsatia.pack.NorsatiaPackViewModel(
            savedStateHandle,
            NorsatiaGiftExchanger(),
        ) }
        put(PasswordViewModel::class.java) { injectLogin(PasswordViewModel(
            AppSingletons.partitionManager(singletonC),
            singletonC.getIvpApplicationCache(),
            singletonC.sharedPreferences.get() as SharedPreferences,
            ResultLoader(),
            singletonC.loggedInUserRepository.get() as LoggedInUserRepository,
            singletonC.getUserRepository(),
        )) }
        put(PelnoRexViewModel::class.java) { PelnoRexViewModel(
            singletonC.authHelper,
        ) }
        put(PostListViewModel::class.java) { PostListViewModel(
            savedStateHandle,
            singletonC.processLogger,
            SearchUseCase_Factory.newInstance(),
            singletonC.sharedPreferences.get() as SharedPreferences,
            RouteHelper(),
            singletonC.loggedInUserRepository.get() as LoggedInUserRepository,
            FollowUseCase_Factory.newInstance(
                EmptyDataUseCase_Factory.newInstance(),
            ),
        ) }
        put(app.post.detail.PostDetailViewModel::class.java) { app.post.detail.PostDetailViewModel(
            savedStateHandle,
            RouteHelper(),
            CarService(
                PostCommentUseCase_Factory.newInstance(),
                FollowUseCase_Factory.newInstance(
                    EmptyDataUseCase_Factory.newInstance(),
                ),
            ),
        ) }
        put(RecommendedEmceeViewModel::class.java) { RecommendedEmceeViewModel(
            savedStateHandle,
            singletonC.processLogger,
            SearchUseCase_Factory.newInstance(),
            singletonC.sharedPreferences.get() as SharedPreferences,
            RouteHelper(),
            singletonC.loggedInUserRepository.get() as LoggedInUserRepository,
            FollowUseCase_Factory.newInstance(
                EmptyDataUseCase_Factory.newInstance(),
            ),
            PostCommentUseCase_Factory.newInstance(),
        ) }
        put(app.postcomment.PostCommentViewModel::class.java) { app.postcomment.PostCommentViewModel(
            savedStateHandle,
            CarService(
                PostCommentUseCase_Factory.newInstance(),
                FollowUseCase_Factory.newInstance(
                    EmptyDataUseCase_Factory.newInstance(),
                ),
            ),
        ) }
        put(ContactDetailViewModel::class.java) { ContactDetailViewModel(
            savedStateHandle,
            ResultLoader(),
        ) }
        put(WeekStarViewModel::class.java) { WeekStarViewModel(
            singletonC.loggedInUserRepository.get() as LoggedInUserRepository,
            singletonC.divideSettings.get() as DivideSettings,
        ) }
        put(app.rebate.RechargeRebateViewModel::class.java) { app.rebate.RechargeRebateViewModel(
            savedStateHandle,
            NetworkRechargeRebateDataSource_Factory.newInstance(
                SimpleResultUseCase_Factory.newInstance(),
            ),
        ) }
        put(FirstRechargeViewModel::class.java) { FirstRechargeViewModel(
            singletonC.getBadgeDao(),
            singletonC.getIvpApplicationCache(),
        ) }
        put(app.recharge.RechargeViewModel::class.java) { app.recharge.RechargeViewModel(
            singletonC.lazyProvider22.get() as BalanceRepository,
            singletonC.lazyProvider20.get() as RechargeResultHandler,
            CurrencySyncer(
                singletonC.lazyProvider22.get() as BalanceRepository,
                singletonC.loggedInUserRepository.get() as LoggedInUserRepository,
                singletonC.lastPayStore.get() as LastPayStore,
            ),
            singletonC.getIvpApplicationCache(),
            singletonC.loggedInUserRepository.get() as LoggedInUserRepository,
            singletonC.lastPayStore.get() as LastPayStore,
        ) }
        put(app.report.ReportViewModel::class.java) { app.report.ReportViewModel(
            savedStateHandle,
            UserCardInfoUseCase_Factory.newInstance(),
            ResultLoader(),
        ) }
        put(app.report2.ReportViewModel::class.java) { app.report2.ReportViewModel(
            savedStateHandle,
            RouteHelper(),
        ) }
        put(AccountDialog::class.java) { AccountDialog(
            savedStateHandle,
            singletonC.sharedPreferences.get() as SharedPreferences,
            CurrencySyncer(
                singletonC.lazyProvider22.get() as BalanceRepository,
                singletonC.loggedInUserRepository.get() as LoggedInUserRepository,
                singletonC.lastPayStore.get() as LastPayStore,
            ),
            singletonC.lazyProvider22.get() as BalanceRepository,
        ) }
        put(RollerViewModel::class.java) { RollerViewModel(
            savedStateHandle,
        ) }
        put(app.room.adapter.SealViewModel::class.java) { app.room.adapter.SealViewModel(
            savedStateHandle,
            singletonC.lazyProvider22.get() as BalanceRepository,
            singletonC.getIvpApplicationCache(),
            singletonC.authHelper,
        ) }
        put(app.search.SearchViewModel::class.java) { app.search.SearchViewModel(
            SearchUseCase_Factory.newInstance(),
        ) }
        put(app.signin.SignInViewModel::class.java) { app.signin.SignInViewModel(
            singletonC.signInRepository.get() as SignInRepository,
        ) }
        put(SkillDetailViewModel::class.java) { SkillDetailViewModel(
            savedStateHandle,
            singletonC.lazyProvider22.get() as BalanceRepository,
        ) }
        put(SkillWizardViewModel::class.java) { SkillWizardViewModel(
            savedStateHandle,
        ) }
        put(RoomViewModel::class.java) { RoomViewModel(
            savedStateHandle,
            CommandSender(),
            singletonC.lazyProvider35.get() as RoomSettingManager,
        ) }
        put(IvpSplashViewModel::class.java) { IvpSplashViewModel(
            singletonC.getIvpApplicationCache(),
            SplashStarter(
                singletonC.getIvpApplicationCache(),
            ),
            singletonC.sharedPreferences.get() as SharedPreferences,
            singletonC.applicationContextModule.provideContext(),
            CarService(
                PostCommentUseCase_Factory.newInstance(),
                FollowUseCase_Factory.newInstance(
                    EmptyDataUseCase_Factory.newInstance(),
                ),
            ),
            RoomDataStore(),
            singletonC.remoteAppConfigRepository.get() as RemoteAppConfigRepository,
            singletonC.richLevelIconRepository.get() as RichLevelIconRepository,
            singletonC.lazyProvider14.get() as BoxStore,
        ) }
        put(RealNameAuthViewModel::class.java) { RealNameAuthViewModel(
            singletonC.getIvpApplicationCache(),
            singletonC.loggedInUserRepository.get() as LoggedInUserRepository,
        ) }
        put(BadgeListViewModel::class.java) { BadgeListViewModel(
            singletonC.lazyProvider26.get() as BadgeSyncManager,
        ) }
        put(AudienceViewModel::class.java) { AudienceViewModel(
            savedStateHandle,
            singletonC.networkHelper,
        ) }
        put(ChargeRecordViewModel::class.java) { ChargeRecordViewModel() }
        put(ZegoTokenViewModel::class.java) { ZegoTokenViewModel(
            singletonC.lazyProvider27.get() as GiftConfig,
            ZegoTokenUseCase_Factory.newInstance(),
        ) }
        put(CircleViewModel::class.java) { CircleViewModel(
            CircleRepository(),
        ) }
        put(BaseLoginViewModel::class.java) { injectBaseLogin(BaseLoginViewModel_Factory.newInstance(
            AppSingletons.partitionManager(singletonC),
            singletonC.getIvpApplicationCache(),
            singletonC.sharedPreferences.get() as SharedPreferences,
        )) }
        put(com.welvidor.ivp.login.login.LoginViewModel::class.java) { injectBaseLogin(LoginViewModel_Factory.newInstance(
            AppSingletons.partitionManager(singletonC),
            singletonC.getIvpApplicationCache(),
            singletonC.sharedPreferences.get() as SharedPreferences,
        )) }
        put(com.welvidor.ivp.login.login.QqLoginViewModel::class.java) { injectBaseLogin(com.welvidor.ivp.login.login.QqLoginViewModel_Factory.newInstance(
            AppSingletons.partitionManager(singletonC),
            singletonC.getIvpApplicationCache(),
            singletonC.lazyProvider40.get() as DataStore<com.welvidor.natives.ivp.QqLoginPrefs>,
            singletonC.sharedPreferences.get() as SharedPreferences,
        )) }
        put(com.welvidor.natives.ivp.account.DeleteAccountViewModel::class.java) { DeleteAccountViewModel_Factory.newInstance(
            EmptyDataUseCase_Factory.newInstance(),
        ) }
        put(com.welvidor.natives.ivp.chatroom.activities.RechargeRebateViewModel::class.java) { RechargeRebateViewModel_Factory.newInstance(
            savedStateHandle,
            NetworkRechargeRebateDataSource_Factory.newInstance(
                SimpleResultUseCase_Factory.newInstance(),
            ),
        ) }
        put(EmotionViewModel::class.java) { EmotionViewModel_Factory.newInstance(
            singletonC.lazyProvider34.get() as DataStore<EmotionHistoryPrefs>,
        ) }
        put(CalraVioViewModel::class.java) { CalraVioViewModel_Factory.newInstance(
            savedStateHandle,
            WebAudienceListUseCase_Factory.newInstance(),
        ) }
        put(RoomGiftViewModel::class.java) { RoomGiftViewModel_Factory.newInstance(
            GiftListUseCase_Factory.newInstance(),
            single { BalanceRepository_Factory.newInstance() },
            NetworkLootRepository_Factory.newInstance(),
            SimpleResultUseCase_Factory.newInstance(),
        ) }
        put(LiveGiftPackViewModel::class.java) { LiveGiftPackViewModel(
            MyGiftPackUseCase_Factory.newInstance(),
        ) }
        put(com.welvidor.natives.ivp.chatroom.rank.DalsaVoViewModel::class.java) { DalsaVoViewModel_Factory.newInstance(
            FollowUseCase_Factory.newInstance(
                EmptyDataUseCase_Factory.newInstance(),
            ),
        ) }
        put(FansViewModel::class.java) { FansViewModel_Factory.newInstance(
            savedStateHandle,
        ) }
        put(com.welvidor.natives.ivp.chatroom.seal.SealViewModel::class.java) { SealViewModel_Factory.newInstance(
            savedStateHandle,
            singletonC.getIvpApplicationCache(),
            single { BalanceRepository_Factory.newInstance() },
            SealUseCase_Factory.newInstance(),
        ) }
        put(com.welvidor.natives.ivp.chatroom.spot.SpotViewModel::class.java) { SpotViewModel_Factory.newInstance(
            AppSingletons.partitionManager(singletonC),
        ) }
        put(com.welvidor.natives.ivp.chatroom.ui.dialog.RankPackViewModel::class.java) { RankPackViewModel_Factory.newInstance(
            savedStateHandle,
            SimpleResultUseCase_Factory.newInstance(),
        ) }
        put(WorshipViewModel::class.java) { WorshipViewModel_Factory.newInstance(
            savedStateHandle,
        ) }
        put(com.welvidor.natives.ivp.chatroom.ui.report.ReportViewModel::class.java) { ReportViewModel_Factory.newInstance(
            savedStateHandle,
            UserCardInfoUseCase_Factory.newInstance(),
            EmptyDataUseCase_Factory.newInstance(),
        ) }
        put(LootViewModel::class.java) { LootViewModel_Factory.newInstance(
            TokenGameModule.INSTANCE.provideLootGameModel(),
            NetworkLootRepository_Factory.newInstance(),
            FakeLootRepository_Factory.newInstance(),
        ) }
        put(com.welvidor.natives.ivp.common.activity.RoomInfoViewModel::class.java) { com.welvidor.natives.ivp.common.activity.RoomInfoViewModel(
            savedStateHandle,
            NetRoomRepository_Factory.newInstance(
                RoomCommonInfoUseCase_Factory.newInstance(),
            ),
            singletonC.loggedInUserRepository.get() as LoggedInUserRepository,
            singletonC.getIvpApplicationCache(),
        ) }
        put(com.welvidor.natives.ivp.common.fragment.FirstChargeViewModel::class.java) { FirstChargeViewModel_Factory.newInstance(
            savedStateHandle,
            EmptyDataUseCase_Factory.newInstance(),
        ) }
        put(ConchExchangeViewModel::class.java) { ConchExchangeViewModel_Factory.newInstance() }
        put(RechargeInfoViewModel::class.java) { RechargeInfoViewModel_Factory.newInstance(
            singletonC.getBadgeDao(),
        ) }
        put(com.welvidor.natives.ivp.common.pay.RechargeViewModel::class.java) { RechargeViewModel_Factory.newInstance(
            single { BalanceRepository_Factory.newInstance() },
            single { WXPayStatusManager_Factory.newInstance() },
            QueryBalanceUseCase_Factory.newInstance(),
            singletonC.getIvpApplicationCache(),
        ) }
        put(com.welvidor.natives.ivp.common.share.ShareViewModel::class.java) { ShareViewModel_Factory.newInstance(
            singletonC.getIvpApplicationCache(),
            EmptyDataUseCase_Factory.newInstance(),
        ) }
        put(LiveUserDialogViewModel::class.java) { LiveUserDialogViewModel_Factory.newInstance(
            savedStateHandle,
            UserCardInfoUseCase_Factory.newInstance(),
            KickUseCase_Factory.newInstance(
                EmptyDataUseCase_Factory.newInstance(),
                SimpleResultUseCase_Factory.newInstance(),
            ),
            ShutUpUseCase_Factory.newInstance(
                EmptyDataUseCase_Factory.newInstance(),
            ),
            FollowUseCase_Factory.newInstance(
                EmptyDataUseCase_Factory.newInstance(),
            ),
            singletonC.getIvpApplicationCache(),
        ) }
        put(com.welvidor.natives.ivp.family.FamilyDetailViewModel::class.java) { FamilyDetailViewModel_Factory.newInstance(
            savedStateHandle,
            EmptyDataUseCase_Factory.newInstance(),
        ) }
        put(FamilyDonateViewModel::class.java) { FamilyDonateViewModel_Factory.newInstance(
            savedStateHandle,
            singletonC.applicationContextModule.provideContext(),
            EmptyDataUseCase_Factory.newInstance(),
        ) }
        put(FamilyMallViewModel::class.java) { FamilyMallViewModel_Factory.newInstance(
            savedStateHandle,
            EmptyDataUseCase_Factory.newInstance(),
        ) }
        put(FamilyRankViewModel::class.java) { FamilyRankViewModel_Factory.newInstance() }
        put(com.welvidor.natives.ivp.family.FamilySearchViewModel::class.java) { FamilySearchViewModel_Factory.newInstance() }
        put(com.welvidor.natives.ivp.follow.FollowViewModel::class.java) { FollowViewModel_Factory.newInstance(
            savedStateHandle,
            FollowUseCase_Factory.newInstance(
                EmptyDataUseCase_Factory.newInstance(),
            ),
        ) }
        put(GameRealNameAuthViewModel::class.java) { GameRealNameAuthViewModel_Factory.newInstance(
            singletonC.getIvpApplicationCache(),
            singletonC.loggedInUserRepository.get() as LoggedInUserRepository,
        ) }
        put(NorsatiaViewModel::class.java) { NorsatiaViewModel_Factory.newInstance(
            RoomDataUseCase_Factory.newInstance(),
            RoomDataMapper_Factory.newInstance(
                RoomUserMsgMapper_Factory.newInstance(),
            ),
            SendRoomMessageUseCase_Factory.newInstance(
                SimpleResultUseCase_Factory.newInstance(),
            ),
            NorsatiaGiftExchangeUseCase_Factory.newInstance(),
            QueryBalanceUseCase_Factory.newInstance(),
            KickUseCase_Factory.newInstance(
                EmptyDataUseCase_Factory.newInstance(),
                SimpleResultUseCase_Factory.newInstance(),
            ),
        ) }
        put(com.welvidor.natives.ivp.game.norsatia.store.NorsatiaPackViewModel::class.java) { NorsatiaPackViewModel_Factory.newInstance(
            savedStateHandle,
            NorsatiaGiftExchangeUseCase_Factory.newInstance(),
        ) }
        put(NorsatiaAudienceViewModel::class.java) { NorsatiaAudienceViewModel_Factory.newInstance(
            savedStateHandle,
            WebAudienceListUseCase_Factory.newInstance(),
        ) }
        put(NorsatiaCarViewModel::class.java) { NorsatiaCarViewModel_Factory.newInstance(
            savedStateHandle,
            single { BadgeAndCarRepository_Factory.newInstance(
                singletonC.getIvpApplicationCache(),
                BadgeAndCarDataSource_Factory.newInstance(),
                singletonC.getBadgeDao(),
                (singletonC.appDatabase.get() as AppDatabase).car1Dao(),
                singletonC.sharedPreferences.get() as SharedPreferences,
            ) },
            BuyCarUseCase_Factory.newInstance(
                EmptyDataUseCase_Factory.newInstance(),
            ),
        ) }
        put(NorsatiaSealViewModel::class.java) { NorsatiaSealViewModel_Factory.newInstance(
            savedStateHandle,
            SealUseCase_Factory.newInstance(),
        ) }
        put(NorsatiaUserViewModel::class.java) { NorsatiaUserViewModel_Factory.newInstance(
            savedStateHandle,
            UserCardInfoUseCase_Factory.newInstance(),
            FollowUseCase_Factory.newInstance(
                EmptyDataUseCase_Factory.newInstance(),
            ),
            KickUseCase_Factory.newInstance(
                EmptyDataUseCase_Factory.newInstance(),
                SimpleResultUseCase_Factory.newInstance(),
            ),
            ShutUpUseCase_Factory.newInstance(
                EmptyDataUseCase_Factory.newInstance(),
            ),
        ) }
        put(com.welvidor.natives.ivp.game.roomEntry.GameViewModel::class.java) { com.welvidor.natives.ivp.game.roomEntry.GameViewModel_Factory.newInstance(
            savedStateHandle,
            singletonC.loggedInUserRepository.get() as LoggedInUserRepository,
            com.welvidor.natives.ivp.game.roomEntry.NetworkGameRepository_Factory.newInstance(),
            singletonC.sharedPreferences.get() as SharedPreferences,
            SimpleResultUseCase_Factory.newInstance(),
        ) }
        put(com.welvidor.natives.ivp.guard.GuardPayViewModel::class.java) { GuardPayViewModel_Factory.newInstance(
            savedStateHandle,
        ) }
        put(GuardRenewViewModel::class.java) { GuardRenewViewModel_Factory.newInstance(
            savedStateHandle,
        ) }
        put(com.welvidor.natives.ivp.livemanage.garveVex.GarveVexViewModel::class.java) { com.welvidor.natives.ivp.livemanage.garveVex.GarveVexViewModel_Factory.newInstance() }
        put(LovePayViewModel::class.java) { LovePayViewModel_Factory.newInstance(
            savedStateHandle,
        ) }
        put(com.welvidor.natives.ivp.love.LoveRenewViewModel::class.java) { LoveRenewViewModel_Factory.newInstance(
            savedStateHandle,
        ) }
        put(LoveViewModel::class.java) { LoveViewModel_Factory.newInstance(
            savedStateHandle,
            FollowUseCase_Factory.newInstance(
                EmptyDataUseCase_Factory.newInstance(),
            ),
        ) }
        put(MainViewModel::class.java) { MainViewModel_Factory.newInstance(
            single { CyveNixRepository_Factory.newInstance() },
            single { BadgeAndCarRepository_Factory.newInstance(
                singletonC.getIvpApplicationCache(),
                BadgeAndCarDataSource_Factory.newInstance(),
                singletonC.getBadgeDao(),
                (singletonC.appDatabase.get() as AppDatabase).car1Dao(),
                singletonC.sharedPreferences.get() as SharedPreferences,
            ) },
            singletonC.sharedPreferences.get() as SharedPreferences,
            (singletonC.appDatabase.get() as AppDatabase).followMsgDao(),
            single { LivePlayerConfig_Factory.newInstance() },
            ZegoTokenUseCase_Factory.newInstance(),
            singletonC.loggedInUserRepository.get() as LoggedInUserRepository,
            GiftListUseCase_Factory.newInstance(),
            single { WXPayStatusManager_Factory.newInstance() },
            MyGiftPackUseCase_Factory.newInstance(),
            singletonC.rongConnectionManager.get() as RongConnectionManager,
        ) }
        put(com.welvidor.natives.ivp.mainpage.avatar.WelnoVoViewModel::class.java) { WelnoVoViewModel_Factory.newInstance(
            savedStateHandle,
            NetworkWelnoVoRepository_Factory.newInstance(
                singletonC.sharedPreferences.get() as SharedPreferences,
                singletonC.getWelnoVoDao(),
            ),
            singletonC.getWelnoVoDao(),
            SimpleResultUseCase_Factory.newInstance(),
        ) }
        put(CarViewModel::class.java) { CarViewModel_Factory.newInstance(
            savedStateHandle,
            single { BadgeAndCarRepository_Factory.newInstance(
                singletonC.getIvpApplicationCache(),
                BadgeAndCarDataSource_Factory.newInstance(),
                singletonC.getBadgeDao(),
                (singletonC.appDatabase.get() as AppDatabase).car1Dao(),
                singletonC.sharedPreferences.get() as SharedPreferences,
            ) },
            BuyCarUseCase_Factory.newInstance(
                EmptyDataUseCase_Factory.newInstance(),
            ),
            UserInfoUseCase_Factory.newInstance(),
            EmptyDataUseCase_Factory.newInstance(),
        ) }
        put(HornViewModel::class.java) { HornViewModel_Factory.newInstance(
            savedStateHandle,
            NetworkHornRepository_Factory.newInstance(
                singletonC.getHornDao(),
                singletonC.sharedPreferences.get() as SharedPreferences,
            ),
            singletonC.getHornDao(),
            SimpleResultUseCase_Factory.newInstance(),
        ) }
        put(LivePageViewModel::class.java) { LivePageViewModel_Factory.newInstance(
            AppSingletons.homeDialogManager(singletonC),
        ) }
        put(WatchedViewModel::class.java) { WatchedViewModel(
            WatchedRepository(
                WatchedDataSource(),
            ),
        ) }
        put(HomePostViewModel::class.java) { HomePostViewModel_Factory.newInstance(
            RenteTroMessageRepo_Factory.newInstance(),
        ) }
        put(MessageBorderViewModel::class.java) { MessageBorderViewModel_Factory.newInstance(
            savedStateHandle,
            singletonC.getIvpApplicationCache(),
            singletonC.sharedPreferences.get() as SharedPreferences,
            (singletonC.appDatabase.get() as AppDatabase).borderDao(),
        ) }
        put(RichLevelViewModel::class.java) { RichLevelViewModel_Factory.newInstance(
            savedStateHandle,
        ) }
        put(DalvoTecViewModel::class.java) { DalvoTecViewModel_Factory.newInstance(
            savedStateHandle,
            singletonC.lazyProvider37.get() as DalvoTecRepositoryImpl,
            singletonC.getIvpApplicationCache(),
        ) }
        put(SkillViewModel::class.java) { SkillViewModel_Factory.newInstance(
            savedStateHandle,
        ) }
        put(RankViewModel::class.java) { RankViewModel_Factory.newInstance(
            singletonC.loggedInUserRepository.get() as LoggedInUserRepository,
        ) }
        put(com.welvidor.natives.ivp.mainpage.rank.more.DalneRaViewModel::class.java) { com.welvidor.natives.ivp.mainpage.rank.more.DalneRaViewModel() }
        put(WeekStarStartStage2ViewModel::class.java) { WeekStarStartStage2ViewModel_Factory.newInstance(
            savedStateHandle,
            EmptyDataUseCase_Factory.newInstance(),
        ) }
        put(com.welvidor.natives.ivp.mainpage.search.SearchViewModel::class.java) { SearchViewModel_Factory.newInstance(
            SearchUseCase_Factory.newInstance(),
        ) }
        put(com.welvidor.natives.ivp.mainpage.mine.MyGiftPackViewModel::class.java) { com.welvidor.natives.ivp.mainpage.mine.MyGiftPackViewModel_Factory.newInstance(
            MyGiftPackUseCase_Factory.newInstance(),
            single { CyveNixRepository_Factory.newInstance() },
        ) }
        put(com.welvidor.natives.ivp.mainpage.found.FoundViewModel::class.java) { com.welvidor.natives.ivp.mainpage.found.FoundViewModel(
            single { SignInRepository_Factory.newInstance(
                SignInDataSource_Factory.newInstance(),
            ) },
        ) }
        put(com.welvidor.natives.ivp.mainpage.signin.SignInViewModel::class.java) { SignInViewModel_Factory.newInstance(
            single { SignInRepository_Factory.newInstance(
                SignInDataSource_Factory.newInstance(),
            ) },
        ) }
        put(VipViewModel::class.java) { VipViewModel_Factory.newInstance(
            VipDataSource_Factory.newInstance(),
        ) }
        put(FestivalMissionViewModel::class.java) { FestivalMissionViewModel_Factory.newInstance(
            savedStateHandle,
            EmptyDataUseCase_Factory.newInstance(),
        ) }
        put(com.welvidor.natives.ivp.mission.LiveActivityViewModel::class.java) { LiveActivityViewModel_Factory.newInstance(
            savedStateHandle,
        ) }
        put(com.welvidor.natives.ivp.newnoble.NewNobleViewModel::class.java) { NewNobleViewModel_Factory.newInstance(
            NetNewNobleDataSource_Factory.newInstance(
                EmptyDataUseCase_Factory.newInstance(),
            ),
        ) }
        put(PostViewModel::class.java) { PostViewModel_Factory.newInstance(
            savedStateHandle,
            PostListUseCase_Factory.newInstance(),
            SearchUseCase_Factory.newInstance(),
            singletonC.sharedPreferences.get() as SharedPreferences,
            EmptyDataUseCase_Factory.newInstance(),
            SimpleResultUseCase_Factory.newInstance(),
            singletonC.loggedInUserRepository.get() as LoggedInUserRepository,
        ) }
        put(CommentManagementViewModel::class.java) { CommentManagementViewModel_Factory.newInstance(
            savedStateHandle,
            PostCommentUseCase_Factory.newInstance(),
            singletonC.sharedPreferences.get() as SharedPreferences,
            SimpleResultUseCase_Factory.newInstance(),
        ) }
        put(com.welvidor.natives.ivp.post.comment.PostCommentViewModel::class.java) { PostCommentViewModel_Factory.newInstance(
            savedStateHandle,
            PostCommentUseCase_Factory.newInstance(),
        ) }
        put(com.welvidor.natives.ivp.post.detail.PostDetailViewModel::class.java) { PostDetailViewModel_Factory.newInstance(
            savedStateHandle,
            SimpleResultUseCase_Factory.newInstance(),
        ) }
        put(com.welvidor.natives.ivp.post.publish.PostVisibilityViewModel::class.java) { PostVisibilityViewModel_Factory.newInstance(
            single { PostVisibilityRepository_Factory.newInstance() },
        ) }
        put(PublishPostViewModel::class.java) { PublishPostViewModel_Factory.newInstance(
            single { PostVisibilityRepository_Factory.newInstance() },
            savedStateHandle,
        ) }
        put(PostGiftViewModel::class.java) { PostGiftViewModel_Factory.newInstance(
            savedStateHandle,
            QueryBalanceUseCase_Factory.newInstance(),
            singletonC.sharedPreferences.get() as SharedPreferences,
        ) }
        put(com.welvidor.natives.ivp.profile.ProfileViewModel::class.java) { ProfileViewModel_Factory.newInstance(
            savedStateHandle,
            PostListUseCase_Factory.newInstance(),
            singletonC.getBlacklistDao(),
            BlacklistUseCase_Factory.newInstance(
                SimpleResultUseCase_Factory.newInstance(),
            ),
            FollowUseCase_Factory.newInstance(
                EmptyDataUseCase_Factory.newInstance(),
            ),
        ) }
        put(com.welvidor.natives.ivp.profile.gallery.GalleryViewModel::class.java) { GalleryViewModel_Factory.newInstance(
            savedStateHandle,
            EmptyDataUseCase_Factory.newInstance(),
        ) }
        put(ProfileGuardianDetailViewModel::class.java) { ProfileGuardianDetailViewModel_Factory.newInstance(
            savedStateHandle,
            GuardianListUseCase_Factory.newInstance(),
        ) }
        put(com.welvidor.natives.ivp.profile.media.editphoto.PhotoEditViewModel::class.java) { PhotoEditViewModel_Factory.newInstance(
            savedStateHandle,
            singletonC.sharedPreferences.get() as SharedPreferences,
        ) }
        put(PhotoManagementViewModel::class.java) { PhotoManagementViewModel_Factory.newInstance(
            EmptyDataUseCase_Factory.newInstance(),
        ) }
        put(PushViewModel::class.java) { PushViewModel_Factory.newInstance(
            EmptyDataUseCase_Factory.newInstance(),
            singletonC.getIvpApplicationCache(),
        ) }
        put(com.welvidor.natives.ivp.setting.BindMobileViewModel::class.java) { BindMobileViewModel_Factory.newInstance(
            savedStateHandle,
            singletonC.loggedInUserRepository.get() as LoggedInUserRepository,
            NewUserTaskPrizeUseCase_Factory.newInstance(
                EmptyDataUseCase_Factory.newInstance(),
            ),
            AppSingletons.partitionManager(singletonC),
            EmptyDataUseCase_Factory.newInstance(),
        ) }
        put(com.welvidor.natives.ivp.setting.BlacklistViewModel::class.java) { BlacklistViewModel_Factory.newInstance(
            BlacklistUseCase_Factory.newInstance(
                SimpleResultUseCase_Factory.newInstance(),
            ),
            singletonC.getBlacklistDao(),
        ) }
        put(EditNicknameViewModel::class.java) { EditNicknameViewModel_Factory.newInstance(
            singletonC.loggedInUserRepository.get() as LoggedInUserRepository,
            ModifyUserInfoUseCase_Factory.newInstance(
                singletonC.loggedInUserRepository.get() as LoggedInUserRepository,
                EmptyDataUseCase_Factory.newInstance(),
            ),
        ) }
        put(ExchangeCodeViewModel::class.java) { ExchangeCodeViewModel_Factory.newInstance(
            EmptyDataUseCase_Factory.newInstance(),
        ) }
        put(FeedbackViewModel::class.java) { FeedbackViewModel_Factory.newInstance(
            EmptyDataUseCase_Factory.newInstance(),
        ) }
        put(TeenagerPwdViewModel::class.java) { TeenagerPwdViewModel_Factory.newInstance(
            EmptyDataUseCase_Factory.newInstance(),
        ) }
        put(BadgeViewModel::class.java) { BadgeViewModel_Factory.newInstance(
            savedStateHandle,
            single { BadgeAndCarRepository_Factory.newInstance(
                singletonC.getIvpApplicationCache(),
                BadgeAndCarDataSource_Factory.newInstance(),
                singletonC.getBadgeDao(),
                (singletonC.appDatabase.get() as AppDatabase).car1Dao(),
                singletonC.sharedPreferences.get() as SharedPreferences,
            ) },
            singletonC.getBadgeDao(),
        ) }
        put(SettingViewModel::class.java) { SettingViewModel(
            singletonC.sharedPreferences.get() as SharedPreferences,
        ) }
        put(RelationshipViewModel::class.java) { RelationshipViewModel_Factory.newInstance() }
        put(ConversationListViewModel::class.java) { ConversationListViewModel_Factory.newInstance(
            savedStateHandle,
            singletonC.getIvpApplicationCache(),
            (singletonC.appDatabase.get() as AppDatabase).followMsgDao(),
            ConversationListRepository_Factory.newInstance(
                RemoteConversationListDataSource_Factory.newInstance(
                    singletonC.getImUserRepository(),
                    RemoteConversationMapper_Factory.newInstance().apply { blacklistDao = singletonC.getBlacklistDao() },
                ),
                LocalConversationListDataSource_Factory.newInstance(
                    singletonC.getImUserRepository(),
                    LocalConversationMapper_Factory.newInstance().apply { blacklistDao = singletonC.getBlacklistDao() },
                ),
            ),
        ) }
        put(com.welvidor.rongim.greeting.GreetingSettingViewModel::class.java) { GreetingSettingViewModel_Factory.newInstance(
            EmptyDataUseCase_Factory.newInstance(),
        ) }
        put(com.welvidor.rongim.greeting.FollowMessageViewModel::class.java) { com.welvidor.rongim.greeting.FollowMessageViewModel(
            (singletonC.appDatabase.get() as AppDatabase).followMsgDao(),
            singletonC.getIvpApplicationCache(),
            EmptyDataUseCase_Factory.newInstance(),
        ) }
        put(dalnera.DalneRaViewModel::class.java) { dalnera.DalneRaViewModel() }
        put(dalsavo.DalsaVoViewModel::class.java) { dalsavo.DalsaVoViewModel(
            savedStateHandle,
        ) }
        put(dalsavo.FollowViewModel::class.java) { dalsavo.FollowViewModel(
            FollowUseCase_Factory.newInstance(
                EmptyDataUseCase_Factory.newInstance(),
            ),
        ) }
        put(festival.LiveActivityViewModel::class.java) { festival.LiveActivityViewModel(
            savedStateHandle,
        ) }
        put(SyntheticalViewModel::class.java) { SyntheticalViewModel(
            savedStateHandle,
            ResultLoader(),
        ) }
        put(follow.FollowViewModel::class.java) { follow.FollowViewModel(
            savedStateHandle,
            FollowUseCase_Factory.newInstance(
                EmptyDataUseCase_Factory.newInstance(),
            ),
        ) }
        put(GarveVexViewModel::class.java) { GarveVexViewModel() }
        put(gift.GiftViewModel::class.java) { gift.GiftViewModel(
            GiftListLoader(),
            singletonC.lazyProvider22.get() as BalanceRepository,
            LootApi(),
            RouteHelper(),
            singletonC.sharedPreferences.get() as SharedPreferences,
            CyveNixPutter(
                singletonC.loggedInUserRepository.get() as LoggedInUserRepository,
                singletonC.lazyProvider22.get() as BalanceRepository,
            ),
        ) }
        put(greeting.GreetingSettingViewModel::class.java) { greeting.GreetingSettingViewModel(
            ResultLoader(),
        ) }
        put(MyHornViewModel::class.java) { MyHornViewModel(
            savedStateHandle,
            NetworkHornRepository_Factory.newInstance(
                singletonC.getHornDao(),
                singletonC.sharedPreferences.get() as SharedPreferences,
            ),
            singletonC.getHornDao(),
            RouteHelper(),
        ) }
        put(LoveDetailViewModel::class.java) { LoveDetailViewModel(
            savedStateHandle,
        ) }
        put(login.LoginViewModel::class.java) { injectLogin(login.LoginViewModel(
            AppSingletons.partitionManager(singletonC),
            singletonC.getIvpApplicationCache(),
            singletonC.sharedPreferences.get() as SharedPreferences,
            singletonC.loggedInUserRepository.get() as LoggedInUserRepository,
            singletonC.getUserRepository(),
        )) }
        put(login2.LoginViewModel::class.java) { injectLogin(login2.LoginViewModel(
            AppSingletons.partitionManager(singletonC),
            singletonC.getIvpApplicationCache(),
            singletonC.sharedPreferences.get() as SharedPreferences,
            singletonC.loggedInUserRepository.get() as LoggedInUserRepository,
            singletonC.getUserRepository(),
        )) }
        put(profile.ProfileViewModel::class.java) { profile.ProfileViewModel(
            savedStateHandle,
            singletonC.processLogger,
            singletonC.getBlacklistDao(),
            RoomDataStore(),
            CarService(
                PostCommentUseCase_Factory.newInstance(),
                FollowUseCase_Factory.newInstance(
                    EmptyDataUseCase_Factory.newInstance(),
                ),
            ),
            singletonC.unreadCountStore.get() as UnreadCountStore,
            singletonC.loggedInUserRepository.get() as LoggedInUserRepository,
        ) }
        put(ProfileFragmentViewModel::class.java) { ProfileFragmentViewModel(
            savedStateHandle,
            singletonC.processLogger,
            singletonC.getBlacklistDao(),
            RoomDataStore(),
            CarService(
                PostCommentUseCase_Factory.newInstance(),
                FollowUseCase_Factory.newInstance(
                    EmptyDataUseCase_Factory.newInstance(),
                ),
            ),
            singletonC.unreadCountStore.get() as UnreadCountStore,
            singletonC.loggedInUserRepository.get() as LoggedInUserRepository,
            PostListUseCase_Factory.newInstance(),
        ) }
        put(share.ShareViewModel::class.java) { share.ShareViewModel(
            singletonC.getIvpApplicationCache(),
            ResultLoader(),
        ) }
        put(SyvoRioViewModel::class.java) { SyvoRioViewModel(
            SyvoRioHostRepository(),
        ) }
        put(TeenagerModeContentViewModel::class.java) { TeenagerModeContentViewModel(
            singletonC.loggedInUserRepository.get() as LoggedInUserRepository,
        ) }
        put(welnovo.WelnoVoViewModel::class.java) { welnovo.WelnoVoViewModel(
            savedStateHandle,
            NetworkWelnoVoRepository_Factory.newInstance(
                singletonC.sharedPreferences.get() as SharedPreferences,
                singletonC.getWelnoVoDao(),
            ),
            singletonC.getWelnoVoDao(),
            RouteHelper(),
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

/** The @Singleton classes that no component provides: one instance per app component. */
object AppSingletons {
    private val instances = WeakHashMap<AppComponent, HashMap<Class<*>, Any>>()

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> get(app: AppComponent, type: Class<T>, make: () -> T): T = synchronized(instances) {
        instances.getOrPut(app) { HashMap() }.getOrPut(type, make) as T
    }

    @JvmStatic
    fun partitionManager(app: AppComponent): PartitionManager = get(app, PartitionManager::class.java) {
        PartitionManager_Factory.newInstance(
            app.applicationContextModule.provideContext(),
            app.sharedPreferences.get() as SharedPreferences,
        )
    }

    /** The main page's dialog manager, shared by its view model and the dialogs it opens. */
    @JvmStatic
    fun homeDialogManager(app: AppComponent): HomeDialogManager = get(app, HomeDialogManager::class.java) {
        HomeDialogManager_Factory.newInstance(
            app.sharedPreferences.get() as SharedPreferences,
            app.sharedPreferences.get() as SharedPreferences,
            get(app, com.welvidor.natives.ivp.mainpage.signin.SignInRepository::class.java) {
                SignInRepository_Factory.newInstance(
                    SignInDataSource_Factory.newInstance(),
                )
            },
            app.homeActivityRepository,
        )
    }
}
