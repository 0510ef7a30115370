/*
 * Supplies objects for a dependency graph by switching on two integers: kind chooses between
 * objects tied to an activity component and objects built from the application component, and id
 * picks the concrete object. The owner is cast to ActivityComponentImpl or AppComponent, so each
 * provider must be created with an owner that matches its kind. Most application objects are wired
 * by calling get() on other providers held by AppComponent and casting the result, so those
 * providers must yield exactly the type named here or resolution throws a ClassCastException. An
 * unknown id ends in an AssertionError that carries the id.
 */
package app.di

import android.content.Context
import android.content.SharedPreferences
import androidx.datastore.core.DataStore
import retrofit2.Retrofit
import com.welvidor.natives.ivp.common.http.networkapi.MobileService
import app.user.UserPreferences
import app.user.UserPreferencesSerializer
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile
import com.welvidor.natives.emotion.LoggedInUserPrefs
import com.welvidor.natives.emotion.RemoteAppConfig
import dagger.internal.Provider
import source.DataSource
import api.OpenApi
import app.auth.AuthHelper
import app.api.BadgeSyncManager
import app.config.BalanceRepository
import logging.ProcessLogger
import com.welvidor.ivp.core.data.AppDatabase
import com.welvidor.ivp.core.data.datastore.DataStoreModule_ProvidesEmotionHistoryPrefsDataStoreFactory
import com.welvidor.ivp.core.data.datastore.DataStoreModule_ProvidesLoggedInUserPrefsDataStoreFactory
import com.welvidor.ivp.core.data.datastore.DataStoreModule_ProvidesQqLoginPrefsDataStoreFactory
import com.welvidor.ivp.core.data.datastore.QqLoginPreferencesSerializer
import com.welvidor.ivp.core.data.datastore.DataStoreModule_ProvidesRemoteAppConfigDataStoreFactory
import com.welvidor.ivp.core.data.datastore.EmotionHistoryPreferencesSerializer
import com.welvidor.ivp.core.data.datastore.LoggedInUserPreferencesSerializer
import com.welvidor.ivp.core.data.datastore.LoggedInUserRepository
import com.welvidor.ivp.core.data.datastore.RemoteAppConfigRepository
import com.welvidor.ivp.core.data.datastore.RemoteAppConfigSerializer
import com.welvidor.natives.ivp.common.util.DivideSettings
import com.welvidor.natives.ivp.common.util.LastPayStore
import com.welvidor.natives.ivp.common.util.PartitionHolder
import com.welvidor.rongim.config.RongConnectionManager
import com.welvidor.rongim.message.InAppNotificationHelper
import com.welvidor.rongim.message.LocalNotificationHelper
import com.welvidor.rongim.message.RongMessageHandler
import com.welvidor.natives.ivp.chatroom.gift.timed.TimedGift as CountConfig
import conversation.ConversationRepository
import conversation.ConversationUnreadLoader
import com.welvidor.natives.ivp.di.JankStatsModule
import app.codegen.post.FriendSelectionState
import app.codegen.post.SelectionMode
import app.codegen.post.PostFriend
import app.chatroom2.GiftPackLoader
import app.chatroom.GiftConfig
import text.input.TypedHolder
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import app.network.error.RetrofitFactory
import app.homepopup.HomePopupLoader
import app.recharge.RechargeResultHandler
import app.cache.RichLevelIconRepository
import app.cache.UserListBackgroundRepository
import app.solsatix.RoomSettingManager
import com.welvidor.natives.ivp.mainpage.mine.dalvotec.DalvoTecRepositoryImpl
import app.liveroom2.ImSessionHelper
import app.signin.SignInRepository
import app.init.AppInitializer
import login.flow.CacheStore
import com.welvidor.ivp.login.util.PrivacyStatusManager
import login.flow.SettingsStore
import com.welvidor.ivp.core.util.ObjectBox as BoxStoreHolder
import app.unreadcount.UnreadCountStore
import com.welvidor.natives.ivp.game.roomEntry.InteractiveGameWebViewManager
import app.chat5.TaggedWrapper

// kind 0 builds activity-scoped objects, any other kind builds application singletons.
class DependencyFactory(
    val owner: DataSource,
    val id: Int,
    val kind: Int,
) : Provider<Any> {
    /**
     * Each branch either constructs an object or returns one from another accessor or provider
     * (ids 4, 14 and 28 in the application group). This class stores nothing between calls, so any
     * reuse depends on what wraps it or on the called getters.
     */
    override fun get(): Any {
        when (kind) {
            0 -> {
                return when (id) {
                    // Built with no arguments, so this branch needs nothing from the activity
                    // owner.
                    0 -> InteractiveGameWebViewManager()

                    1 -> {
                        // Needs an ActivityComponentImpl owner. JankStats tracks that
                        // activity's own window.
                        val activity = (owner as ActivityComponentImpl).activity
                        // The frame listener comes from the same module, and both it and the
                        // window go straight into provideJankStats. Nothing else from the activity
                        // is used.
                        val window = activity.window
                        JankStatsModule.provideJankStats(window, JankStatsModule.provideOnFrameListener())
                    }

                    else -> throw AssertionError(id)
                }
            }

            else -> {
                // Every application branch goes through this cast, so an owner that is not an
                // AppComponent fails before any id is examined, even for ids such as 20 or 32 that
                // use nothing from it.
                val appComponent = owner as AppComponent
                return when (id) {
                    // Opens the private preferences file named config. Ids 13 and 38 open other
                    // files with the same call.
                    0 -> appComponent.applicationContextModule.provideContext()
                        .getSharedPreferences("config", Context.MODE_PRIVATE)
                    // The cast assumes the sharedPreferences provider yields a SharedPreferences.
                    1 -> PrivacyStatusManager(appComponent.sharedPreferences.get() as SharedPreferences)
                    // Takes the message handler, connection manager and pay store from their
                    // AppComponent providers, which are the types ids 3, 8 and 9 build. Resolving
                    // this object therefore resolves those first, and the scope comes from
                    // getIvpApplicationCache().
                    2 -> AppInitializer(
                        context = appComponent.applicationContextModule.provideContext(),
                        rongMessageHandler = appComponent.rongMessageHandler.get() as RongMessageHandler,
                        rongIMGlobalManager = appComponent.rongConnectionManager.get() as RongConnectionManager,
                        scope = appComponent.getIvpApplicationCache(),
                        loggedInUserRepository = appComponent.loggedInUserRepository.get() as LoggedInUserRepository,
                        gdtActions = appComponent.lastPayStore.get() as LastPayStore,
                    )

                    // Both notification helpers are built inline instead of coming from providers.
                    // Each one makes its own getImUserRepository() call and gets the same
                    // application scope source as the handler.
                    3 -> RongMessageHandler(
                        applicationContext = appComponent.applicationContextModule.provideContext(),
                        localNotificationHelper = LocalNotificationHelper(
                            appScope = appComponent.getIvpApplicationCache(),
                            imUserRepository = appComponent.getImUserRepository(),
                        ),
                        inAppNotificationHelper = InAppNotificationHelper(
                            sp = appComponent.sharedPreferences.get() as SharedPreferences,
                            appScope = appComponent.getIvpApplicationCache(),
                            imUserRepository = appComponent.getImUserRepository(),
                            loggedInUserRepository = appComponent.loggedInUserRepository.get() as LoggedInUserRepository,
                        ),
                        appScope = appComponent.getIvpApplicationCache(),
                        imUserRepository = appComponent.getImUserRepository(),
                        loggedInUserRepository = appComponent.loggedInUserRepository.get() as LoggedInUserRepository,
                        imUnreadRepository = appComponent.unreadCountStore.get() as UnreadCountStore,
                    )

                    // Delegates to AppDatabase.getInstance with the application context. Whether
                    // the instance is shared is decided by that method.
                    4 -> AppDatabase.getInstance(appComponent.applicationContextModule.provideContext())
                    // The provider name does not match the cast: retrofitHolder must yield a
                    // DataStore<LoggedInUserPrefs>, which is the type id 6 produces.
                    5 -> LoggedInUserRepository(
                        userDataStore = appComponent.retrofitHolder.get() as DataStore<LoggedInUserPrefs>,
                        externalScope = appComponent.getIvpApplicationCache(),
                    )

                    // The DataStore reads and writes on Dispatchers.IO through the given
                    // serializer. Ids 11, 34 and 40 follow the same pattern for other preference
                    // types.
                    6 -> DataStoreModule_ProvidesLoggedInUserPrefsDataStoreFactory.providesLoggedInUserPrefsDataStore(
                        appComponent.applicationContextModule.provideContext(),
                        Dispatchers.IO,
                        LoggedInUserPreferencesSerializer(),
                    )

                    // Ties unread counts to the logged-in user through the same
                    // loggedInUserRepository provider that the handler at id 3 uses.
                    7 -> UnreadCountStore(
                        applicationScope = appComponent.getIvpApplicationCache(),
                        loggedInUserRepository = appComponent.loggedInUserRepository.get() as LoggedInUserRepository,
                    )

                    // Token lookups go through getUserRepository(), an accessor separate from the
                    // loggedInUserRepository provider passed alongside it.
                    8 -> RongConnectionManager(
                        coroutineScope = appComponent.getIvpApplicationCache(),
                        loggedInUserRepository = appComponent.loggedInUserRepository.get() as LoggedInUserRepository,
                        tokenSource = appComponent.getUserRepository(),
                    )

                    // Needs only the shared preferences. AppInitializer at id 2 receives this type
                    // as gdtActions.
                    9 -> LastPayStore(
                        sp = appComponent.sharedPreferences.get() as SharedPreferences,
                    )

                    // As with id 5, the provider name does not match the cast:
                    // unauthenticatedRetrofitHolder must yield a DataStore<RemoteAppConfig>, which
                    // is the type id 11 builds.
                    10 -> RemoteAppConfigRepository(
                        dataStore = appComponent.unauthenticatedRetrofitHolder.get() as DataStore<RemoteAppConfig>,
                        ioDispatcher = Dispatchers.IO,
                    )

                    11 -> DataStoreModule_ProvidesRemoteAppConfigDataStoreFactory.providesRemoteAppConfigDataStore(
                        appComponent.applicationContextModule.provideContext(),
                        Dispatchers.IO,
                        RemoteAppConfigSerializer(),
                    )

                    // Reads the imiSharedPreferences provider, not sharedPreferences.
                    // PartitionHolder at id 15 expects the divideSettings provider to give this
                    // type.
                    12 -> DivideSettings(
                        context = appComponent.applicationContextModule.provideContext(),
                        sp = appComponent.imiSharedPreferences.get() as SharedPreferences,
                    )

                    13 -> appComponent.applicationContextModule.provideContext()
                        .getSharedPreferences("parenting", Context.MODE_PRIVATE)
                    // Returns the store already held by BoxStoreHolder. Nothing is constructed
                    // here.
                    14 -> BoxStoreHolder.boxStore
                    15 -> PartitionHolder(appComponent.divideSettings.get() as DivideSettings)
                    // The loader's helper is built inline with a fixed argument and no other
                    // dependency.
                    16 -> GiftPackLoader(ImSessionHelper(21))
                    // Ids 17 and 18 build the same type and differ only in their constructor
                    // arguments, so a caller must choose the provider by id, not by type.
                    17 -> CountConfig(1921, 5)
                    18 -> CountConfig(2809, 20)
                    19 -> SignInRepository(ProcessLogger(3))
                    20 -> RechargeResultHandler()
                    // A tolerant parser: unknown keys are skipped, lenient syntax is accepted, and
                    // coerceInputValues replaces invalid values, such as null for a non-null
                    // field, with the property default.
                    21 -> Json {
                        ignoreUnknownKeys = true
                        isLenient = true
                        coerceInputValues = true
                    }
                    // The DataStore is created inside this branch with UserPreferencesSerializer,
                    // backed by user_preferences.pb in the app's datastore directory. Because
                    // produceFile is a lambda, the context is read only when DataStore first needs
                    // the file.
                    22 -> BalanceRepository(
                        userDataStore = DataStoreFactory.create(
                            serializer = UserPreferencesSerializer,
                            produceFile = { appComponent.applicationContextModule.provideContext().dataStoreFile("user_preferences.pb") },
                        )
                    )
                    // homeActivityRepository is read directly as an AppComponent property, not
                    // through a provider's get().
                    23 -> SettingsStore(sharedPreferences = appComponent.sharedPreferences.get() as SharedPreferences, homeActivityRepository = appComponent.homeActivityRepository)
                    24 -> CacheStore(sharedPreferences = appComponent.imiSharedPreferences.get() as SharedPreferences)
                    // The parameter names do not match the argument sources:
                    // homeActivityRepository receives a SettingsStore (the type id 23 builds) and
                    // appConfigRepository receives a CacheStore (the type id 24 builds), each from
                    // its AppComponent provider.
                    25 -> HomePopupLoader(
                        sp = appComponent.sharedPreferences.get() as SharedPreferences,
                        configSp = appComponent.imiSharedPreferences.get() as SharedPreferences,
                        signInRepository = appComponent.signInRepository.get() as SignInRepository,
                        homeActivityRepository = appComponent.settingsStore.get() as SettingsStore,
                        appConfigRepository = appComponent.cacheStore.get() as CacheStore,
                    )

                    // Builds a new AuthHelper inline. car1Dao comes from the AppDatabase provider,
                    // while badgeDao comes from a separate accessor.
                    26 -> BadgeSyncManager(
                        scope = appComponent.getIvpApplicationCache(),
                        repository = AuthHelper(),
                        badgeDao = appComponent.getBadgeDao(),
                        car1Dao = (appComponent.appDatabase.get() as AppDatabase).car1Dao(),
                        sp = appComponent.sharedPreferences.get() as SharedPreferences,
                    )

                    // Only type is set after construction. Every other field keeps whatever the
                    // GiftConfig constructor set.
                    27 -> GiftConfig().apply {
                        type = GiftConfig.DEFAULT_TYPE
                    }

                    // Returns the richLevelIconRepository provider's result unchanged and without
                    // a cast. Id 29 is the branch that constructs a RichLevelIconRepository.
                    28 -> appComponent.richLevelIconRepository.get()
                    // OpenApi comes from the openApi provider (the type id 30 creates) and Gson
                    // from jsonParser (the type id 32 creates). Either cast fails if its provider
                    // yields a different type.
                    29 -> RichLevelIconRepository(
                        mobileService = appComponent.openApi.get() as OpenApi,
                        scope = appComponent.getIvpApplicationCache(),
                        preferences = appComponent.sharedPreferences.get() as SharedPreferences,
                        gson = appComponent.jsonParser.get() as Gson,
                    )

                    // Retrofit generates the OpenApi implementation from the instance the retrofit
                    // provider gives, which is the type id 31 builds.
                    30 -> (appComponent.retrofit.get() as Retrofit).create(OpenApi::class.java)
                    31 -> RetrofitFactory.createRetrofit()

                    32 -> Gson()
                    // Builds two parallel sources. Each gets its own ImUserRepository call and its
                    // own ConversationUnreadLoader, wired with the blacklist DAO, the unread count
                    // store and the logged-in user repository. The two differ only in wrapper
                    // class and in the leading integer argument.
                    33 -> {
                        val contactImUserRepository = appComponent.getImUserRepository()
                        val contactLoader = ConversationUnreadLoader().apply {
                            blacklistDao = appComponent.getBlacklistDao()
                            unreadCountStore = appComponent.unreadCountStore.get() as UnreadCountStore
                            loggedInUserRepository = appComponent.loggedInUserRepository.get() as LoggedInUserRepository
                        }
                        val contactSource = TypedHolder(25, contactImUserRepository, contactLoader)
                        val announcementImUserRepository = appComponent.getImUserRepository()
                        val announcementLoader = ConversationUnreadLoader().apply {
                            blacklistDao = appComponent.getBlacklistDao()
                            unreadCountStore = appComponent.unreadCountStore.get() as UnreadCountStore
                            loggedInUserRepository = appComponent.loggedInUserRepository.get() as LoggedInUserRepository
                        }
                        val announcementSource = TaggedWrapper(26, announcementImUserRepository, announcementLoader)
                        ConversationRepository(
                            contactSource = contactSource,
                            announcementSource = announcementSource,
                        )
                    }

                    34 -> DataStoreModule_ProvidesEmotionHistoryPrefsDataStoreFactory.providesEmotionHistoryPrefsDataStore(
                        appComponent.applicationContextModule.provideContext(),
                        Dispatchers.IO,
                        EmotionHistoryPreferencesSerializer(),
                    )

                    // Works only through the shared preferences provider.
                    35 -> RoomSettingManager(appComponent.sharedPreferences.get() as SharedPreferences)
                    // Starts and remembers the PUBLIC mode with nothing selected. The friend
                    // lists are mutable ArrayLists, while the selections start as read-only
                    // empty lists.
                    36 -> FriendSelectionState().apply {
                        mode = SelectionMode.PUBLIC
                        defaultMode = SelectionMode.PUBLIC
                        specifiedSelection = emptyList<PostFriend>()
                        excludedSelection = emptyList<PostFriend>()
                        specifiedFriends = ArrayList<PostFriend>()
                        excludedFriends = ArrayList<PostFriend>()
                    }

                    // Unlike ids 29 and 39, which take OpenApi from its provider, this creates a
                    // MobileService directly from the Retrofit provider and takes its DAO from the
                    // AppDatabase provider.
                    37 -> DalvoTecRepositoryImpl(
                        service = (appComponent.retrofit.get() as Retrofit).create(MobileService::class.java),
                        dao = (appComponent.appDatabase.get() as AppDatabase).dalvoTecDao(),
                        prefs = appComponent.sharedPreferences.get() as SharedPreferences,
                    )

                    // A third private preferences file, opened the same way as ids 0 and 13.
                    38 -> appComponent.applicationContextModule.provideContext()
                        .getSharedPreferences("user_relevant", Context.MODE_PRIVATE)
                    // Uses the same OpenApi, preferences and Gson sources as id 29, but takes no
                    // coroutine scope.
                    39 -> UserListBackgroundRepository(
                        mobileService = appComponent.openApi.get() as OpenApi,
                        preferences = appComponent.sharedPreferences.get() as SharedPreferences,
                        gson = appComponent.jsonParser.get() as Gson,
                    )
                    // The last application id. Any id above 40 falls through to the AssertionError
                    // below.
                    40 -> DataStoreModule_ProvidesQqLoginPrefsDataStoreFactory.providesQqLoginPrefsDataStore(
                        appComponent.applicationContextModule.provideContext(),
                        Dispatchers.IO,
                        QqLoginPreferencesSerializer(),
                    )

                    else -> throw AssertionError(id)
                }
            }
        }
    }
}
