/*
 * Room data access for the car1 table: bulk insert replacing conflicting rows, clear it, list it,
 * or fetch one row by car_sn, giving null when none matches.
 */
package com.welvidor.ivp.core.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.welvidor.ivp.core.data.Car1

@Dao
interface Car1Dao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(cars: List<Car1>)

    @Query("DELETE FROM car1")
    fun clear()

    @Query("SELECT * FROM car1")
    fun getAll(): List<Car1>

    @Query("SELECT * FROM car1 WHERE car_sn is (:carId)")
    fun findByCarId(carId: Int): Car1?
}
