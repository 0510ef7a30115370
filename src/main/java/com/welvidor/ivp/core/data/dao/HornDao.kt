/*
 * Declares Room queries over the horn table; updateAll replaces its whole contents by deleting
 * every row and then inserting the given list.
 */
package com.welvidor.ivp.core.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.welvidor.ivp.core.data.Horn

@Dao
interface HornDao {

    @Query("SELECT * FROM horn WHERE id is (:hornId)")
    suspend fun findById(hornId: Int): Horn?

    @Query("SELECT * FROM horn")
    suspend fun getAll(): List<Horn>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(hornList: List<Horn>)

    @Query("DELETE FROM horn")
    suspend fun clear()

    /**
     * Both steps commit or roll back together, and an empty list leaves the table empty.
     */
    @Transaction
    suspend fun updateAll(hornList: List<Horn>) {
        clear()
        insertAll(hornList)
    }
}
