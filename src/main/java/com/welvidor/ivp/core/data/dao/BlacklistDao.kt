/*
 * Room data access for the BlockUser table: list every row, look one up by userId (null if none),
 * delete by userId or all, and insert rows that replace any conflicting row.
 */
package com.welvidor.ivp.core.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.welvidor.ivp.core.data.BlockUser

@Dao
interface BlacklistDao {
    @Query("SELECT * FROM BlockUser")
    suspend fun all(): List<BlockUser>

    @Query("SELECT * FROM BlockUser WHERE userId == :userId")
    suspend fun query(userId: Int): BlockUser?

    @Query("DELETE FROM BlockUser WHERE userId == :userId")
    suspend fun delete(userId: Int): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(user: BlockUser)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(users: List<BlockUser>)

    @Query("DELETE FROM BlockUser")
    suspend fun deleteAll()

    /**
     * Runs as one transaction, so the delete and insert commit together and a failed insert leaves
     * the old rows in place.
     */
    @Transaction
    suspend fun replaceAll(users: List<BlockUser>) {
        deleteAll()
        insertAll(users)
    }
}
