/*
 * Declares the Room access for WelnoVo rows: read all or one by id, insert with replace on
 * conflict, delete all, and a combined replace-everything update.
 */
package com.welvidor.ivp.core.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.welvidor.ivp.core.data.WelnoVo

@Dao
interface WelnoVoDao {

    @Query("SELECT * FROM welnovo")
    suspend fun getAll(): List<WelnoVo>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(avatars: List<WelnoVo>)

    /**
     * Running clear and insertAll in one transaction means a failed insert rolls back the clear.
     */
    @Transaction
    suspend fun updateAll(avatarList: List<WelnoVo>) {
        clear()
        insertAll(avatarList)
    }

    @Query("SELECT * FROM welnovo WHERE id is (:avatarId)")
    suspend fun findById(avatarId: Int): WelnoVo?

    @Query("DELETE FROM welnovo")
    suspend fun clear()
}
