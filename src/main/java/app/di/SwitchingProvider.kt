/*
 * Builds one object per integer id for a dependency-injection graph. get maps the id to a
 * constructor call and gathers each argument from one of three places: the providers and factory
 * methods of the singleton component, the view-model component, or a helper constructed inline.
 * Ids 0..130 are recognised and split into two when blocks by id / 100; any other id ends in an
 * AssertionError. Most ids construct a class named ...ViewModel, and a few return chat helpers
 * instead. Each get call runs the whole construction again and returns a newly constructed object.
 */
package app.di

import account.AccountEditViewModel
import account.AccountViewModel
import album.AlbumViewModel
import anchor.AnchorInfoViewModel
import anchor.AnchorViewModel
import api.ApiClient
import calravio.AudienceViewModel
import auth.AuthValidator
import auth.AuthViewModel
import welnovo.WelnoVoViewModel
import badgewall.BadgeViewModel
import banner.BannerRepository
import base.BaseLiveViewModel
import bind.BindPhoneViewModel
import blacklist.BlacklistManageViewModel
import com.welvidor.natives.ivp.mainpage.messageborder.MessageBorderViewModel
import cache.StorageViewModel
import campaign.ActivityCenterViewModel
import car.CarDetailViewModel
import car.CarViewModel
import chargerecord.ChargeRecordViewModel
import chat.ChatBuffer
import chat.ChatCounter
import chat.ChatEventBus
import chat.ChatMessageParser
import chat.ChatQueue
import chatroom.ChatRoomViewModel
import checks.ProvisionChecks
import com.welvidor.natives.ivp.common.activity.MainActivityViewModel
import com.welvidor.natives.ivp.push.PushViewModel
import com.welvidor.rongim.message.LocalSystemMessage
import contact.ContactSearchViewModel
import contact.ContactViewModel
import conversation.ConversationHelper
import conversation.ConversationListViewModel
import daily.DailyTaskViewModel
import data.DataLoader
import effect.EffectRepository
import effect.EffectViewModel
import emoji.EmojiViewModel
import factory.ComponentFactory
import app.family.FamilyViewModel
import feedback.FeedbackViewModel
import fleet.FleetMemberViewModel
import fleet.FleetViewModel
import format.TextFormatter
import game.GameConfig
import com.welvidor.natives.ivp.game.roomEntry.GameRepository
import gameplay.GameEntryViewModel
import gameplay.ImStatusViewModel
import app.chatroom3.LiveRoomViewModel
import gift.GiftLoader
import giftwall.GiftWallViewModel
import greeting.FollowMsgViewModel
import greeting.GreetingViewModel
import growth.GrowthRepository
import app.guard.GuardianViewModel
import guide.GuideViewModel
import handler.ResultHandler
import app.account2.HomeViewModel
import honor.HonorRepository
import honor.HonorViewModel
import com.welvidor.natives.ivp.data.HornRepository
import com.welvidor.natives.ivp.mainpage.horn.HornViewModel
import hostcenter.HostCenterViewModel
import dagger.internal.Provider
import invite.InviteRecordViewModel
import invite.InviteViewModel
import io.InboxViewModel
import launch.LaunchRepository
import launch.LaunchViewModel
import levelui.LevelViewModel
import liveplayer.PullLiveViewModel
import liveplayer.PushLiveViewModel
import liveroom.LiveRoomHostViewModel
import app.norsatia.LotteryViewModel
import love.LoveListViewModel
import app.love.LoveRankViewModel
import love.LoveRecordViewModel
import love.LoveTaskViewModel
import com.welvidor.natives.ivp.love.LoveViewModel
import mall.MallCartViewModel
import mall.MallCategoryViewModel
import mall.MallDetailViewModel
import mall.MallOrderViewModel
import mall.MallSearchViewModel
import mall.MallViewModel
import match.MatchViewModel
import media.MediaPicker
import media.MediaRoomViewModel
import medal.MedalViewModel
import message.MessageViewModel
import mic.MicViewModel
import moment.MomentViewModel
import music.MusicPlayerViewModel
import music.MusicViewModel
import net.RequestExecutor
import noble.NobleDetailViewModel
import noble.NoblePrivilegeViewModel
import noble.NobleViewModel
import notice.NoticeViewModel
import notify.NotificationViewModel
import party.PartyLiveViewModel
import app.password.PasswordViewModel
import app.coroutine.util.ResultLoader
import com.welvidor.natives.ivp.common.util.PartitionManager
import photo.PhotoViewModel
import app.image2.PkRecordViewModel
import app.image2.PkViewModel
import post.PostDetailViewModel
import post.PostPublishViewModel
import post.PostViewModel
import app.chat4.PrivateChatViewModel
import profile.ProfileLoader
import profile.ProfileViewModel
import com.welvidor.natives.ivp.mainpage.rank.RankViewModel
import report.ReportViewModel
import reward.RewardViewModel
import room.RoomApi
import roomlist.RoomListViewModel
import app.search.SearchViewModel
import service.ServiceSelector
import setting.SettingDetailViewModel
import setting.SettingViewModel
import share.ShareViewModel
import shared.AnimatedAvatarStore
import shared.SharedFilter
import shared.SharedOption
import shared.SharedValidator
import signin.SignInRecordViewModel
import app.signin.SignInViewModel
import com.welvidor.natives.ivp.mainpage.mine.skill.SkillViewModel
import social.BlacklistViewModel
import com.welvidor.natives.ivp.chatroom.rank.FansViewModel
import social.FollowRepository
import social.FollowViewModel
import social.FriendListViewModel
import social.FriendRepository
import social.FriendViewModel
import social.SocialHomeViewModel
import social.SocialNoticeViewModel
import social.SocialSettingViewModel
import social.VisitorViewModel
import task.TaskViewModel
import teen.TeenModeViewModel
import topic.TopicViewModel
import tracking.EventTracker
import upgrade.UpgradeViewModel
import app.solsatix.UserInfoLoader
import user.UserViewModel
import app.ui.UserCardViewModel
import usercenter.UserBadgeViewModel
import usercenter.UserCenterViewModel
import usercenter.UserProfileViewModel
import videochat.VideoChatViewModel
import vip.VipDetailViewModel
import com.welvidor.natives.ivp.mainpage.vip.VipViewModel
import visit.VisitViewModel
import voice.VoiceLiveViewModel
import wallet.ExchangeViewModel
import wallet.RechargeViewModel
import app.gift2.WalletViewModel
import wallet.WithdrawViewModel
import welfare.WelfareViewModel
import wish.WishDetailViewModel
import wish.WishListViewModel
import wish.WishViewModel

class SwitchingProvider(
    @JvmField val singletonComponent: SingletonComponentImpl,
    @JvmField val viewModelComponent: ViewModelComponentImpl,
    @JvmField val id: Int,
) : Provider<Any> {

    // Ids are split into groups of 100: 0..99 are handled below, 100..199 in the first branch.
    override fun get(): Any {
        // Integer division picks the branch. Id 117 gives group 1 and goes to the first when, id
        // 45 gives group 0 and falls through to the second, and id 250 gives group 2 and throws
        // below. Kotlin division truncates toward zero, so -5 also gives group 0 while -150 gives
        // -1.
        val group = id / 100
        // These are short local aliases for the constructor fields. Several cases also fetch
        // component.singletonComponent as parent and read some providers from it rather than from
        // singleton. The two sources are kept apart case by case, so take a dependency from the
        // same root as the code does now.
        val singleton = singletonComponent
        val component = viewModelComponent
        // Only a non-zero group enters this block. Group 0 skips it and is handled by the when at
        // the end of the method.
        if (group != 0) {
            if (group != 1) {
                // Reached for any group other than 0 or 1, such as ids 200..299 or a group of -1
                // or lower. The id is passed to AssertionError and becomes its detail message.
                throw AssertionError(id)
            }
            // Each branch fetches or builds its arguments in order and returns its last
            // expression, the new object. Nothing is stored on this provider, so two get calls for
            // the same id give two separate instances.
            return when (id) {
                100 -> {
                    val roomApi = RoomApi()
                    // The room manager is read twice in this case: from singleton for the view
                    // model itself, and from parent for UserInfoLoader.
                    val liveRoomManager = singleton.liveRoomManagerProvider.get()
                    val giftLoader = GiftLoader()
                    val eventTracker = EventTracker()
                    val preferences = singleton.mainPreferencesProvider.get()
                    val parent = component.singletonComponent
                    val userRepository = parent.loggedInUserRepositoryProvider.get()
                    val parentRoomManager = parent.liveRoomManagerProvider.get()
                    // UserInfoLoader is built from parent's logged-in user repository and parent's
                    // room manager, not from singleton's. Case 102 builds it from the same pair
                    // before passing it to GrowthRepository.
                    val userInfoLoader = UserInfoLoader(userRepository, parentRoomManager)
                    // RoomApi, GiftLoader and EventTracker are fresh instances made only for this
                    // view model. The argument order must match the UserViewModel constructor
                    // parameter by parameter.
                    UserViewModel(roomApi, liveRoomManager, giftLoader, eventTracker, preferences, userInfoLoader)
                }
                101 -> {
                    // Only the IM client is needed. It comes from a singleton provider, so its
                    // lifetime is governed by that provider and not by this call.
                    val imClient = singleton.imClientProvider.get()
                    ImStatusViewModel(imClient)
                }
                102 -> {
                    // This case passes 31 arguments by position, the widest list in this file.
                    // Adding or reordering a LiveRoomViewModel constructor parameter means
                    // updating this call in exactly the same order.
                    val savedStateHandle = component.savedStateHandle
                    // parent supplies the horn dao and preferences for HornRepository, and the
                    // user repository, room manager and preferences for GrowthRepository.
                    // singleton supplies the other singleton-scoped values.
                    val parent = component.singletonComponent
                    val preferences = singleton.mainPreferencesProvider.get()
                    val extraPreferences = singleton.extraPreferencesProvider.get()
                    // apiClient comes from the static ViewModelComponentImpl.apiClient(), while
                    // newApiClient further down is built with ApiClient(). The view model receives
                    // both as separate arguments.
                    val apiClient = ViewModelComponentImpl.apiClient()
                    val liveRoomManager = singleton.liveRoomManagerProvider.get()
                    // The literal arguments to ServiceSelector, SharedOption and ComponentFactory
                    // are passed through unchanged. Case 129 builds the same four helpers with the
                    // same literals, so a change to one site needs the same change at the other.
                    val serviceSelector = ServiceSelector(8)
                    val loaderOption = SharedOption(0)
                    val dataLoader = DataLoader(loaderOption)
                    // Two SharedFilter values are made: sharedFilter with no argument, and
                    // trackedFilter later wrapping its own EventTracker. Both have the same type,
                    // so swapping them in the constructor call would still compile.
                    val sharedFilter = SharedFilter()
                    val factoryTracker = EventTracker()
                    val componentFactory = ComponentFactory(22, factoryTracker)
                    // Two game repositories are built from different GameConfig literals and fill
                    // two adjacent parameters of the same type. Case 58 uses the second set of
                    // values for its single repository.
                    val firstGameConfig = GameConfig(10001, 2461, "gameCC", 1)
                    val firstGameRepository = GameRepository(firstGameConfig)
                    val secondGameConfig = GameConfig(10004, 2459, "gameRE", 12)
                    val secondGameRepository = GameRepository(secondGameConfig)
                    val filterTracker = EventTracker()
                    val trackedFilter = SharedFilter(filterTracker)
                    // hornDao from singleton goes straight to the view model, while parentHornDao
                    // from parent feeds HornRepository. Case 41 wires its horn dao and repository
                    // the same way.
                    val hornDao = singleton.hornDao()
                    val parentHornDao = parent.hornDao()
                    val parentPreferences = parent.mainPreferencesProvider.get()
                    val hornRepository = HornRepository(parentHornDao, parentPreferences)
                    val validator = SharedValidator()
                    // roomSession, chatState and chatQueue are read from the view-model component,
                    // not from singleton, so they come from whichever component this provider was
                    // given.
                    val roomSession = component.liveRoomSession()
                    val sharedDataLoader = ViewModelComponentImpl.dataLoader()
                    val parserOption = SharedOption(0)
                    val messageParser = ChatMessageParser(parserOption)
                    val newApiClient = ApiClient()
                    val requestExecutor = RequestExecutor()
                    val eventTracker = EventTracker()
                    val chatState = component.chatStateProvider.get()
                    // The three ChatCounter(0) values are separate instances passed to three
                    // adjacent parameters of one type. Their position in the call is the only
                    // thing that tells them apart.
                    val firstCounter = ChatCounter(0)
                    val secondCounter = ChatCounter(0)
                    val thirdCounter = ChatCounter(0)
                    val taskManager = singleton.taskManagerProvider.get()
                    val chatQueue = component.chatQueueProvider.get()
                    val payManager = singleton.payManagerProvider.get()
                    // singleton.networkService() is a method call rather than a provider get, and
                    // every case that needs the network service calls it again.
                    val networkService = singleton.networkService()
                    // userRepository from singleton is handed to the view model directly.
                    // parentUserRepository from parent only feeds UserInfoLoader.
                    val userRepository = singleton.loggedInUserRepositoryProvider.get()
                    val parentUserRepository = parent.loggedInUserRepositoryProvider.get()
                    val parentRoomManager = parent.liveRoomManagerProvider.get()
                    val userInfoLoader = UserInfoLoader(parentUserRepository, parentRoomManager)
                    // GrowthRepository receives parent's main preferences, fetched here again,
                    // rather than the singleton preferences passed to the view model above.
                    val growthPreferences = parent.mainPreferencesProvider.get()
                    val growthRepository = GrowthRepository(userInfoLoader, growthPreferences)
                    // Locals are passed in the constructor's order, not in the order they were
                    // created above. For example, growthRepository is built before several other
                    // locals yet is passed last.
                    LiveRoomViewModel(
                        savedStateHandle, preferences, extraPreferences, apiClient, liveRoomManager, serviceSelector,
                        dataLoader, sharedFilter, componentFactory, firstGameRepository, secondGameRepository,
                        trackedFilter, hornDao, hornRepository, validator, roomSession, sharedDataLoader, messageParser,
                        newApiClient, requestExecutor, eventTracker, chatState, firstCounter, secondCounter,
                        thirdCounter, taskManager, chatQueue, payManager, networkService, userRepository,
                        growthRepository,
                    )
                }
                // Ids 103 and 104 return chat helpers built with no arguments instead of view
                // models. Because get returns Any, callers cannot assume a ViewModel result; id 54
                // is the same kind of case.
                103 -> ChatBuffer()
                104 -> ChatQueue()
                105 -> {
                    val savedStateHandle = component.savedStateHandle
                    val networkService = singleton.networkService()
                    val liveRoomManager = singleton.liveRoomManagerProvider.get()
                    val validator = SharedValidator()
                    // The view model takes the room manager before the network service, the
                    // reverse of the order they are fetched above. Case 127 passes the same three
                    // values in the same order.
                    AudienceViewModel(savedStateHandle, liveRoomManager, networkService, validator)
                }
                106 -> {
                    // ComponentFactory is called here with one argument, as in cases 77 and 78.
                    // Cases 69, 102 and 129 use the two-argument form.
                    val componentFactory = ComponentFactory(2)
                    NoticeViewModel(componentFactory)
                }
                107 -> {
                    // Two RequestExecutor instances are made: one owned by FriendRepository and
                    // one handed to the view model, so the two never share an executor object.
                    // Case 4 wires FriendRepository the same way.
                    val repositoryExecutor = RequestExecutor()
                    val friendRepository = FriendRepository(repositoryExecutor)
                    val requestExecutor = RequestExecutor()
                    FriendListViewModel(friendRepository, requestExecutor)
                }
                108 -> {
                    val savedStateHandle = component.savedStateHandle
                    val preferences = singleton.mainPreferencesProvider.get()
                    val userRepository = singleton.loggedInUserRepositoryProvider.get()
                    // FollowRepository is built from parent's user repository and its own
                    // executor, while the view model itself receives singleton's repository. Case
                    // 14 uses the same split.
                    val parentUserRepository = component.singletonComponent.loggedInUserRepositoryProvider.get()
                    val followExecutor = RequestExecutor()
                    val followRepository = FollowRepository(parentUserRepository, followExecutor)
                    val sharedFilter = SharedFilter()
                    val requestExecutor = RequestExecutor()
                    val taskManager = singleton.taskManagerProvider.get()
                    // sharedFilter here is the untracked no-argument form. requestExecutor is a
                    // fresh instance separate from the one inside FollowRepository.
                    SocialHomeViewModel(
                        savedStateHandle, preferences, userRepository, followRepository, sharedFilter,
                        requestExecutor, taskManager,
                    )
                }
                109 -> {
                    val networkService = singleton.networkService()
                    val requestExecutor = RequestExecutor()
                    SearchViewModel(networkService, requestExecutor)
                }
                110 -> {
                    // The medal manager is fetched from its singleton provider at creation time,
                    // so that provider must be able to supply it whenever id 110 is requested.
                    val medalManager = singleton.medalManagerProvider.get()
                    MedalViewModel(medalManager)
                }
                111 -> {
                    val savedStateHandle = component.savedStateHandle
                    val liveRoomManager = singleton.liveRoomManagerProvider.get()
                    AnchorViewModel(savedStateHandle, liveRoomManager)
                }
                112 -> {
                    val savedStateHandle = component.savedStateHandle
                    // savedStateHandle is a property of the view-model component, so every case
                    // that reads it gets the handle that component holds.
                    AnchorInfoViewModel(savedStateHandle)
                }
                113 -> {
                    val networkService = singleton.networkService()
                    val parentNetworkService = component.singletonComponent.networkService()
                    // LaunchRepository is built from parent's network service. LaunchViewModel
                    // also gets singleton's network service as a separate first argument.
                    val launchRepository = LaunchRepository(parentNetworkService)
                    // This case reads configPreferencesProvider, not mainPreferencesProvider. Case
                    // 71 uses the same config preferences for PartitionManager.
                    val preferences = singleton.configPreferencesProvider.get()
                    // The application context is read from applicationContextModule on singleton,
                    // the same source cases 18 and 71 use.
                    val context = singleton.applicationContextModule.applicationContext
                    val apiClient = ApiClient()
                    val sharedFilter = SharedFilter()
                    // These three singleton providers are fetched in the order the constructor
                    // lists them. Each get runs now, when the view model is created, not later.
                    val remoteAppConfigRepository = singleton.remoteAppConfigRepositoryProvider.get()
                    val payConfigStore = singleton.payConfigStoreProvider.get()
                    val boxStore = singleton.boxStoreProvider.get()
                    LaunchViewModel(
                        networkService, launchRepository, preferences, context, apiClient, sharedFilter,
                        remoteAppConfigRepository, payConfigStore, boxStore,
                    )
                }
                114 -> {
                    val sessionManager = singleton.sessionManagerProvider.get()
                    MessageViewModel(sessionManager)
                }
                115 -> {
                    val userRepository = singleton.loggedInUserRepositoryProvider.get()
                    AccountViewModel(userRepository)
                }
                116 -> {
                    val savedStateHandle = component.savedStateHandle
                    val requestExecutor = RequestExecutor()
                    val userRepository = singleton.loggedInUserRepositoryProvider.get()
                    AccountEditViewModel(savedStateHandle, requestExecutor, userRepository)
                }
                117 -> {
                    val sessionManager = singleton.sessionManagerProvider.get()
                    val networkService = singleton.networkService()
                    val preferences = singleton.mainPreferencesProvider.get()
                    val userRepository = singleton.loggedInUserRepositoryProvider.get()
                    val uploadService = singleton.uploadService()
                    // PullLiveViewModel gets five constructor arguments and then further values
                    // through property assignment. Ids 3, 56, 70 and 96 use the same
                    // construct-then-assign sequence with other classes.
                    val liveViewModel =
                        PullLiveViewModel(sessionManager, networkService, preferences, userRepository, uploadService)
                    // Every value assigned below except liveStreamHelper is read from parent. The
                    // constructor arguments above came from singleton.
                    val parent = component.singletonComponent
                    // These assignments run after the constructor has returned. Init code in the
                    // view model therefore runs before any of these properties is assigned.
                    liveViewModel.configManager = parent.configManagerProvider.get()
                    liveViewModel.remoteAppConfigRepository = parent.remoteAppConfigRepositoryProvider.get()
                    liveViewModel.channelConfig = parent.channelConfigProvider.get()
                    liveViewModel.payConfigStore = parent.payConfigStoreProvider.get()
                    liveViewModel.liveEffectPlayer = parent.liveEffectPlayerProvider.get()
                    // obtained but not assigned
                    parent.mediaPlayerManagerProvider.get()
                    liveViewModel.liveGiftPlayer = parent.liveGiftPlayerProvider.get()
                    // liveStreamHelper is the only assigned value taken from the view-model
                    // component. The same method also supplies SocialSettingViewModel in case 57.
                    liveViewModel.liveStreamHelper = component.liveStreamHelper()
                    // The object is returned only after every assignment, so the caller receives
                    // it with all properties set.
                    liveViewModel
                }
                // Built with no dependencies. Each call still creates a separate instance.
                118 -> RankViewModel()
                119 -> {
                    // BannerRepository is constructed inline on each call rather than fetched from
                    // a provider, so each HomeViewModel gets its own.
                    val bannerRepository = BannerRepository()
                    HomeViewModel(bannerRepository)
                }
                120 -> {
                    val textFormatter = TextFormatter()
                    // ApiClient is constructed here with a TextFormatter. Other cases use
                    // ApiClient() with no argument or ApiClient(eventTracker) as in case 90, which
                    // makes three constructor shapes in this file.
                    val apiClient = ApiClient(textFormatter)
                    LotteryViewModel(apiClient)
                }
                121 -> {
                    val savedStateHandle = component.savedStateHandle
                    // SharedOption(0) is a fresh instance, so this view model shares no option
                    // object with the ones built for other ids.
                    val sharedOption = SharedOption(0)
                    val userRepository = singleton.loggedInUserRepositoryProvider.get()
                    val networkService = singleton.networkService()
                    MainActivityViewModel(savedStateHandle, sharedOption, userRepository, networkService)
                }
                122 -> {
                    val savedStateHandle = component.savedStateHandle
                    val requestExecutor = RequestExecutor()
                    FeedbackViewModel(savedStateHandle, requestExecutor)
                }
                123 -> {
                    val savedStateHandle = component.savedStateHandle
                    SettingViewModel(savedStateHandle)
                }
                124 -> {
                    val savedStateHandle = component.savedStateHandle
                    // DataLoader is called with no arguments here and in case 49. Other cases pass
                    // it a SharedOption or a RequestExecutor.
                    val dataLoader = DataLoader()
                    WalletViewModel(savedStateHandle, dataLoader)
                }
                125 -> {
                    val savedStateHandle = component.savedStateHandle
                    val badgeManager = singleton.badgeManagerProvider.get()
                    val requestExecutor = RequestExecutor()
                    // The executor exists only inside this DataLoader. The view model receives the
                    // loader, not the executor.
                    val dataLoader = DataLoader(requestExecutor)
                    ExchangeViewModel(savedStateHandle, badgeManager, dataLoader)
                }
                126 -> {
                    val savedStateHandle = component.savedStateHandle
                    // MediaPicker is constructed fresh, so albums opened through separate view
                    // models use separate pickers.
                    val mediaPicker = MediaPicker()
                    AlbumViewModel(savedStateHandle, mediaPicker)
                }
                127 -> {
                    val savedStateHandle = component.savedStateHandle
                    val validator = SharedValidator()
                    val networkService = singleton.networkService()
                    val liveRoomManager = singleton.liveRoomManagerProvider.get()
                    // The argument order is handle, room manager, network service, then validator,
                    // which matches case 105 rather than the fetch order here.
                    WithdrawViewModel(savedStateHandle, liveRoomManager, networkService, validator)
                }
                128 -> {
                    val savedStateHandle = component.savedStateHandle
                    val textFormatter = TextFormatter()
                    val apiClient = ViewModelComponentImpl.apiClient()
                    val dataLoader = ViewModelComponentImpl.dataLoader()
                    val requestExecutor = RequestExecutor()
                    // ResultHandler takes a literal and a fresh executor here, the same pairing as
                    // case 55. Cases 77, 78, 82 and 83 use the one-argument form
                    // ResultHandler(13).
                    val resultHandler = ResultHandler(22, requestExecutor)
                    RechargeViewModel(savedStateHandle, textFormatter, apiClient, dataLoader, resultHandler)
                }
                129 -> {
                    val serviceSelector = ServiceSelector(8)
                    val loaderOption = SharedOption(0)
                    val dataLoader = DataLoader(loaderOption)
                    val eventTracker = EventTracker()
                    val componentFactory = ComponentFactory(22, eventTracker)
                    val mediaPicker = MediaPicker()
                    // roomSession comes from the view-model component. sharedDataLoader comes from
                    // the static ViewModelComponentImpl.dataLoader(), so two different DataLoader
                    // values reach this view model.
                    val roomSession = component.liveRoomSession()
                    val sharedDataLoader = ViewModelComponentImpl.dataLoader()
                    val validator = SharedValidator()
                    // ConversationHelper wraps a freshly built SharedValidator together with a
                    // literal argument that is passed through as is.
                    val conversationHelper = ConversationHelper(9, validator)
                    val liveRoomManager = singleton.liveRoomManagerProvider.get()
                    val userRepository = singleton.loggedInUserRepositoryProvider.get()
                    MediaRoomViewModel(
                        serviceSelector, dataLoader, componentFactory, mediaPicker, roomSession, sharedDataLoader,
                        conversationHelper, liveRoomManager, userRepository,
                    )
                }
                130 -> {
                    val configManager = singleton.configManagerProvider.get()
                    val eventTracker = EventTracker()
                    // The config manager comes from a singleton provider and the EventTracker is
                    // new for each call.
                    NotificationViewModel(configManager, eventTracker)
                }
                else -> throw AssertionError(id)
            }
        }
        return when (id) {
            // Built with no dependencies.
            0 -> GuideViewModel()
            1 -> {
                val savedStateHandle = component.savedStateHandle
                val parent = component.singletonComponent
                val preferences = parent.mainPreferencesProvider.get()
                val parentAvatarDao = parent.welnoVoDao()
                // AnimatedAvatarStore is built from parent's preferences and parent's dao.
                val avatarStore = AnimatedAvatarStore(preferences, parentAvatarDao)
                // The view model also receives a dao requested through welnoVoDao() on singleton,
                // separately from the one used inside the store.
                val avatarDao = singleton.welnoVoDao()
                val eventTracker = EventTracker()
                WelnoVoViewModel(savedStateHandle, avatarStore, avatarDao, eventTracker)
            }
            2 -> {
                val savedStateHandle = component.savedStateHandle
                val badgeManager = singleton.badgeManagerProvider.get()
                val badgeDao = singleton.badgeDao()
                // badgeManager and badgeDao both come from singleton here. Case 26 reads badgeDao
                // from component.singletonComponent instead.
                BadgeViewModel(savedStateHandle, badgeManager, badgeDao)
            }
            3 -> {
                val sessionManager = singleton.sessionManagerProvider.get()
                val networkService = singleton.networkService()
                val preferences = singleton.mainPreferencesProvider.get()
                val userRepository = singleton.loggedInUserRepositoryProvider.get()
                val uploadService = singleton.uploadService()
                // This is the same construction and assignment sequence as case 117, with
                // BaseLiveViewModel as the constructed type. Keep the setup for ids 3, 56, 70, 96
                // and 117 consistent when it changes.
                val liveViewModel =
                    BaseLiveViewModel(sessionManager, networkService, preferences, userRepository, uploadService)
                val parent = component.singletonComponent
                liveViewModel.configManager = parent.configManagerProvider.get()
                liveViewModel.remoteAppConfigRepository = parent.remoteAppConfigRepositoryProvider.get()
                liveViewModel.channelConfig = parent.channelConfigProvider.get()
                liveViewModel.payConfigStore = parent.payConfigStoreProvider.get()
                liveViewModel.liveEffectPlayer = parent.liveEffectPlayerProvider.get()
                // obtained but not assigned
                parent.mediaPlayerManagerProvider.get()
                liveViewModel.liveGiftPlayer = parent.liveGiftPlayerProvider.get()
                liveViewModel.liveStreamHelper = component.liveStreamHelper()
                liveViewModel
            }
            4 -> {
                val savedStateHandle = component.savedStateHandle
                val userRepository = singleton.loggedInUserRepositoryProvider.get()
                // As in case 107, FriendRepository owns its own executor and the view model gets a
                // second, separate one.
                val repositoryExecutor = RequestExecutor()
                val friendRepository = FriendRepository(repositoryExecutor)
                val requestExecutor = RequestExecutor()
                FriendViewModel(savedStateHandle, userRepository, friendRepository, requestExecutor)
            }
            5 -> {
                val eventTracker = EventTracker()
                // SharedFilter takes an EventTracker made just for it. Cases 11, 26, 82, 83 and
                // the trackedFilter in 102 follow the same pattern.
                val sharedFilter = SharedFilter(eventTracker)
                val blacklistDao = singleton.blacklistDao()
                BlacklistViewModel(sharedFilter, blacklistDao)
            }
            6 -> {
                val savedStateHandle = component.savedStateHandle
                val badgeManager = singleton.badgeManagerProvider.get()
                // There are two executors: one is captured by the DataLoader and the other is
                // passed to the view model directly.
                val loaderExecutor = RequestExecutor()
                val dataLoader = DataLoader(loaderExecutor)
                // This is a fresh ApiClient(), not the static ViewModelComponentImpl.apiClient()
                // used by cases such as 23 and 30.
                val apiClient = ApiClient()
                val requestExecutor = RequestExecutor()
                CarViewModel(savedStateHandle, badgeManager, dataLoader, apiClient, requestExecutor)
            }
            7 -> {
                // ServiceSelector's literal differs between cases: 13 here, 8 in cases 102 and
                // 129, and 21 in cases 51 and 68. Each value is passed through unchanged.
                val serviceSelector = ServiceSelector(13)
                DailyTaskViewModel(serviceSelector)
            }
            8 -> {
                val savedStateHandle = component.savedStateHandle
                // SignInViewModel gets a fresh ApiClient(), like SignInRecordViewModel in case 74.
                val apiClient = ApiClient()
                val preferences = singleton.mainPreferencesProvider.get()
                val eventTracker = EventTracker()
                SignInViewModel(savedStateHandle, apiClient, preferences, eventTracker)
            }
            9 -> {
                val liveRoomManager = singleton.liveRoomManagerProvider.get()
                val userRepository = singleton.loggedInUserRepositoryProvider.get()
                // The values are fetched as room manager then repository, but passed as repository
                // then room manager.
                UserCenterViewModel(userRepository, liveRoomManager)
            }
            10 -> {
                val savedStateHandle = component.savedStateHandle
                val chatRoomManager = singleton.chatRoomManagerProvider.get()
                val imClient = singleton.imClientProvider.get()
                // The message handler and IM client come from the same singleton providers that
                // case 11 reads for ConversationListViewModel.
                val messageHandler = singleton.rongMessageHandlerProvider.get()
                val userRepository = singleton.loggedInUserRepositoryProvider.get()
                ChatRoomViewModel(savedStateHandle, chatRoomManager, imClient, messageHandler, userRepository)
            }
            11 -> {
                val savedStateHandle = component.savedStateHandle
                val blacklistDao = singleton.blacklistDao()
                val eventTracker = EventTracker()
                val sharedFilter = SharedFilter(eventTracker)
                val preferences = singleton.mainPreferencesProvider.get()
                // systemMessageStore comes from a singleton method, while LocalSystemMessage is
                // constructed fresh for each view model.
                val systemMessageStore = singleton.systemMessageStore()
                val message = LocalSystemMessage()
                val imClient = singleton.imClientProvider.get()
                val messageHandler = singleton.rongMessageHandlerProvider.get()
                val userRepository = singleton.loggedInUserRepositoryProvider.get()
                // The nine arguments follow the fetch order above. The tracked SharedFilter sits
                // between blacklistDao and preferences.
                ConversationListViewModel(
                    savedStateHandle, blacklistDao, sharedFilter, preferences, systemMessageStore, message, imClient,
                    messageHandler, userRepository,
                )
            }
            12 -> {
                val configManager = singleton.configManagerProvider.get()
                // Only the singleton config manager is passed. Case 130 reads the same provider.
                SocialNoticeViewModel(configManager)
            }
            13 -> {
                val requestExecutor = RequestExecutor()
                UpgradeViewModel(requestExecutor)
            }
            14 -> {
                val userRepository = singleton.loggedInUserRepositoryProvider.get()
                val parentUserRepository = component.singletonComponent.loggedInUserRepositoryProvider.get()
                val requestExecutor = RequestExecutor()
                val followRepository = FollowRepository(parentUserRepository, requestExecutor)
                FollowViewModel(userRepository, followRepository)
            }
            15 -> {
                // The preference store comes from a singleton provider and is the only dependency.
                val preferenceStore = singleton.preferenceStoreProvider.get()
                StorageViewModel(preferenceStore)
            }
            16 -> {
                val requestExecutor = RequestExecutor()
                FansViewModel(requestExecutor)
            }
            17 -> {
                val savedStateHandle = component.savedStateHandle
                val requestExecutor = RequestExecutor()
                MallViewModel(savedStateHandle, requestExecutor)
            }
            18 -> {
                val savedStateHandle = component.savedStateHandle
                // The application context is read from the singleton's context module, as in cases
                // 113 and 71.
                val context = singleton.applicationContextModule.applicationContext
                val requestExecutor = RequestExecutor()
                MallDetailViewModel(savedStateHandle, context, requestExecutor)
            }
            19 -> {
                val requestExecutor = RequestExecutor()
                MallOrderViewModel(requestExecutor)
            }
            20 -> {
                val savedStateHandle = component.savedStateHandle
                val requestExecutor = RequestExecutor()
                MallCartViewModel(savedStateHandle, requestExecutor)
            }
            // Ids 21 and 22 take no dependencies.
            21 -> MallCategoryViewModel()
            22 -> MallSearchViewModel()
            23 -> {
                // InviteViewModel receives the static ViewModelComponentImpl.apiClient(), not a
                // freshly built ApiClient.
                val apiClient = ViewModelComponentImpl.apiClient()
                InviteViewModel(apiClient)
            }
            24 -> {
                val savedStateHandle = component.savedStateHandle
                InviteRecordViewModel(savedStateHandle)
            }
            25 -> {
                val savedStateHandle = component.savedStateHandle
                val requestExecutor = RequestExecutor()
                VipViewModel(savedStateHandle, requestExecutor)
            }
            26 -> {
                val savedStateHandle = component.savedStateHandle
                // badgeDao is read from component.singletonComponent here, whereas cases 2 and 89
                // read it from singleton.
                val badgeDao = component.singletonComponent.badgeDao()
                val honorRepository = HonorRepository(badgeDao)
                // There are two separate EventTrackers: one is held inside the SharedFilter and
                // the other goes to the view model.
                val filterTracker = EventTracker()
                val sharedFilter = SharedFilter(filterTracker)
                val eventTracker = EventTracker()
                HonorViewModel(savedStateHandle, honorRepository, sharedFilter, eventTracker)
            }
            27 -> {
                val savedStateHandle = component.savedStateHandle
                val requestExecutor = RequestExecutor()
                ReportViewModel(savedStateHandle, requestExecutor)
            }
            // Built with no dependencies.
            28 -> FleetViewModel()
            29 -> {
                val database = singleton.appDatabaseProvider.get()
                val followMsgDao = database.followMsgDao()
                // The dao is taken from the database held by appDatabaseProvider and passed to
                // ProvisionChecks.requireProvided before use. Keep this call between fetching and
                // constructing so the check sees the value the view model gets. Case 65 does the
                // same for borderDao.
                ProvisionChecks.requireProvided(followMsgDao)
                val networkService = singleton.networkService()
                val requestExecutor = RequestExecutor()
                FollowMsgViewModel(followMsgDao, networkService, requestExecutor)
            }
            30 -> {
                val savedStateHandle = component.savedStateHandle
                val apiClient = ViewModelComponentImpl.apiClient()
                FamilyViewModel(savedStateHandle, apiClient)
            }
            31 -> {
                val savedStateHandle = component.savedStateHandle
                val requestExecutor = RequestExecutor()
                PhotoViewModel(savedStateHandle, requestExecutor)
            }
            32 -> {
                val networkService = singleton.networkService()
                val userRepository = singleton.loggedInUserRepositoryProvider.get()
                MatchViewModel(networkService, userRepository)
            }
            33 -> {
                val savedStateHandle = component.savedStateHandle
                val userRepository = singleton.loggedInUserRepositoryProvider.get()
                // ProfileLoader is constructed inline for each call.
                val profileLoader = ProfileLoader()
                val preferences = singleton.mainPreferencesProvider.get()
                val eventTracker = EventTracker()
                ProfileViewModel(savedStateHandle, userRepository, profileLoader, preferences, eventTracker)
            }
            34 -> {
                val savedStateHandle = component.savedStateHandle
                val eventTracker = EventTracker()
                CarDetailViewModel(savedStateHandle, eventTracker)
            }
            35 -> {
                val requestExecutor = RequestExecutor()
                GreetingViewModel(requestExecutor)
            }
            36 -> {
                val savedStateHandle = component.savedStateHandle
                PostViewModel(savedStateHandle)
            }
            37 -> {
                val savedStateHandle = component.savedStateHandle
                PostDetailViewModel(savedStateHandle)
            }
            38 -> {
                val savedStateHandle = component.savedStateHandle
                val validator = SharedValidator()
                val networkService = singleton.networkService()
                val apiClient = ViewModelComponentImpl.apiClient()
                val eventTracker = EventTracker()
                // The publisher receives a fresh validator and tracker along with singleton's
                // network service and the static api client.
                PostPublishViewModel(savedStateHandle, validator, networkService, apiClient, eventTracker)
            }
            39 -> {
                val effectRepository = EffectRepository()
                EffectViewModel(effectRepository)
            }
            40 -> {
                val textFormatter = TextFormatter()
                EmojiViewModel(textFormatter)
            }
            41 -> {
                val savedStateHandle = component.savedStateHandle
                val parent = component.singletonComponent
                val parentHornDao = parent.hornDao()
                val preferences = parent.mainPreferencesProvider.get()
                // This mirrors the horn wiring in case 102: HornRepository is built from parent's
                // dao and preferences, and singleton's horn dao is passed separately.
                val hornRepository = HornRepository(parentHornDao, preferences)
                val hornDao = singleton.hornDao()
                val eventTracker = EventTracker()
                HornViewModel(savedStateHandle, hornRepository, hornDao, eventTracker)
            }
            42 -> {
                val savedStateHandle = component.savedStateHandle
                // Ids 42 and 43 both draw from the singleton mediaPlayerManagerProvider.
                val mediaPlayerManager = singleton.mediaPlayerManagerProvider.get()
                MusicViewModel(savedStateHandle, mediaPlayerManager)
            }
            43 -> {
                val mediaPlayerManager = singleton.mediaPlayerManagerProvider.get()
                MusicPlayerViewModel(mediaPlayerManager)
            }
            44 -> {
                val validator = SharedValidator()
                ShareViewModel(validator)
            }
            // Built with no dependencies.
            45 -> PkViewModel()
            46 -> {
                val savedStateHandle = component.savedStateHandle
                // RoomApi is built fresh, the session comes from the view-model component, and the
                // room manager comes from singleton.
                val roomApi = RoomApi()
                val roomSession = component.liveRoomSession()
                val preferences = singleton.mainPreferencesProvider.get()
                val liveRoomManager = singleton.liveRoomManagerProvider.get()
                MicViewModel(savedStateHandle, roomApi, roomSession, preferences, liveRoomManager)
            }
            47 -> {
                val savedStateHandle = component.savedStateHandle
                val requestExecutor = RequestExecutor()
                SkillViewModel(savedStateHandle, requestExecutor)
            }
            48 -> {
                val savedStateHandle = component.savedStateHandle
                VipDetailViewModel(savedStateHandle)
            }
            49 -> {
                val savedStateHandle = component.savedStateHandle
                val dataLoader = DataLoader()
                GuardianViewModel(savedStateHandle, dataLoader)
            }
            50 -> {
                val savedStateHandle = component.savedStateHandle
                PkRecordViewModel(savedStateHandle)
            }
            51 -> {
                // This uses the same literal as NobleDetailViewModel's selector in case 68.
                val serviceSelector = ServiceSelector(21)
                RewardViewModel(serviceSelector)
            }
            52 -> {
                val fleetManager = singleton.fleetManagerProvider.get()
                val userRepository = singleton.loggedInUserRepositoryProvider.get()
                FleetMemberViewModel(fleetManager, userRepository)
            }
            53 -> {
                val savedStateHandle = component.savedStateHandle
                // chatEventBus comes from the view-model component's provider and taskManager from
                // singleton. Case 102 also takes taskManager from singleton.
                val chatEventBus = component.chatEventBusProvider.get()
                val taskManager = singleton.taskManagerProvider.get()
                TaskViewModel(savedStateHandle, chatEventBus, taskManager)
            }
            // This returns a chat helper rather than a view model, like ids 103 and 104.
            54 -> ChatEventBus()
            55 -> {
                val savedStateHandle = component.savedStateHandle
                val textFormatter = TextFormatter()
                val dataLoader = ViewModelComponentImpl.dataLoader()
                val requestExecutor = RequestExecutor()
                // This uses the same formatter, static data loader, ResultHandler(22, executor)
                // and static api client as case 128, plus singleton's network service. The two
                // constructors take these values in different orders.
                val resultHandler = ResultHandler(22, requestExecutor)
                val apiClient = ViewModelComponentImpl.apiClient()
                val networkService = singleton.networkService()
                UserCardViewModel(savedStateHandle, textFormatter, dataLoader, resultHandler, apiClient, networkService)
            }
            56 -> {
                val sessionManager = singleton.sessionManagerProvider.get()
                val networkService = singleton.networkService()
                val preferences = singleton.mainPreferencesProvider.get()
                val userRepository = singleton.loggedInUserRepositoryProvider.get()
                val uploadService = singleton.uploadService()
                // This is the construct-then-assign sequence from case 117, applied to
                // PushLiveViewModel.
                val liveViewModel =
                    PushLiveViewModel(sessionManager, networkService, preferences, userRepository, uploadService)
                val parent = component.singletonComponent
                liveViewModel.configManager = parent.configManagerProvider.get()
                liveViewModel.remoteAppConfigRepository = parent.remoteAppConfigRepositoryProvider.get()
                liveViewModel.channelConfig = parent.channelConfigProvider.get()
                liveViewModel.payConfigStore = parent.payConfigStoreProvider.get()
                liveViewModel.liveEffectPlayer = parent.liveEffectPlayerProvider.get()
                // obtained but not assigned
                parent.mediaPlayerManagerProvider.get()
                liveViewModel.liveGiftPlayer = parent.liveGiftPlayerProvider.get()
                liveViewModel.liveStreamHelper = component.liveStreamHelper()
                liveViewModel
            }
            57 -> {
                val networkService = singleton.networkService()
                // liveStreamHelper comes from the view-model component, the same source the live
                // view models use for their liveStreamHelper property.
                val liveStreamHelper = component.liveStreamHelper()
                SocialSettingViewModel(networkService, liveStreamHelper)
            }
            58 -> {
                // This uses the same GameConfig values as secondGameConfig in case 102, and builds
                // only one repository.
                val gameConfig = GameConfig(10004, 2459, "gameRE", 12)
                val gameRepository = GameRepository(gameConfig)
                val giftLoader = GiftLoader()
                val textFormatter = TextFormatter()
                GameEntryViewModel(gameRepository, giftLoader, textFormatter)
            }
            59 -> {
                val eventTracker = EventTracker()
                LoveViewModel(eventTracker)
            }
            60 -> {
                val savedStateHandle = component.savedStateHandle
                LoveListViewModel(savedStateHandle)
            }
            61 -> {
                val savedStateHandle = component.savedStateHandle
                val apiClient = ViewModelComponentImpl.apiClient()
                LoveTaskViewModel(savedStateHandle, apiClient)
            }
            62 -> {
                val savedStateHandle = component.savedStateHandle
                LoveRecordViewModel(savedStateHandle)
            }
            63 -> {
                val savedStateHandle = component.savedStateHandle
                val apiClient = ViewModelComponentImpl.apiClient()
                LoveRankViewModel(savedStateHandle, apiClient)
            }
            64 -> {
                val chatConnection = singleton.chatConnectionProvider.get()
                val badgeManager = singleton.badgeManagerProvider.get()
                val preferences = singleton.mainPreferencesProvider.get()
                val configManager = singleton.configManagerProvider.get()
                val eventTracker = EventTracker()
                val userRepository = singleton.loggedInUserRepositoryProvider.get()
                val roomApi = RoomApi()
                val userStateManager = singleton.userStateManagerProvider.get()
                val imClient = singleton.imClientProvider.get()
                val rongConfig = singleton.rongConfigProvider.get()
                // Ten arguments are passed in the order they were fetched. All come from singleton
                // providers except the fresh EventTracker and RoomApi.
                LiveRoomHostViewModel(
                    chatConnection, badgeManager, preferences, configManager, eventTracker, userRepository, roomApi,
                    userStateManager, imClient, rongConfig,
                )
            }
            65 -> {
                val savedStateHandle = component.savedStateHandle
                val networkService = singleton.networkService()
                val preferences = singleton.mainPreferencesProvider.get()
                val database = singleton.appDatabaseProvider.get()
                val borderDao = database.borderDao()
                // As in case 29, the dao from appDatabaseProvider's database passes through
                // ProvisionChecks.requireProvided before the view model is built.
                ProvisionChecks.requireProvided(borderDao)
                MessageBorderViewModel(savedStateHandle, networkService, preferences, borderDao)
            }
            66 -> {
                val userRepository = singleton.loggedInUserRepositoryProvider.get()
                val preferences = singleton.mainPreferencesProvider.get()
                val liveRoomManager = singleton.liveRoomManagerProvider.get()
                val networkService = singleton.networkService()
                val chatConnection = singleton.chatConnectionProvider.get()
                // All five values come from singleton; chatConnection is the same provider that
                // cases 64 and 68 read.
                NobleViewModel(userRepository, preferences, liveRoomManager, networkService, chatConnection)
            }
            67 -> {
                val requestExecutor = RequestExecutor()
                VisitorViewModel(requestExecutor)
            }
            68 -> {
                // This uses the same ServiceSelector literal as case 51, paired with singleton's
                // chat connection.
                val serviceSelector = ServiceSelector(21)
                val chatConnection = singleton.chatConnectionProvider.get()
                NobleDetailViewModel(serviceSelector, chatConnection)
            }
            69 -> {
                val requestExecutor = RequestExecutor()
                // ComponentFactory takes a literal plus a fresh executor that is not shared with
                // any other object.
                val componentFactory = ComponentFactory(10, requestExecutor)
                TeenModeViewModel(componentFactory)
            }
            70 -> {
                val sessionManager = singleton.sessionManagerProvider.get()
                val networkService = singleton.networkService()
                val preferences = singleton.mainPreferencesProvider.get()
                val userRepository = singleton.loggedInUserRepositoryProvider.get()
                val uploadService = singleton.uploadService()
                // This is the construct-then-assign sequence from case 117, applied to
                // VoiceLiveViewModel.
                val liveViewModel =
                    VoiceLiveViewModel(sessionManager, networkService, preferences, userRepository, uploadService)
                val parent = component.singletonComponent
                liveViewModel.configManager = parent.configManagerProvider.get()
                liveViewModel.remoteAppConfigRepository = parent.remoteAppConfigRepositoryProvider.get()
                liveViewModel.channelConfig = parent.channelConfigProvider.get()
                liveViewModel.payConfigStore = parent.payConfigStoreProvider.get()
                liveViewModel.liveEffectPlayer = parent.liveEffectPlayerProvider.get()
                // obtained but not assigned
                parent.mediaPlayerManagerProvider.get()
                liveViewModel.liveGiftPlayer = parent.liveGiftPlayerProvider.get()
                liveViewModel.liveStreamHelper = component.liveStreamHelper()
                liveViewModel
            }
            71 -> {
                val context = singleton.applicationContextModule.applicationContext
                // PartitionManager is built from the application context and config preferences,
                // the same two sources LaunchViewModel uses in case 113.
                val partitionManager = PartitionManager(context, singleton.configPreferencesProvider.get())
                val preferences = singleton.mainPreferencesProvider.get()
                val userRepository = singleton.loggedInUserRepositoryProvider.get()
                // Two user-related values fill different parameters: the value from
                // loggedInUserRepositoryProvider and the result of singleton.getUserRepository().
                // ResultLoader is constructed inline inside the call.
                PasswordViewModel(
                    partitionManager, singleton.getIvpApplicationCache(), preferences, ResultLoader(),
                    userRepository, singleton.getUserRepository(),
                )
            }
            72 -> {
                val requestExecutor = RequestExecutor()
                BindPhoneViewModel(requestExecutor)
            }
            73 -> {
                // wishManager comes from the singleton provider that ids 79 and 84 also use.
                val wishManager = singleton.wishManagerProvider.get()
                WishViewModel(wishManager)
            }
            74 -> {
                val savedStateHandle = component.savedStateHandle
                // This is a fresh ApiClient(), matching SignInViewModel in case 8.
                val apiClient = ApiClient()
                SignInRecordViewModel(savedStateHandle, apiClient)
            }
            75 -> {
                val savedStateHandle = component.savedStateHandle
                val eventTracker = EventTracker()
                val apiClient = ViewModelComponentImpl.apiClient()
                ChargeRecordViewModel(savedStateHandle, eventTracker, apiClient)
            }
            76 -> {
                val savedStateHandle = component.savedStateHandle
                val roomSession = component.liveRoomSession()
                val preferences = singleton.mainPreferencesProvider.get()
                val apiClient = ViewModelComponentImpl.apiClient()
                val authValidator = AuthValidator()
                val liveRoomManager = singleton.liveRoomManagerProvider.get()
                // roomSession comes from the view-model component, AuthValidator is built fresh,
                // and the rest come from singleton or the static api client.
                AuthViewModel(savedStateHandle, roomSession, preferences, apiClient, authValidator, liveRoomManager)
            }
            77 -> {
                val savedStateHandle = component.savedStateHandle
                val resultHandler = ResultHandler(13)
                val componentFactory = ComponentFactory(2)
                val preferences = singleton.mainPreferencesProvider.get()
                val eventTracker = EventTracker()
                val userRepository = singleton.loggedInUserRepositoryProvider.get()
                val apiClient = ViewModelComponentImpl.apiClient()
                // PrivateChatViewModel gets both the static ViewModelComponentImpl.apiClient() and
                // a separate ApiClient(). Case 78 has the same setup without the second client.
                val newApiClient = ApiClient()
                PrivateChatViewModel(
                    savedStateHandle, resultHandler, componentFactory, preferences, eventTracker, userRepository,
                    apiClient, newApiClient,
                )
            }
            78 -> {
                val savedStateHandle = component.savedStateHandle
                val resultHandler = ResultHandler(13)
                val componentFactory = ComponentFactory(2)
                val preferences = singleton.mainPreferencesProvider.get()
                val eventTracker = EventTracker()
                val userRepository = singleton.loggedInUserRepositoryProvider.get()
                val apiClient = ViewModelComponentImpl.apiClient()
                // The first seven arguments match case 77 value for value and in order.
                VideoChatViewModel(
                    savedStateHandle, resultHandler, componentFactory, preferences, eventTracker, userRepository,
                    apiClient,
                )
            }
            79 -> {
                val wishManager = singleton.wishManagerProvider.get()
                WishListViewModel(wishManager)
            }
            80 -> {
                val savedStateHandle = component.savedStateHandle
                val validator = SharedValidator()
                GiftWallViewModel(savedStateHandle, validator)
            }
            81 -> {
                val savedStateHandle = component.savedStateHandle
                InboxViewModel(savedStateHandle)
            }
            82 -> {
                val savedStateHandle = component.savedStateHandle
                val resultHandler = ResultHandler(13)
                val blacklistDao = singleton.blacklistDao()
                val eventTracker = EventTracker()
                val sharedFilter = SharedFilter(eventTracker)
                val apiClient = ViewModelComponentImpl.apiClient()
                val imClient = singleton.imClientProvider.get()
                val userRepository = singleton.loggedInUserRepositoryProvider.get()
                // Cases 82 and 83 build identical argument lists and differ only in the class
                // constructed, so change both together to keep them aligned.
                ContactViewModel(
                    savedStateHandle, resultHandler, blacklistDao, sharedFilter, apiClient, imClient, userRepository,
                )
            }
            83 -> {
                val savedStateHandle = component.savedStateHandle
                val resultHandler = ResultHandler(13)
                val blacklistDao = singleton.blacklistDao()
                val eventTracker = EventTracker()
                val sharedFilter = SharedFilter(eventTracker)
                val apiClient = ViewModelComponentImpl.apiClient()
                val imClient = singleton.imClientProvider.get()
                val userRepository = singleton.loggedInUserRepositoryProvider.get()
                ContactSearchViewModel(
                    savedStateHandle, resultHandler, blacklistDao, sharedFilter, apiClient, imClient, userRepository,
                )
            }
            84 -> {
                // The wish manager and user repository both come from singleton providers.
                val wishManager = singleton.wishManagerProvider.get()
                val userRepository = singleton.loggedInUserRepositoryProvider.get()
                WishDetailViewModel(wishManager, userRepository)
            }
            85 -> {
                val requestExecutor = RequestExecutor()
                val networkService = singleton.networkService()
                // A fresh executor is paired with singleton's network service.
                PushViewModel(requestExecutor, networkService)
            }
            86 -> {
                val savedStateHandle = component.savedStateHandle
                val eventTracker = EventTracker()
                SettingDetailViewModel(savedStateHandle, eventTracker)
            }
            87 -> {
                val userRepository = singleton.loggedInUserRepositoryProvider.get()
                val sessionManager = singleton.sessionManagerProvider.get()
                VisitViewModel(userRepository, sessionManager)
            }
            // Built with no dependencies.
            88 -> RoomListViewModel()
            89 -> {
                // The badge dao is read from singleton here, as in case 2.
                val badgeDao = singleton.badgeDao()
                val networkService = singleton.networkService()
                UserBadgeViewModel(badgeDao, networkService)
            }
            90 -> {
                val savedStateHandle = component.savedStateHandle
                val eventTracker = EventTracker()
                // ApiClient is built around its own EventTracker, the third constructor shape in
                // this file.
                val apiClient = ApiClient(eventTracker)
                WelfareViewModel(savedStateHandle, apiClient)
            }
            91 -> {
                val liveRoomManager = singleton.liveRoomManagerProvider.get()
                val userStateManager = singleton.userStateManagerProvider.get()
                val roomSession = component.liveRoomSession()
                val networkService = singleton.networkService()
                val userRepository = singleton.loggedInUserRepositoryProvider.get()
                val channelConfig = singleton.channelConfigProvider.get()
                // All six values come from singleton except roomSession, which comes from the
                // view-model component.
                UserProfileViewModel(
                    liveRoomManager, userStateManager, roomSession, networkService, userRepository, channelConfig,
                )
            }
            92 -> {
                // The only dependency is the blacklist dao from singleton, the same source as
                // cases 5, 11, 82 and 83.
                val blacklistDao = singleton.blacklistDao()
                BlacklistManageViewModel(blacklistDao)
            }
            93 -> TopicViewModel()
            94 -> {
                val savedStateHandle = component.savedStateHandle
                val eventTracker = EventTracker()
                LevelViewModel(savedStateHandle, eventTracker)
            }
            95 -> {
                val savedStateHandle = component.savedStateHandle
                val textFormatter = TextFormatter()
                val requestExecutor = RequestExecutor()
                ActivityCenterViewModel(savedStateHandle, textFormatter, requestExecutor)
            }
            96 -> {
                val sessionManager = singleton.sessionManagerProvider.get()
                val networkService = singleton.networkService()
                val preferences = singleton.mainPreferencesProvider.get()
                val requestExecutor = RequestExecutor()
                val userRepository = singleton.loggedInUserRepositoryProvider.get()
                val uploadService = singleton.uploadService()
                // PartyLiveViewModel takes six constructor arguments, with a fresh RequestExecutor
                // in fourth place, whereas the other live view models take five. The assignments
                // after it follow the sequence from case 117.
                val liveViewModel = PartyLiveViewModel(
                    sessionManager, networkService, preferences, requestExecutor, userRepository, uploadService,
                )
                val parent = component.singletonComponent
                liveViewModel.configManager = parent.configManagerProvider.get()
                liveViewModel.remoteAppConfigRepository = parent.remoteAppConfigRepositoryProvider.get()
                liveViewModel.channelConfig = parent.channelConfigProvider.get()
                liveViewModel.payConfigStore = parent.payConfigStoreProvider.get()
                liveViewModel.liveEffectPlayer = parent.liveEffectPlayerProvider.get()
                // obtained but not assigned
                parent.mediaPlayerManagerProvider.get()
                liveViewModel.liveGiftPlayer = parent.liveGiftPlayerProvider.get()
                liveViewModel.liveStreamHelper = component.liveStreamHelper()
                // Returned only after every property assignment above has run.
                liveViewModel
            }
            97 -> {
                val savedStateHandle = component.savedStateHandle
                NoblePrivilegeViewModel(savedStateHandle)
            }
            98 -> {
                val savedStateHandle = component.savedStateHandle
                HostCenterViewModel(savedStateHandle)
            }
            99 -> {
                val savedStateHandle = component.savedStateHandle
                // The moment manager comes from a singleton provider and the network service from
                // singleton's factory method.
                val momentManager = singleton.momentManagerProvider.get()
                val networkService = singleton.networkService()
                MomentViewModel(savedStateHandle, momentManager, networkService)
            }
            else -> throw AssertionError(id)
        }
    }
}
