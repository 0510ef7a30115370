/*
 * Upgrades the schema from version 9 to 10 by adding a from_type integer column to WelnoVo, Horn
 * and room_bg.
 */
package com.welvidor.ivp.core.data

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

class AppDatabase_AutoMigration_9_10_Impl : Migration {
    constructor() : super(9, 10)

    override fun migrate(connection: SQLiteConnection) {
        // DEFAULT 0 fills every existing row, so rows written before version 10 read back with
        // from_type 0.
        connection.execSQL("ALTER TABLE `WelnoVo` ADD COLUMN `from_type` INTEGER NOT NULL DEFAULT 0")
        connection.execSQL("ALTER TABLE `Horn` ADD COLUMN `from_type` INTEGER NOT NULL DEFAULT 0")
        connection.execSQL("ALTER TABLE `room_bg` ADD COLUMN `from_type` INTEGER NOT NULL DEFAULT 0")
    }
}
