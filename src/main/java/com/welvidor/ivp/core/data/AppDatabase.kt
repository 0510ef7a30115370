/*
 * Declares the Room database with nine entity tables at schema version 11, plus one DAO getter per
 * table group. Callers reach it only through getInstance, which builds one shared instance on the
 * first call and returns that same instance afterwards.
 */
package com.welvidor.ivp.core.data

import android.content.Context
import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.welvidor.ivp.core.data.dao.WelnoVoDao
import com.welvidor.ivp.core.data.dao.BadgeDao
import com.welvidor.ivp.core.data.dao.BlacklistDao
import com.welvidor.ivp.core.data.dao.Car1Dao
import com.welvidor.ivp.core.data.dao.FollowMsgDao
import com.welvidor.ivp.core.data.dao.HornDao
import com.welvidor.ivp.core.data.dao.IMUserDao
import com.welvidor.ivp.core.data.dao.MessageBorderDao
import com.welvidor.ivp.core.data.dao.DalvoTecDao

/**
 * Each AutoMigration moves up one version, so a version 3 database is upgraded by running 3→4 and
 * every later step up to 10→11, in order. exportSchema must stay true, because Room builds these
 * migrations from the exported schema files.
 */
@Database(
    entities = [
        Badge::class,
        Car1::class,
        MessageBorder::class,
        FollowMsg::class,
        BlockUser::class,
        WelnoVo::class,
        Horn::class,
        LocalDalvoTec::class,
        RIMUser::class,
    ],
    version = 11,
    autoMigrations = [
        AutoMigration(from = 1, to = 2),
        AutoMigration(from = 2, to = 3),
        AutoMigration(from = 3, to = 4),
        AutoMigration(from = 4, to = 5),
        AutoMigration(from = 5, to = 6),
        AutoMigration(from = 6, to = 7),
        AutoMigration(from = 7, to = 8),
        AutoMigration(from = 8, to = 9),
        AutoMigration(from = 9, to = 10),
        AutoMigration(from = 10, to = 11),
    ],
    exportSchema = true,
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun badgeDao(): BadgeDao

    abstract fun car1Dao(): Car1Dao

    abstract fun borderDao(): MessageBorderDao

    abstract fun followMsgDao(): FollowMsgDao

    abstract fun blacklistDao(): BlacklistDao

    abstract fun welnoVoDao(): WelnoVoDao

    abstract fun hornDao(): HornDao

    abstract fun dalvoTecDao(): DalvoTecDao

    abstract fun imUserDao(): IMUserDao

    companion object {
        @Volatile
        private var INSTANCE: AppDatabase? = null

        /**
         * The whole check-and-build runs under the companion's lock, so two threads calling at
         * once cannot build two databases. The application context is passed, so no Activity is
         * kept alive by the instance.
         */
        fun getInstance(context: Context): AppDatabase {
            synchronized(this) {
                var instance = INSTANCE
                if (instance == null) {
                    // If no migration path covers the stored version, for example on a downgrade,
                    // Room drops every table and recreates the schema. Stored rows are lost
                    // instead of the open failing.
                    instance = Room.databaseBuilder(
                        context.applicationContext,
                        AppDatabase::class.java,
                        "aimi_database",
                    )
                        .fallbackToDestructiveMigration(dropAllTables = true)
                        .build()
                    INSTANCE = instance
                }
                return instance
            }
        }
    }
}
