/*
 * Room DAO for the room_bg table: getAll reads every row as LocalDalvoTec, and upsertAll inserts
 * new rows or updates existing ones from a list.
 */
package com.welvidor.ivp.core.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import com.welvidor.ivp.core.data.LocalDalvoTec

@Dao
interface DalvoTecDao {

    @Query("SELECT * FROM room_bg")
    suspend fun getAll(): List<LocalDalvoTec>

    @Upsert
    suspend fun upsertAll(localRoomBgs: List<LocalDalvoTec>)
}
