package com.welvidor.ivp.core.data

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import sql.SqlExecutor

class AppDatabase_AutoMigration_5_6_Impl : Migration(5, 6) {
    override fun migrate(connection: SQLiteConnection) {
        // `from` is an SQL keyword and only works quoted. The defaults fill existing rows with an
        // empty string and 0 in Badge, Car1 and border.
        SqlExecutor.execSql("ALTER TABLE `Badge` ADD COLUMN `from` TEXT NOT NULL DEFAULT ''", connection)
        SqlExecutor.execSql("ALTER TABLE `Badge` ADD COLUMN `fromType` INTEGER NOT NULL DEFAULT 0", connection)
        SqlExecutor.execSql("ALTER TABLE `Car1` ADD COLUMN `from` TEXT NOT NULL DEFAULT ''", connection)
        SqlExecutor.execSql("ALTER TABLE `Car1` ADD COLUMN `fromType` INTEGER NOT NULL DEFAULT 0", connection)
        SqlExecutor.execSql("ALTER TABLE `Car1` ADD COLUMN `showType` INTEGER NOT NULL DEFAULT 0", connection)
        SqlExecutor.execSql("ALTER TABLE `border` ADD COLUMN `from` TEXT NOT NULL DEFAULT ''", connection)
        SqlExecutor.execSql("ALTER TABLE `border` ADD COLUMN `fromType` INTEGER NOT NULL DEFAULT 0", connection)
    }
}
