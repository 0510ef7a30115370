package app.di

import app.ui2.SharedPrefs
import app.network.error.RetrofitFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.test.core.app.ApplicationProvider
import app.ui2.CommonUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.welvidor.natives.ivp.common.util.ButtonUtil
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.liulishuo.okdownload.OkDownload
import com.welvidor.ivp.core.data.User
import com.welvidor.natives.emotion.IvpApplication
import com.welvidor.natives.ivp.common.CommonData
import com.welvidor.natives.ivp.common.http.NetManager
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import org.robolectric.shadows.ShadowLooper
import stubs.server.IvpServer
import stubs.server.ServerState

/**
 * For the tests that run the app's jobs against the local server: the manifest's IvpApplication
 * with its own component, the view models as a screen's Hilt factory gets them, and a user signed in.
 */
object AppTestKit {
    val app: IvpApplication
        get() = ApplicationProvider.getApplicationContext()

    val component: AppComponent
        get() = app.generatedComponent() as AppComponent

    /** A view model from the app's view-model component, with the screen's arguments. */
    fun <T : ViewModel> viewModel(type: Class<T>, vararg args: Pair<String, Any?>): T {
        val models = ViewModelCBuilder(component, ActivityRetainedComponentImpl(component))
            .savedStateHandle(SavedStateHandle(mapOf(*args)))
            .viewModelLifecycle(RetainedLifecycleImpl())
            .build() as ViewModelCImpl
        return type.cast(models.hiltViewModelMap.getValue(type).get())
    }

    /** A new account with a session on the server, stored as the app's logged-in user (the box's user 1). */
    fun signIn(server: IvpServer): ServerState.User {
        val account = server.state.newUser()
        val user = User()
        user.id = 1
        user.uid = account.uid
        user.nickName = account.nickname
        user.sessionId = server.state.openSession(account)
        CommonUtils.boxStore.boxFor(User::class.java).put(user)
        CommonData.currentUser = null
        return account
    }

    /** Runs the main looper until [done] holds: the app's calls are answered on other threads. */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(5)
        }
    }

    /** Starts the local server and points the app at it; [stop] undoes it. */
    fun startServer(): IvpServer {
        // The IM stand-in keeps users' conversations per process; a new server hands out the same uids
        for (store in listOf("TOKENS", "USERS")) {
            (io.rong.imlib.LocalImBus::class.java.getDeclaredField(store).apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        }
        // The app's screens read the config store on the main thread before its calls do, and reset dropped it; made here
        // again, it is not first made by two calls' interceptors at once (SPUtil's cache is not synchronized)
        com.welvidor.ivp.core.util.SPUtil.getDefault()
        return IvpServer.start(0).also { System.setProperty("ivp.server.url", it.baseUrl()) }
    }

    /**
     * Robolectric makes a new Application for each test in the same process, while Android makes
     * one: the process-wide download singleton that IvpApplication sets once is cleared for the next.
     */
    fun stop(server: IvpServer) {
        // Calls the test left running would fail on the stopped server and report it on the next test's screen
        val end = System.currentTimeMillis() + 3_000
        while (System.currentTimeMillis() < end && listOf(NetManager.getOkHttpClient(), RetrofitFactory.sharedConverter)
                .flatMap { it.dispatcher.runningCalls() + it.dispatcher.queuedCalls() }.any { it.request().header("Upgrade") != "websocket" }) {
            Thread.sleep(5)
        }
        System.clearProperty("ivp.server.url")
        server.stop()
        reset()
    }

    /** What [stop] undoes of the Application's start, for tests that start no server. */
    fun reset() {
        CommonUtils.boxStore.close()
        OkDownload::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
        // ARouter keeps the first Application it was given; its debug-mode destroy lets the next start init it
        runCatching { ARouter.getInstance() }.getOrNull()?.let { router ->
            ARouter.openDebug()
            router.destroy()
            Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("debuggable")
                .apply { isAccessible = true }.setBoolean(null, false)
        }
        // The app's HTTP clients share one connection pool for the process; the next test's server may get this one's port
        RetrofitFactory.sharedConverter.connectionPool.evictAll()
        com.welvidor.natives.ivp.common.http.NetManager.getOkHttpClient().connectionPool.evictAll()
        // The older request layers keep one Retrofit for the process, made with the first test's server address
        com.welvidor.natives.ivp.common.http.networkapi.MobileApi.networkApi = null
        com.welvidor.natives.ivp.common.http.networkapi.MobileApiToJSON.networkApi = null
        // The IM stand-in's connection is process-wide too: a user that an earlier test's login connected (uids repeat) took
        // the next test's messages as delivered
        io.rong.imlib.RongCoreClient.getInstance().logout()
        // The IM stand-in's receive listeners are process-wide: each test's Application adds its message handler
        (io.rong.imlib.RongCoreClient::class.java.getDeclaredField("RECEIVE_LISTENERS").apply { isAccessible = true }.get(null) as MutableList<*>).clear()
        // The named preference stores (SPUtil, SharedPrefs) are kept for the process, each on the Application that made it
        com.welvidor.ivp.core.util.SPUtil.instances.clear()
        (SharedPrefs::class.java.getDeclaredField("instances").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // The cached user and the main page's "open" flag are process-wide statics too
        CommonData.currentUser = null
        IvpCommonUtils.pendingFlag = false
        // The repeat-tap guards keep the last tap's view id and wall-clock time for the whole process
        ButtonUtil.lastClickTime = 0
        IvpCommonUtils.lastClickTime = 0
    }
}
