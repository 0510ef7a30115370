package app.ivp.dispatch

import android.database.sqlite.SQLiteOpenHelper
import androidx.compose.runtime.snapshots.SnapshotStateObserver

/**
 * Decompiled copies of library internals that the shrinker had merged into DispatchLambda, moved out
 * of it: case 0, Compose runtime's SnapshotStateObserver.sendNotifications, which hands each
 * invalidated scope to its onChanged consumer until no changes are left; case 9, AndroidX SQLite's
 * lazily made framework open helper. The served libraries hold their own, and nothing in the app makes
 * those cases.
 */
internal object DispatchLambdaLibraryCopies {
    fun sendNotifications(b: SnapshotStateObserver) {
        // Notification passes repeat while drainChanges() returns true, so changes that
        // arrive while a pass is running still get delivered.
        do {
            synchronized(b.g) {
                // The flag stops a nested call from starting a second pass; the finally
                // clears it even if a consumer throws.
                if (!b.sendingNotifications) {
                    b.sendingNotifications = true
                    try {
                        val f0 = b.observedScopeMaps
                        val results = f0.content
                        val size = f0.size
                        for (j in 0 until size) {
                            val f = results[j] as SnapshotStateObserver.ObservedScopeMap
                            val map = f.invalidated
                            val consumer = f.onChanged
                            val keys = map.elements
                            val metadata = map.metadata
                            // The last metadata word is not walked as a full group, so the
                            // walk ends one word early. For example, a metadata size of 3
                            // gives a maxIndex of 1.
                            val maxIndex = metadata.size - 2
                            // Walk the set's control bytes and hand every occupied slot to the consumer
                            if (maxIndex >= 0) {
                                for (slotIndex in 0..maxIndex) {
                                    val controlWord = metadata[slotIndex]
                                    // -9187201950435737472L is 0x8080808080808080, the top
                                    // bit of each of the eight control bytes. The test
                                    // skips a group only when every byte is empty or
                                    // deleted (top bit set, low bit clear).
                                    if ((controlWord.inv() shl 7) and controlWord and -0x7f7f7f7f7f7f7f80L != -9187201950435737472L) {
                                        // This gives 8 for every group before the last and 7
                                        // for the last one. With a maxIndex of 1, group 0
                                        // reads keys[0..7] and group 1 reads keys[8..14].
                                        val entriesInGroup = 8 - ((slotIndex - maxIndex).inv() ushr 31)
                                        var tempControlWord = controlWord
                                        for (i in 0 until entriesInGroup) {
                                            // An occupied slot has a control byte below 128.
                                            // Shifting right by 8 moves to the next slot's byte.
                                            if (tempControlWord and 255L < 128L) {
                                                consumer.invoke(keys[(slotIndex shl 3) + i])
                                            }
                                            tempControlWord = tempControlWord shr 8
                                        }
                                        if (entriesInGroup != 8) break
                                    }
                                    if (slotIndex == maxIndex) break
                                }
                            }
                            // Clearing after the walk means each invalidated scope is
                            // reported once per pass.
                            map.clear()
                        }
                    } finally {
                        b.sendingNotifications = false
                    }
                }
            }
        } while (b.drainChanges())
    }

    fun openHelper(databaseConfig: i8.g_2): SQLiteOpenHelper {
        val holder = hh.b_2()
        holder.a = null
        val databaseOpenHelper: SQLiteOpenHelper = i8.f_2(
            databaseConfig.a,
            databaseConfig.b,
            holder,
            databaseConfig.c
        )
        // The setting is applied before the helper is returned, so it takes effect when
        // the database is first opened.
        databaseOpenHelper.setWriteAheadLoggingEnabled(databaseConfig.e)
        return databaseOpenHelper
    }
}
