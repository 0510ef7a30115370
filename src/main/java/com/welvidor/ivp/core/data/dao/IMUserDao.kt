/*
 * Declares Room operations on the rimuser table: inserts that replace conflicting rows, an update,
 * lookups by userId, and a stream of the whole table.
 */
package com.welvidor.ivp.core.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.welvidor.ivp.core.data.RIMUser
import kotlinx.coroutines.flow.Flow

@Dao
interface IMUserDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(user: RIMUser)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(users: List<RIMUser>)

    @Update
    suspend fun update(user: RIMUser)

    @Query("SELECT * FROM rimuser WHERE userId = :id")
    suspend fun queryById(id: Int): RIMUser?

    @Query("SELECT * FROM rimuser WHERE userId IN (:ids)")
    suspend fun queryByIds(ids: List<Int>): List<RIMUser>

    /**
     * The Flow runs its query when collected and emits a fresh list whenever the table changes.
     */
    @Query("SELECT * FROM rimuser")
    fun observeAllUsers(): Flow<List<RIMUser>>
}
