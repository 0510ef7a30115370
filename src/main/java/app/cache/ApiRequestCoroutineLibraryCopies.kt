@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.cache

import androidx.room.FireBoxItem
import androidx.room.RoomDatabase
import c8.ConnectionBlock
import q4.DataStoreImpl
import q4.ReadException
import v7.PagingData
import v7.PagingDataPresenter
import v7.PendingUiReceiver

/*
 * Decompiled copies of library internals that the shrinker had merged into ApiRequestCoroutine (Room's
 * writable-connection call, DataStore's read with corruption handling, Paging's presenter collecting a
 * PagingData), moved out of it: the served libraries hold their own, and nothing in the app constructs
 * these.
 */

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

    class CollectRequest(private val param: PagingData, private val `this`: PagingDataPresenter) : ApiRequestCoroutine(param, `this`) {
        suspend operator fun invoke(): Any? {
            val firebox = this.param
            val presenter = this.`this`
            val hostBadgeBinding = firebox.uiReceiver
            val previousHostBadgeBinding = presenter.uiReceiver
            // The receiver is swapped before replaying, so retry() and refresh() reach the new
            // receiver rather than the pending one.
            presenter.uiReceiver = hostBadgeBinding
            // replay the retry/refresh requests that arrived before the real receiver was attached
            if (previousHostBadgeBinding is PendingUiReceiver) {
                val previousHostBadgeBinding2 = previousHostBadgeBinding
                // A recorded retry is replayed as retry(). Both flags may be set, and then both
                // calls run in this order.
                if (previousHostBadgeBinding2.retryRequested) {
                    hostBadgeBinding.retry()
                }

                if (previousHostBadgeBinding2.refreshRequested) {
                    hostBadgeBinding.refresh()
                }
            }

            // Suspends until the flow completes. The presenter keeps the new receiver afterwards.
            return firebox.flow.collect(FireBoxItem(12, presenter, firebox));
        }
    }
