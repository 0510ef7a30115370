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

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(badges: List<Badge>)

    /**
     * This and insertAll block the caller, not suspend, so call them off the main thread.
     */
    @Query("DELETE FROM badge")
    fun clear()
}
