package com.welvidor.ivp.core.data

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

class AppDatabase_AutoMigration_4_5_Impl : Migration(4, 5) {
    override fun migrate(connection: SQLiteConnection) {
        // Version 5 adds the blacklist table; avatarId joins it in version 7.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `BlockUser` (`userId` INTEGER NOT NULL, `nickname` TEXT NOT NULL, `avatar` TEXT NOT NULL, PRIMARY KEY(`userId`))")
    }
}
