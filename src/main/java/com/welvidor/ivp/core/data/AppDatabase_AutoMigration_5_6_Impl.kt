/*
 * Upgrades schema 5 to 6 by adding a from text column and a fromType integer to Badge, Car1 and
 * border, plus showType to Car1. Existing rows receive an empty string or 0.
 */
package com.welvidor.ivp.core.data

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

class AppDatabase_AutoMigration_5_6_Impl : Migration(5, 6) {
    override fun migrate(connection: SQLiteConnection) {
        // from is an SQL keyword, so the backquotes around it are required for these statements to
        // parse.
        connection.execSQL("ALTER TABLE `Badge` ADD COLUMN `from` TEXT NOT NULL DEFAULT ''")
        connection.execSQL("ALTER TABLE `Badge` ADD COLUMN `fromType` INTEGER NOT NULL DEFAULT 0")
        connection.execSQL("ALTER TABLE `Car1` ADD COLUMN `from` TEXT NOT NULL DEFAULT ''")
        connection.execSQL("ALTER TABLE `Car1` ADD COLUMN `fromType` INTEGER NOT NULL DEFAULT 0")
        connection.execSQL("ALTER TABLE `Car1` ADD COLUMN `showType` INTEGER NOT NULL DEFAULT 0")
        connection.execSQL("ALTER TABLE `border` ADD COLUMN `from` TEXT NOT NULL DEFAULT ''")
        connection.execSQL("ALTER TABLE `border` ADD COLUMN `fromType` INTEGER NOT NULL DEFAULT 0")
    }
}
