/*
 * Room DAO for the border table: getAll suspends to read every row, while insertAll blocks the
 * calling thread and replaces rows that conflict.
 */
package com.welvidor.ivp.core.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.welvidor.ivp.core.data.MessageBorder

@Dao
interface MessageBorderDao {

    @Query("SELECT * FROM border")
    suspend fun getAll(): List<MessageBorder>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(borders: List<MessageBorder>)
}
