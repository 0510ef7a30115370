package app.di

import android.content.Context
import dagger.internal.Provider
import source.DataSource
import api.OpenApi
import app.auth.AuthHelper
import app.api.BadgeSyncManager
import app.config.BalanceRepository
import callback.IndexedCallback
import com.welvidor.ivp.core.data.AppDatabase
import com.welvidor.ivp.core.data.datastore.DataStoreModule_ProvidesEmotionHistoryPrefsDataStoreFactory
import com.welvidor.ivp.core.data.datastore.DataStoreModule_ProvidesLoggedInUserPrefsDataStoreFactory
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
import config.CountConfig
import conversation.ConversationRepository
import conversation.ConversationUnreadLoader
import decor.WindowDecorator
import app.codegen.post.FriendSelectionState
import app.codegen.post.SelectionMode
import app.chatroom2.GiftPackLoader
import app.chatroom.GiftConfig
import text.input.TypedHolder
import json.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import app.network.error.RetrofitFactory
import app.homepopup.HomePopupLoader
import app.recharge.RechargeResultHandler
import app.cache.RichLevelIconRepository
import app.cache.UserListBackgroundRepository
import app.solsatix.RoomSettingManager
import com.welvidor.natives.ivp.data.DalvoTecRepository
import app.liveroom2.ImSessionHelper
import app.signin.SignInRepository
import app.init.AppInitializer
import login.flow.CacheStore
import com.welvidor.ivp.login.util.PrivacyStatusManager
import login.flow.SettingsStore
import com.welvidor.ivp.core.util.ObjectBox as BoxStoreHolder
import app.unreadcount.UnreadCountStore
import app.game.WebViewHelper
import window.WindowCallbackFactory
import app.chat5.TaggedWrapper

// kind 0 builds activity-scoped objects, any other kind builds application singletons.
class DependencyFactory(
    val owner: DataSource,
    val id: Int,
    val kind: Int,
) : Provider<Any> {
    /**
     * Every call builds a new object except the cases that read an existing holder or provider.
     * Scoping is left to the caller. An id outside the listed range throws AssertionError.
     */
    override fun get(): Any {
        when (kind) {
            0 -> {
                return when (id) {
                    0 -> WebViewHelper().apply {
                        // Both id pairs start at -1.
                        topIds = -1 to -1
                        bottomIds = -1 to -1
                    }

                    1 -> {
                        // Needs an ActivityComponentImpl owner. The decorator wraps that
                        // activity's own window.
                        val activity = (owner as ActivityComponentImpl).activity
                        val window = activity.window
                        WindowDecorator(window, WindowCallbackFactory(1))
                    }

                    else -> throw AssertionError(id)
                }
            }

            else -> {
                // Every non-zero kind expects an AppComponent owner; any other owner throws
                // ClassCastException.
                val appComponent = owner as AppComponent
                return when (id) {
                    // Ids 0, 13 and 38 open three separate private preference files ("config",
                    // "parenting", "user_relevant"). Keys in one are not visible in the others.
                    0 -> appComponent.applicationContextModule.provideContext()
                        .getSharedPreferences("config", Context.MODE_PRIVATE)
                    1 -> PrivacyStatusManager(appComponent.sharedPreferences.get())
                    2 -> AppInitializer(
                        context = appComponent.applicationContextModule.provideContext(),
                        rongMessageHandler = appComponent.rongMessageHandler.get(),
                        rongIMGlobalManager = appComponent.rongConnectionManager.get(),
                        scope = appComponent.getIvpApplicationCache(),
                        loggedInUserRepository = appComponent.loggedInUserRepository.get(),
                        gdtActions = appComponent.lastPayStore.get(),
                    )

                    // Each call creates fresh notification helpers. The application cache and the
                    // IM user repository are passed both to the helpers and to the handler.
                    3 -> RongMessageHandler(
                        context = appComponent.applicationContextModule.provideContext(),
                        localNotificationHelper = LocalNotificationHelper(
                            applicationCache = appComponent.getIvpApplicationCache(),
                            imUserRepository = appComponent.getImUserRepository(),
                        ),
                        inAppNotificationHelper = InAppNotificationHelper(
                            sharedPreferencesManager = appComponent.sharedPreferences.get(),
                            applicationCache = appComponent.getIvpApplicationCache(),
                            imUserRepository = appComponent.getImUserRepository(),
                            userRepository = appComponent.loggedInUserRepository.get(),
                        ),
                        applicationScope = appComponent.getIvpApplicationCache(),
                        imUserRepository = appComponent.getImUserRepository(),
                        loggedInUserRepository = appComponent.loggedInUserRepository.get(),
                        unreadCountStore = appComponent.unreadCountStore.get(),
                    )

                    4 -> AppDatabase.getInstance(appComponent.applicationContextModule.provideContext())
                    5 -> LoggedInUserRepository(
                        userDataStore = appComponent.retrofitHolder.get(),
                        externalScope = appComponent.getIvpApplicationCache(),
                    )

                    // Ids 6, 11 and 34 build DataStores on Dispatchers.IO, each with its own
                    // serializer.
                    6 -> DataStoreModule_ProvidesLoggedInUserPrefsDataStoreFactory.providesLoggedInUserPrefsDataStore(
                        appComponent.applicationContextModule.provideContext(),
                        Dispatchers.IO,
                        LoggedInUserPreferencesSerializer(),
                    )

                    7 -> UnreadCountStore(
                        applicationScope = appComponent.getIvpApplicationCache(),
                        loggedInUserRepository = appComponent.loggedInUserRepository.get(),
                    )

                    8 -> RongConnectionManager(
                        applicationScope = appComponent.getIvpApplicationCache(),
                        loggedInUserRepository = appComponent.loggedInUserRepository.get(),
                        userRepository = appComponent.getUserRepository(),
                    )

                    9 -> LastPayStore(
                        sp = appComponent.sharedPreferences.get(),
                    )

                    // Uses the unauthenticated Retrofit holder, unlike ids 5 and 22, which use
                    // retrofitHolder.
                    10 -> RemoteAppConfigRepository(
                        dataStore = appComponent.unauthenticatedRetrofitHolder.get(),
                        ioDispatcher = Dispatchers.IO,
                    )

                    11 -> DataStoreModule_ProvidesRemoteAppConfigDataStoreFactory.providesRemoteAppConfigDataStore(
                        appComponent.applicationContextModule.provideContext(),
                        Dispatchers.IO,
                        RemoteAppConfigSerializer(),
                    )

                    12 -> DivideSettings(
                        context = appComponent.applicationContextModule.provideContext(),
                        sharedPreferences = appComponent.imiSharedPreferences.get(),
                    )

                    13 -> appComponent.applicationContextModule.provideContext()
                        .getSharedPreferences("parenting", Context.MODE_PRIVATE)
                    // Returns the existing static store instead of creating one.
                    14 -> BoxStoreHolder.boxStore
                    15 -> PartitionHolder(appComponent.divideSettings.get())
                    16 -> GiftPackLoader(ImSessionHelper(21))
                    17 -> CountConfig(1921, 5)
                    18 -> CountConfig(2809, 20)
                    19 -> SignInRepository(IndexedCallback(3))
                    20 -> RechargeResultHandler()
                    // ignoreUnknownKeys skips fields with no matching property. isLenient accepts
                    // relaxed JSON such as unquoted strings. coerceInputValues substitutes a
                    // property's default for null in a non-nullable field or for an unknown enum
                    // value.
                    21 -> Json {
                        ignoreUnknownKeys = true
                        isLenient = true
                        coerceInputValues = true
                    }
                    22 -> BalanceRepository(retrofitHolder = appComponent.retrofitHolder.get())
                    23 -> SettingsStore(sharedPreferences = appComponent.sharedPreferences.get())
                    24 -> CacheStore(sharedPreferences = appComponent.imiSharedPreferences.get())
                    25 -> HomePopupLoader(
                        sharedPreferences = appComponent.sharedPreferences.get(),
                        imiSharedPreferences = appComponent.imiSharedPreferences.get(),
                        signInRepository = appComponent.signInRepository.get(),
                        settingsStore = appComponent.settingsStore.get(),
                        cacheStore = appComponent.cacheStore.get(),
                    )

                    // A new AuthHelper per instance. The car1 DAO comes from the shared
                    // AppDatabase provider.
                    26 -> BadgeSyncManager(
                        applicationScope = appComponent.getIvpApplicationCache(),
                        authHelper = AuthHelper(),
                        badgeDao = appComponent.getBadgeDao(),
                        car1Dao = appComponent.appDatabase.get().car1Dao(),
                        sharedPreferences = appComponent.sharedPreferences.get(),
                    )

                    27 -> GiftConfig().apply {
                        type = GiftConfig.DEFAULT_TYPE
                    }

                    // Delegates to the richLevelIconRepository provider instead of building an
                    // instance, so this binding yields whatever that provider yields.
                    28 -> appComponent.richLevelIconRepository.get()
                    29 -> RichLevelIconRepository(
                        openApi = appComponent.openApi.get(),
                        applicationScope = appComponent.getIvpApplicationCache(),
                        sharedPreferences = appComponent.sharedPreferences.get(),
                        jsonParser = appComponent.jsonParser.get(),
                    )

                    30 -> appComponent.retrofit.get().create(OpenApi::class.java)
                    31 -> {
                        // prepare must run before create, since create relies on the prepared
                        // factory.
                        RetrofitFactory.instance.prepare()
                        RetrofitFactory.create()
                    }

                    32 -> JsonParser()
                    33 -> {
                        // Contact and announcement sources each get their own loader, built the
                        // same way. The two sources differ only in their wrapper type and number.
                        val contactImUserRepository = appComponent.getImUserRepository()
                        val contactLoader = ConversationUnreadLoader().apply {
                            blacklistDao = appComponent.getBlacklistDao()
                            unreadCountStore = appComponent.unreadCountStore.get()
                            loggedInUserRepository = appComponent.loggedInUserRepository.get()
                        }
                        val contactSource = TypedHolder(25, contactImUserRepository, contactLoader)
                        val announcementImUserRepository = appComponent.getImUserRepository()
                        val announcementLoader = ConversationUnreadLoader().apply {
                            blacklistDao = appComponent.getBlacklistDao()
                            unreadCountStore = appComponent.unreadCountStore.get()
                            loggedInUserRepository = appComponent.loggedInUserRepository.get()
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

                    35 -> RoomSettingManager(appComponent.sharedPreferences.get())
                    // Starts and remembers the PUBLIC mode with nothing selected. added and
                    // removed are mutable ArrayLists, while the selections start as read-only
                    // empty lists.
                    36 -> FriendSelectionState().apply {
                        mode = SelectionMode.PUBLIC
                        lastMode = SelectionMode.PUBLIC
                        selected = emptyList()
                        lastSelected = emptyList()
                        added = ArrayList()
                        removed = ArrayList()
                    }

                    37 -> DalvoTecRepository(
                        openApi = appComponent.openApi.get(),
                        dalvoTecDao = appComponent.appDatabase.get().dalvoTecDao(),
                        sharedPreferences = appComponent.sharedPreferences.get(),
                    )

                    38 -> appComponent.applicationContextModule.provideContext()
                        .getSharedPreferences("user_relevant", Context.MODE_PRIVATE)
                    39 -> UserListBackgroundRepository(
                        openApi = appComponent.openApi.get(),
                        sharedPreferences = appComponent.sharedPreferences.get(),
                        jsonParser = appComponent.jsonParser.get(),
                    )

                    else -> throw AssertionError(id)
                }
            }
        }
    }
}
