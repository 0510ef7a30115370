/*
 * Declares Room queries over the follow_msg table, most of them filtered by selfUserId. It offers
 * one-shot suspend reads, upserting inserts, a batch delete, and LiveData and Flow queries that
 * emit again whenever the table changes. Unread counts treat rows with hasRead == 0 as unread.
 */
package com.welvidor.ivp.core.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.welvidor.ivp.core.data.FollowMsg

import kotlinx.coroutines.flow.Flow

@Dao
interface FollowMsgDao {

    @Query("SELECT * FROM follow_msg")
    suspend fun all(): List<FollowMsg>

    /**
     * LIMIT 1 without ORDER BY returns an arbitrary row from any selfUserId, or null when the
     * table is empty.
     */
    @Query("SELECT * FROM follow_msg limit 1")
    suspend fun getAny(): FollowMsg?

    @Query("SELECT * FROM follow_msg WHERE selfUserId == :selfUserId")
    suspend fun getAll(selfUserId: Int): List<FollowMsg>

    /**
     * targetId is compared with the userId column; both conditions must hold.
     */
    @Query("SELECT * FROM follow_msg WHERE selfUserId == :selfUserId AND userId == :targetId")
    suspend fun getAllByUserId(selfUserId: Int, targetId: Int): List<FollowMsg>

    /**
     * REPLACE overwrites any existing row whose key clashes with an incoming one instead of
     * failing the batch.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(data: List<FollowMsg>)

    /**
     * Not suspend, so it blocks the caller. Under Room's default settings, calling it on the main
     * thread throws.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(msg: FollowMsg)

    /**
     * Rows are matched by primary key. The result is the number of rows actually removed, so
     * entries not in the table add nothing to it.
     */
    @Delete
    suspend fun delete(data: List<FollowMsg>): Int

    /**
     * Observers receive a fresh list after each write to follow_msg.
     */
    @Query("SELECT * FROM follow_msg WHERE selfUserId == :selfUserId")
    fun getAllLiveData(selfUserId: Int): LiveData<List<FollowMsg>>

    /**
     * Same query as getAllLiveData but as a Flow, which emits again after each write to
     * follow_msg.
     */
    @Query("SELECT * FROM follow_msg WHERE selfUserId == :selfUserId")
    fun getAllFlow(selfUserId: Int): Flow<List<FollowMsg>>

    /**
     * Emits a new count after each write to follow_msg, even when the count itself is unchanged.
     */
    @Query("SELECT COUNT(*) FROM follow_msg WHERE selfUserId == :selfUserId AND hasRead == 0")
    fun getUnreadCountFlow(selfUserId: Int): Flow<Int>

    /**
     * One-shot version of getUnreadCountFlow; returns 0 when nothing is unread.
     */
    @Query("SELECT COUNT(*) FROM follow_msg WHERE selfUserId == :selfUserId AND hasRead == 0")
    suspend fun getUnreadCount(selfUserId: Int): Int

}
