/*
 * Upgrades schema 1 to 2 by creating the border table with thirteen non-null columns, keyed by
 * chat_id. No rows are copied, so the table starts empty. IF NOT EXISTS leaves an existing table
 * untouched instead of failing.
 */
package com.welvidor.ivp.core.data

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

class AppDatabase_AutoMigration_1_2_Impl : Migration(1, 2) {
    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `border` (`activity_url` TEXT NOT NULL, `add_time` TEXT NOT NULL, `bottom_vip_limit` INTEGER NOT NULL, `chat_id` INTEGER NOT NULL, `chat_name` TEXT NOT NULL, `chat_status` INTEGER NOT NULL, `resource_path` TEXT NOT NULL, `edit_time` TEXT NOT NULL, `expiry_days` INTEGER NOT NULL, `from_desc` TEXT NOT NULL, `preview_img` TEXT NOT NULL, `relate_activity` INTEGER NOT NULL, `icon` TEXT NOT NULL, PRIMARY KEY(`chat_id`))")
    }
}
