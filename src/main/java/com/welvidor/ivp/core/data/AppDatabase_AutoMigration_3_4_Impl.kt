/*
 * Upgrades schema 3 to 4 by adding canGain and limitVip to Car1. Existing rows get canGain 1 and
 * limitVip 0, since SQLite needs a default when ALTER adds a NOT NULL column.
 */
package com.welvidor.ivp.core.data

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

class AppDatabase_AutoMigration_3_4_Impl : Migration(3, 4) {
    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("ALTER TABLE `Car1` ADD COLUMN `canGain` INTEGER NOT NULL DEFAULT 1")
        connection.execSQL("ALTER TABLE `Car1` ADD COLUMN `limitVip` INTEGER NOT NULL DEFAULT 0")
    }
}
