/*
 * Holds the application-wide object graph. Five modules come in through the constructor, and every
 * other dependency is a field built from this component and an integer id; callers cast each
 * field's get() result to the type they need. The ids run from 0 to 40 and each is used once, but
 * declaration order does not follow them. The getters and injectIvpApplication read those fields
 * again on every call: DAOs come from the appDatabase field's AppDatabase, and the repositories
 * are built new around the shared preferences, logged-in user and IM user DAO values.
 * retainedComponentBuilder passes this same component to every activity-retained component it
 * builds.
 */
package app.di

import android.content.SharedPreferences
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponent
import app.auth.AuthHelper
import app.bindings.UiHelper
import app.callback.CallbackHub
import app.context.AppContextModule
import app.core.CoreScope
import app.coroutine2.PrefsEntryPoint
import source.DataSource
import dagger.hilt.components.SingletonComponent as ComponentEntryPoint
import app.imuser.UserRepository
import app.injection.AppEntryPoint
import app.liveroom2.ImSessionHelper
import app.media2.AppCommonUtils
import app.network3.NetworkHelper
import logging.ProcessLogger
import kotlinx.coroutines.CoroutineScope
import com.google.protobuf.SharedHelpers.D
import com.welvidor.ivp.core.data.AppDatabase
import com.welvidor.ivp.core.data.dao.WelnoVoDao
import com.welvidor.ivp.core.data.dao.BadgeDao
import com.welvidor.ivp.core.data.dao.BlacklistDao
import com.welvidor.ivp.core.data.dao.HornDao
import com.welvidor.ivp.core.data.datastore.LoggedInUserRepository
import com.welvidor.ivp.core.data.datastore.RemoteAppConfigRepository
import com.welvidor.ivp.login.util.PrivacyStatusManager
import app.init.AppInitializer
import com.welvidor.natives.emotion.IvpApplication
import im.auth.ImTokenRepository
import im.auth.UidRequester

/**
 * One instance answers for each listed interface, so code that reaches it through any of them sees
 * the same fields.
 */
class AppComponent(
    val networkHelper: NetworkHelper,
    val applicationContextModule: AppContextModule,
    val coreScope: CoreScope,
    val authHelper: AuthHelper,
    val processLogger: ProcessLogger,
) : PrefsEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    ComponentEntryPoint, AppEntryPoint, GeneratedComponent, DataSource,
    dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    val self: AppComponent = this

    /** No module disables Hilt's fragment getContext fix: the set is empty. */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    // Each provider is created with the id it is switched on.
    val sharedPreferences =
        D(
            this,
            0,
        )
    /**
     * Id 1; injectIvpApplication casts its value to PrivacyStatusManager.
     */
    val lazyProvider1 =
        D(
            this,
            1,
        )
    /**
     * Id 4, declared before ids 5 and 6; each DAO getter and getImUserRepository casts its value
     * to AppDatabase and takes the DAO from it.
     */
    val appDatabase =
        D(
            this,
            4,
        )
    val retrofitHolder =
        D(
            this,
            6,
        )
    /**
     * Id 5; getUserRepository casts its value to LoggedInUserRepository for both UidRequester and
     * ImTokenRepository.
     */
    val loggedInUserRepository =
        D(
            this,
            5,
        )
    val unreadCountStore =
        D(
            this,
            7,
        )
    val rongMessageHandler =
        D(
            this,
            3,
        )
    val rongConnectionManager =
        D(
            this,
            8,
        )
    val lastPayStore =
        D(
            this,
            9,
        )
    /**
     * Id 2 although declared tenth; injectIvpApplication stores its value, cast to AppInitializer,
     * as privacySdkInitializer.
     */
    val appInitializerProvider =
        D(
            this,
            2,
        )
    val unauthenticatedRetrofitHolder =
        D(
            this,
            11,
        )
    /**
     * Id 10; injectIvpApplication reads it for the Application's remoteAppConfigRepository.
     */
    val remoteAppConfigRepository =
        D(
            this,
            10,
        )
    val imiSharedPreferences =
        D(
            this,
            13,
        )
    val divideSettings =
        D(
            this,
            12,
        )
    val lazyProvider14 =
        D(
            this,
            14,
        )
    val lazyProvider15 =
        D(
            this,
            15,
        )
    val lazyProvider16 =
        D(
            this,
            16,
        )
    val lazyProvider17 =
        D(
            this,
            17,
        )
    val lazyProvider18 =
        D(
            this,
            18,
        )
    val signInRepository =
        D(
            this,
            19,
        )
    val lazyProvider20 =
        D(
            this,
            20,
        )
    val lazyProvider21 =
        D(
            this,
            21,
        )
    val lazyProvider22 =
        D(
            this,
            22,
        )
    /** The home-activity popup's activity: the login sets it, the main page's popup reads it (through [settingsStore]). */
    val homeActivityRepository by lazy {
        // Runs once, on the first read of the property; Kotlin's default lazy is synchronized, so
        // concurrent first reads still build a single repository from the id 0 shared preferences.
        com.welvidor.ivp.login.util.HomeActivityRepository_Factory.newInstance(sharedPreferences.get() as android.content.SharedPreferences)
    }
    val settingsStore =
        D(
            this,
            23,
        )
    val cacheStore =
        D(
            this,
            24,
        )
    val lazyProvider25 =
        D(
            this,
            25,
        )
    val lazyProvider26 =
        D(
            this,
            26,
        )
    val lazyProvider27 =
        D(
            this,
            27,
        )
    /**
     * Ids 28 to 32 are declared in the order 31, 30, 32, 29, 28.
     */
    val retrofit =
        D(
            this,
            31,
        )
    val openApi =
        D(
            this,
            30,
        )
    val jsonParser =
        D(
            this,
            32,
        )
    val richLevelIconRepository =
        D(
            this,
            29,
        )
    val lazyProvider28 =
        D(
            this,
            28,
        )
    val lazyProvider33 =
        D(
            this,
            33,
        )
    val lazyProvider34 =
        D(
            this,
            34,
        )
    val lazyProvider35 =
        D(
            this,
            35,
        )
    val lazyProvider36 =
        D(
            this,
            36,
        )
    val lazyProvider37 =
        D(
            this,
            37,
        )
    val lazyProvider38 =
        D(
            this,
            38,
        )
    val lazyProvider39 =
        D(
            this,
            39,
        )
    val lazyProvider40 =
        D(
            this,
            40,
        )

    /** Builds the component that an activity's retained view model keeps across recreation. */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder =
        object : ActivityRetainedComponentBuilder {
            // The holder is ignored and the same builder is returned, so the built component gets
            // nothing from it.
            override fun savedStateHandleHolder(holder: SavedStateHandleHolder): ActivityRetainedComponentBuilder = this

            // Each build() makes a new ActivityRetainedComponentImpl that shares this
            // AppComponent.
            override fun build(): ActivityRetainedComponent = ActivityRetainedComponentImpl(this@AppComponent)
        }

    /**
     * Sets the Application's injected fields from this component's providers, before its onCreate
     * body runs.
     */
    fun injectIvpApplication(application: IvpApplication) {
        // If a value has another type, the cast throws ClassCastException and the fields after it
        // stay unset.
        application.privacyStatusManager = lazyProvider1.get() as PrivacyStatusManager
        application.privacySdkInitializer = appInitializerProvider.get() as AppInitializer
        application.remoteAppConfigRepository = remoteAppConfigRepository.get() as RemoteAppConfigRepository
    }

    /**
     * Fetches the database on every call and passes the DAO to UiHelper.checkProvidesNotNull
     * before returning it; getBadgeDao, getBlacklistDao and getHornDao take the same steps.
     */
    fun getWelnoVoDao(): WelnoVoDao {
        val database = appDatabase.get() as AppDatabase
        val dao = database.welnoVoDao()
        UiHelper.checkProvidesNotNull(
            dao,
        )
        return dao
    }

    fun getBadgeDao(): BadgeDao {
        val database = appDatabase.get() as AppDatabase
        val dao = database.badgeDao()
        UiHelper.checkProvidesNotNull(
            dao,
        )
        return dao
    }

    fun getBlacklistDao(): BlacklistDao {
        val database = appDatabase.get() as AppDatabase
        val dao = database.blacklistDao()
        UiHelper.checkProvidesNotNull(
            dao,
        )
        return dao
    }

    fun getIvpApplicationCache(): CoroutineScope {
            // The application found from the module's context must be an IvpApplication, or the
            // cast throws ClassCastException.
            val application = AppCommonUtils.findApplication(this.applicationContextModule.applicationContext) as IvpApplication
            // The result is the application's own appScope, not a scope that this component
            // creates.
            val scope = application.appScope
            UiHelper.checkProvidesNotNull(
                scope,
            )
            return scope
        }

    fun getHornDao(): HornDao {
        val database = appDatabase.get() as AppDatabase
        val dao = database.hornDao()
        UiHelper.checkProvidesNotNull(
            dao,
        )
        return dao
    }

    /**
     * Each call builds a new UidRequester and a new ImTokenRepository; the logged-in user value is
     * fetched twice, once for each.
     */
    fun getUserRepository(): ImTokenRepository {
            val uidRequester = UidRequester(((loggedInUserRepository.get()) as LoggedInUserRepository))
            val loggedInUserRepository = (loggedInUserRepository.get()) as LoggedInUserRepository
            val preferences = sharedPreferences.get() as SharedPreferences
            return ImTokenRepository(uidRequester, loggedInUserRepository, preferences)
        }

    fun getImUserRepository(): UserRepository {
            val database = appDatabase.get() as AppDatabase
            val dao = database.imUserDao()
            UiHelper.checkProvidesNotNull(
                dao,
            )
            // A second database fetch and imUserDao() call supply the DAO that CallbackHub wraps;
            // the first DAO goes straight to UserRepository.
            val database2 = appDatabase.get() as AppDatabase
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
