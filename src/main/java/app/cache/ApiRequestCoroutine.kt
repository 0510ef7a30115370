@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.cache

import androidx.room.FireBoxItem
import androidx.room.RoomDatabase
import app.account2.PrivacySettingsViewModel
import app.network.error.RetrofitFactory
import app.network3.NetworkHelper
import app.splash.SplashViewModel
import c8.ConnectionBlock
import com.welvidor.ivp.core.api.model.NetRichLevelIcons
import com.welvidor.ivp.core.api.model.NetUserListBackgrounds
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import com.welvidor.natives.ivp.common.bean.ResponseInfo
import q4.DataStoreImpl
import q4.ReadException
import v7.PagingData
import v7.PagingDataPresenter
import v7.PendingUiReceiver

/**
 * Each subclass holds the arguments of one suspend call so it can be run later through invoke().
 */
internal sealed class ApiRequestCoroutine(vararg state: Any?) {
    /**
     * The map carries "version" only when the repository has a cached one.
     */
    class RichLevelIconsRequest(private val `this`: RichLevelIconRepository, private val param: ImiRequestMap) : ApiRequestCoroutine(`this`, param), suspend () -> ResponseInfo<NetRichLevelIcons> {
        override suspend fun invoke(): ResponseInfo<NetRichLevelIcons> {
            val repository = this.`this`
            val imiRequestMap = this.param
            val service = repository.mobileService

            val version = imiRequestMap
            return service.getRichLevelIcons(2511, NetworkHelper.buildRequestBody(version));
        }
    }

    class UserListBackgroundsRequest(private val `this`: UserListBackgroundRepository, private val param: ImiRequestMap) : ApiRequestCoroutine(`this`, param), suspend () -> ResponseInfo<NetUserListBackgrounds> {
        override suspend fun invoke(): ResponseInfo<NetUserListBackgrounds> {
            val repository = this.`this`
            val imiRequestMap = this.param
            val service = repository.mobileService

            val version = imiRequestMap
            return service.getUserListBackgrounds(2512, NetworkHelper.buildRequestBody(version));
        }
    }

    class UseConnectionRequest(private val `this`: RoomDatabase, private val param: suspend () -> Any?) : ApiRequestCoroutine(`this`, param) {
        suspend operator fun invoke(): Any? {
            val roomDatabase = this.`this`
            val function1 = this.param
            // false asks for a writable connection. The ConnectionBlock runs function1 on it, and
            // its result is returned as is.
            val promise = roomDatabase.useConnection(
                false,
                ConnectionBlock(roomDatabase, null, function1, 0),
            )

            return promise
        }
    }

    class ReadStateRequest(private val param: DataStoreImpl) : ApiRequestCoroutine(param) {
        suspend operator fun invoke(): Any? {
            val dataStore = this.param
            // Any throwable from the read becomes a ReadException tagged with the coordinator's
            // current version. The caller therefore always gets a value, never an exception. The
            // Boolean in the pair is always true.
            val state = try {
                dataStore.readDataOrHandleCorruption(true)
            } catch (throwable: Throwable) {
                val coordinator = dataStore.coordinator
                val version = coordinator.getVersion()
                ReadException(version, throwable)
            }

            return Pair(state, true)
        }
    }

    class GiftsInfoRequest(private val param: String) : ApiRequestCoroutine(param) {
        suspend operator fun invoke(): Any? {
            val version = this.param
            val body: ImiRequestMap = ImiRequestMap()
            // Version is the only field sent. It is passed through even when empty.
            body.put("version", version)
            val service = RetrofitFactory.sharedHelper.getOpenApi()

            return service.getGiftsInfo(1090, NetworkHelper.buildRequestBody(body));
        }
    }

    class VersionInfoRequest(private val `this`: PrivacySettingsViewModel, private val param: ImiRequestMap) : ApiRequestCoroutine(`this`, param) {
        suspend operator fun invoke(): Any? {
            val viewModel = this.`this`
            val imiRequestMap = this.param
            val repo = viewModel.mediaRepository

            val version = imiRequestMap
            val service = RetrofitFactory.sharedHelper.getOpenApi()
            return service.getVersionInfo(1009, NetworkHelper.buildRequestBody(version));
        }
    }

    class CollectRequest(private val param: PagingData, private val `this`: PagingDataPresenter) : ApiRequestCoroutine(param, `this`) {
        suspend operator fun invoke(): Any? {
            val firebox = this.param
            val presenter = this.`this`
            val hostBadgeBinding = firebox.uiReceiver
            val previousHostBadgeBinding = presenter.uiReceiver
            // The receiver is swapped before replaying, so reset() and refresh() reach the new
            // receiver rather than the pending one.
            presenter.uiReceiver = hostBadgeBinding
            // replay the retry/refresh requests that arrived before the real receiver was attached
            if (previousHostBadgeBinding is PendingUiReceiver) {
                val previousHostBadgeBinding2 = previousHostBadgeBinding
                // A recorded retry is replayed as reset(). Both flags may be set, and then both
                // calls run in this order.
                if (previousHostBadgeBinding2.retryRequested) {
                    hostBadgeBinding.reset()
                }

                if (previousHostBadgeBinding2.refreshRequested) {
                    hostBadgeBinding.refresh()
                }
            }

            // Suspends until the flow completes. The presenter keeps the new receiver afterwards.
            return firebox.flow.collect(FireBoxItem(12, presenter, firebox));
        }
    }

    class DefaultLogin(private val `this`: SplashViewModel, private val param: HashMap<String, Any>) : ApiRequestCoroutine(`this`, param) {
        suspend operator fun invoke(): Any? {
            val repository = this.`this`
            val params = this.param
            val service = RetrofitFactory.sharedHelper.getOpenApi()
            return service.getVersionInfo(1009, NetworkHelper.buildRequestBody(HashMap<String, Any?>(params)));
        }
    }
}
