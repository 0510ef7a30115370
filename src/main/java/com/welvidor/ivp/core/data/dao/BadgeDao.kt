package com.welvidor.ivp.core.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.welvidor.ivp.core.data.Badge

@Dao
interface BadgeDao {

    @Query("SELECT * FROM badge")
    suspend fun getAll(): List<Badge>

    @Query("SELECT * FROM badge WHERE badgeId is (:badgeId)")
    suspend fun findByBadgeId(badgeId: Int): Badge?

    /**
     * Icon url of each stored badge among badgeIds, keyed by badge id, in the order of badgeIds;
     * ids with no stored badge (or that are not Ints) are left out.
     */
    suspend fun getBadgeMap(badgeIds: List<*>): Map<Int, String> {
        val map = LinkedHashMap<Int, String>()
        for (id in badgeIds) {
            if (id is Int) {
                findByBadgeId(id)?.let { map[id] = it.icon }
            }
        }
        return map
    }

    /** Icon url of the stored badge [badgeId], or "" when none is stored. */
    suspend fun getBadgeIcon(badgeId: Int): String = findByBadgeId(badgeId)?.icon ?: ""

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(badges: List<Badge>)

    /**
     * This and insertAll block the caller, not suspend, so call them off the main thread.
     */
    @Query("DELETE FROM badge")
    fun clear()
}
