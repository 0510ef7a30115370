/*
 * Keeps a most-recent-first list of up to RECENT_SIZE_LIMIT user ids for each partition, persisted
 * through FileUtil under a key picked from the current partition id. addRecentId reads the list,
 * moves or inserts the id at the front, trims it and saves it back. getRecentIdsText reads the
 * same list and joins it into comma-separated text.
 */
package com.welvidor.natives.ivp.common.util

import android.content.Context
import com.welvidor.ivp.core.util.Log
import com.welvidor.ivp.core.util.Timber
import javax.annotation.Nonnull
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RecentManager @Inject constructor(
    private val partitionManager: PartitionManager,
) {

    private fun getFocusListKey(): String {
        // Partitions 1 and 2 each get their own key; every other id shares the visitor key.
        return when (partitionManager.currentPartition.id) {
            1 -> "FocusList_Divide1"
            2 -> "FocusList_Divide2"
            else -> "FocusList_Visitor"
        }
    }

    @Nonnull
    fun getRecentIdsText(context: Context?): String {
        val idString = StringBuilder()
        // A missing list yields an empty string. A stored list that is present but empty also ends
        // up as "", since the loop appends nothing.
        val filterList = FileUtil.readList(context, getFocusListKey()) ?: return ""
        // The list is stored newest first, so reversing makes the text oldest first. Example:
        // stored [7, 5, 3] gives "3,5,7".
        filterList.reverse()
        Log.b("xxxxxx", "reverse: $filterList")
        for (i in filterList.indices) {
            if (i == filterList.size - 1) {
                idString.append(filterList[i])
            } else {
                idString.append(filterList[i]).append(",")
            }
        }
        return idString.toString()
    }

    fun addRecentId(context: Context?, otherUid: Int) {
        val key = getFocusListKey()
        val otherUidSet = mutableListOf<Int>()
        val filterList = FileUtil.readList(context, key)
        // With no stored list, the saved list holds only the new id.
        if (filterList == null) {
            otherUidSet.add(0, otherUid)
        } else {
            otherUidSet.addAll(filterList)
            // Example: stored [3, 5, 7] plus 5 gives [5, 3, 7]. A new id added to a list of 10
            // drops the last entry and goes to the front, so the size stays at 10.
            if (!otherUidSet.contains(otherUid)) {
                if (otherUidSet.size < RECENT_SIZE_LIMIT) {
                    otherUidSet.add(0, otherUid)
                } else if (otherUidSet.size == RECENT_SIZE_LIMIT) {
                    otherUidSet.removeAt(otherUidSet.lastIndex)
                    otherUidSet.add(0, otherUid)
                }
            } else {
                otherUidSet.remove(otherUid)
                otherUidSet.add(0, otherUid)
            }
        }

        Timber.a("$otherUid, save: $otherUidSet")

        FileUtil.saveList(context, key, otherUidSet)
    }

    companion object {
        private const val RECENT_SIZE_LIMIT = 10
    }
}
