/*
 * Upgrades the schema from version 8 to 9 by creating the RIMUser table keyed on userId.
 */
package com.welvidor.ivp.core.data

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

class AppDatabase_AutoMigration_8_9_Impl : Migration {
    constructor() : super(8, 9)

    override fun migrate(connection: SQLiteConnection) {
        // All nine columns are NOT NULL with no default, so each insert must supply every value,
        // avatarFrameId included.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `RIMUser` (`userId` INTEGER NOT NULL, `nickname` TEXT NOT NULL, `avatar` TEXT NOT NULL, `level` INTEGER NOT NULL, `richLevel` INTEGER NOT NULL, `authentication` INTEGER NOT NULL, `goodnum` INTEGER NOT NULL, `vip` INTEGER NOT NULL, `avatarFrameId` INTEGER NOT NULL, PRIMARY KEY(`userId`))")
    }
}
