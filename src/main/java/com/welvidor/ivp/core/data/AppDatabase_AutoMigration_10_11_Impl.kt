/*
 * Upgrades schema 10 to 11 by adding a non-null expiryDays integer to Car1; existing rows get 0.
 */
package com.welvidor.ivp.core.data

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

class AppDatabase_AutoMigration_10_11_Impl : Migration(10, 11) {
    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("ALTER TABLE `Car1` ADD COLUMN `expiryDays` INTEGER NOT NULL DEFAULT 0")
    }
}
