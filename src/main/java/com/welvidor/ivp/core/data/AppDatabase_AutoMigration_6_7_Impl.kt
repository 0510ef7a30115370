/*
 * Upgrades the Room database schema from version 6 to 7 by adding one column each to follow_msg
 * and BlockUser and creating the WelnoVo and Horn tables.
 */
package com.welvidor.ivp.core.data

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

class AppDatabase_AutoMigration_6_7_Impl : Migration {
    constructor() : super(6, 7)

    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("ALTER TABLE `follow_msg` ADD COLUMN `avatarFrameId` INTEGER DEFAULT NULL")
        // SQLite accepts an added NOT NULL column only with a non-null default, so existing
        // BlockUser rows get avatarId 0, matching the defaultValue declared on BlockUser.avatarId.
        connection.execSQL("ALTER TABLE `BlockUser` ADD COLUMN `avatarId` INTEGER NOT NULL DEFAULT 0")
        // IF NOT EXISTS makes this a no-op when the table already exists; the 9-to-10 step later
        // adds from_type here and to Horn.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `WelnoVo` (`id` INTEGER NOT NULL, `icon` TEXT NOT NULL, `name` TEXT NOT NULL, `desc` TEXT NOT NULL, `full_desc` TEXT NOT NULL, `valid_days` INTEGER NOT NULL, `preview_img` TEXT NOT NULL, `activity_url` TEXT NOT NULL, `in_use` INTEGER NOT NULL, `display_type` INTEGER NOT NULL, `assets_url` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Horn` (`id` INTEGER NOT NULL, `icon` TEXT NOT NULL, `name` TEXT NOT NULL, `desc` TEXT NOT NULL, `full_desc` TEXT NOT NULL, `valid_days` INTEGER NOT NULL, `preview_img` TEXT NOT NULL, `activity_url` TEXT NOT NULL, `in_use` INTEGER NOT NULL, `left_img` TEXT NOT NULL, `right_img` TEXT NOT NULL, `bg` TEXT NOT NULL, PRIMARY KEY(`id`))")
    }
}
