/*
 * Upgrades schema 2 to 3 by creating the follow_msg table. Its id is AUTOINCREMENT, so SQLite
 * never reuses the id of a deleted row. hasGreet and hasRead are stored as non-null integers.
 */
package com.welvidor.ivp.core.data

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

class AppDatabase_AutoMigration_2_3_Impl : Migration(2, 3) {
    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `follow_msg` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `nickname` TEXT NOT NULL, `avatar` TEXT NOT NULL, `vip` INTEGER NOT NULL, `richLevel` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `hasGreet` INTEGER NOT NULL, `hasRead` INTEGER NOT NULL, `selfUserId` INTEGER NOT NULL)")
    }
}
