/*
 * Upgrades the schema from version 7 to 8 by creating the room_bg table keyed on id; Room chains
 * it after the 6-to-7 step for older databases.
 */
package com.welvidor.ivp.core.data

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

class AppDatabase_AutoMigration_7_8_Impl : Migration {
    constructor() : super(7, 8)

    override fun migrate(connection: SQLiteConnection) {
        // IF NOT EXISTS leaves an existing room_bg table untouched.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `room_bg` (`id` INTEGER NOT NULL, `icon` TEXT NOT NULL, `name` TEXT NOT NULL, `desc` TEXT NOT NULL, `simple_desc` TEXT NOT NULL, `preview_img_url` TEXT NOT NULL, `acquisition_type` INTEGER NOT NULL, `display_type` INTEGER NOT NULL, `tag_type` INTEGER NOT NULL, `mp4_url` TEXT NOT NULL, PRIMARY KEY(`id`))")
    }
}
