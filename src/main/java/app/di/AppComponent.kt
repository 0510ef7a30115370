package app.di

import android.content.SharedPreferences
import app.solsatix.ActivityHolder
import app.auth.AuthHelper
import app.bindings.UiHelper
import app.callback.CallbackHub
import app.context.AppContextModule
import app.core.CoreScope
import app.coroutine2.PrefsEntryPoint
import dagger.hilt.internal.ComponentEntryPoint
import app.imuser.UserRepository
import app.injection.AppEntryPoint
import app.liveroom2.ImSessionHelper
import app.media2.AppCommonUtils
import app.network3.NetworkHelper
import logging.ProcessLogger
import kotlinx.coroutines.CoroutineScope
import com.google.protobuf.g_2
import com.welvidor.ivp.core.data.AppDatabase
import com.welvidor.ivp.core.data.dao.WelnoVoDao
import com.welvidor.ivp.core.data.dao.BadgeDao
import com.welvidor.ivp.core.data.dao.BlacklistDao
import com.welvidor.ivp.core.data.dao.HornDao
import com.welvidor.ivp.core.data.datastore.LoggedInUserRepository
import com.welvidor.natives.emotion.IvpApplication
import im.auth.ImTokenRepository
import im.auth.UidRequester

/**
 * Each provider below is tied to an id in the shared provider class, and the getters read through
 * those providers on every call.
 */
class AppComponent(
    val networkHelper: NetworkHelper,
    val contextModule: AppContextModule,
    val coreScope: CoreScope,
    val authHelper: AuthHelper,
    val processLogger: ProcessLogger,
) : PrefsEntryPoint, ChatScreen, ComponentEntryPoint, AppEntryPoint,
    ActivityHolder {
    /**
     * A reference to this same instance.
     */
    val self: AppComponent = this

    // Each provider is created with the id it is switched on.
    val sharedPreferencesProvider =
        g_2.D(
            this,
            0,
        )
    /**
     * Declaration order does not follow id order, for example 4, 6, 5 and 31, 30, 32, 29, 28. Each
     * property must keep its own id, because the id picks what it provides, not its position.
     */
    val lazyProvider1 =
        g_2.D(
            this,
            1,
        )
    val appDatabaseProvider =
        g_2.D(
            this,
            4,
        )
    val lazyProvider6 =
        g_2.D(
            this,
            6,
        )
    val userRepositoryProvider =
        g_2.D(
            this,
            5,
        )
    val lazyProvider7 =
        g_2.D(
            this,
            7,
        )
    val lazyProvider3 =
        g_2.D(
            this,
            3,
        )
    val lazyProvider8 =
        g_2.D(
            this,
            8,
        )
    val lazyProvider9 =
        g_2.D(
            this,
            9,
        )
    val lazyProvider2 =
        g_2.D(
            this,
            2,
        )
    val lazyProvider11 =
        g_2.D(
            this,
            11,
        )
    val lazyProvider10 =
        g_2.D(
            this,
            10,
        )
    val lazyProvider13 =
        g_2.D(
            this,
            13,
        )
    val lazyProvider12 =
        g_2.D(
            this,
            12,
        )
    val lazyProvider14 =
        g_2.D(
            this,
            14,
        )
    val lazyProvider15 =
        g_2.D(
            this,
            15,
        )
    val lazyProvider16 =
        g_2.D(
            this,
            16,
        )
    val lazyProvider17 =
        g_2.D(
            this,
            17,
        )
    val lazyProvider18 =
        g_2.D(
            this,
            18,
        )
    val lazyProvider19 =
        g_2.D(
            this,
            19,
        )
    val lazyProvider20 =
        g_2.D(
            this,
            20,
        )
    val lazyProvider21 =
        g_2.D(
            this,
            21,
        )
    val lazyProvider22 =
        g_2.D(
            this,
            22,
        )
    val lazyProvider23 =
        g_2.D(
            this,
            23,
        )
    val lazyProvider24 =
        g_2.D(
            this,
            24,
        )
    val lazyProvider25 =
        g_2.D(
            this,
            25,
        )
    val lazyProvider26 =
        g_2.D(
            this,
            26,
        )
    val lazyProvider27 =
        g_2.D(
            this,
            27,
        )
    val lazyProvider31 =
        g_2.D(
            this,
            31,
        )
    val lazyProvider30 =
        g_2.D(
            this,
            30,
        )
    val lazyProvider32 =
        g_2.D(
            this,
            32,
        )
    val lazyProvider29 =
        g_2.D(
            this,
            29,
        )
    val lazyProvider28 =
        g_2.D(
            this,
            28,
        )
    val lazyProvider33 =
        g_2.D(
            this,
            33,
        )
    val lazyProvider34 =
        g_2.D(
            this,
            34,
        )
    val lazyProvider35 =
        g_2.D(
            this,
            35,
        )
    val lazyProvider36 =
        g_2.D(
            this,
            36,
        )
    val lazyProvider37 =
        g_2.D(
            this,
            37,
        )
    val lazyProvider38 =
        g_2.D(
            this,
            38,
        )
    val lazyProvider39 =
        g_2.D(
            this,
            39,
        )

    /**
     * The database comes from the id 4 provider on every call, and the cast throws if that
     * provider yields anything other than an AppDatabase. The same pattern holds for every DAO
     * getter here.
     */
    fun getWelnoVoDao(): WelnoVoDao {
        val database = appDatabaseProvider.get() as AppDatabase
        val dao = database.welnoVoDao()
        UiHelper.checkProvidesNotNull(
            dao,
        )
        return dao
    }

    fun getBadgeDao(): BadgeDao {
        val database = appDatabaseProvider.get() as AppDatabase
        val dao = database.badgeDao()
        UiHelper.checkProvidesNotNull(
            dao,
        )
        return dao
    }

    fun getBlacklistDao(): BlacklistDao {
        val database = appDatabaseProvider.get() as AppDatabase
        val dao = database.blacklistDao()
        UiHelper.checkProvidesNotNull(
            dao,
        )
        return dao
    }

    /**
     * Recomputed on each read: it finds the application from the context module's application
     * context, and the cast throws if that application is not an IvpApplication.
     */
    val ivpApplicationCache: CoroutineScope
        get() {
            val application = AppCommonUtils.findApplication(this.contextModule.applicationContext) as IvpApplication
            val scope = application.appScope
            UiHelper.checkProvidesNotNull(
                scope,
            )
            return scope
        }

    fun getHornDao(): HornDao {
        val database = appDatabaseProvider.get() as AppDatabase
        val dao = database.hornDao()
        UiHelper.checkProvidesNotNull(
            dao,
        )
        return dao
    }

    /**
     * A new ImTokenRepository is built on every read. The user repository provider is queried
     * twice, once for the requester and once for the repository itself.
     */
    val userRepository: ImTokenRepository
        get() {
            val uidRequester = UidRequester(((userRepositoryProvider.get()) as LoggedInUserRepository))
            val loggedInUserRepository = (userRepositoryProvider.get()) as LoggedInUserRepository
            val preferences = sharedPreferencesProvider.get() as SharedPreferences
            return ImTokenRepository(uidRequester, loggedInUserRepository, preferences)
        }

    /**
     * A new UserRepository is built on every read. It makes two separate DAO lookups: the first
     * goes straight into the repository, and the second is wrapped in the callback hub.
     */
    val imUserRepository: UserRepository
        get() {
            val database = appDatabaseProvider.get() as AppDatabase
            val dao = database.imUserDao()
            UiHelper.checkProvidesNotNull(
                dao,
            )
            val database2 = appDatabaseProvider.get() as AppDatabase
            val dao2 = database2.imUserDao()
            UiHelper.checkProvidesNotNull(
                dao2,
            )
            val callbackHub = CallbackHub(dao2)
            return UserRepository(
                dao,
                callbackHub,
                ImSessionHelper(
                    11,
                ),
            )
        }
}
