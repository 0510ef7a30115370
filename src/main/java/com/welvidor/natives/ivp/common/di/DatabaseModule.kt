/*
 * Hilt module that supplies one shared AppDatabase and exposes each of its DAOs as a separate
 * injectable binding. The database provider is scoped to SingletonComponent, so Hilt calls
 * AppDatabase.getInstance at most once for that component. Every DAO provider takes that database
 * as a parameter, so asking for any DAO resolves the database first. The DAO providers are
 * unscoped, so each injection calls the matching accessor again.
 */
package com.welvidor.natives.ivp.common.di

import android.content.Context
import com.welvidor.ivp.core.data.AppDatabase
import com.welvidor.ivp.core.data.dao.WelnoVoDao
import com.welvidor.ivp.core.data.dao.BadgeDao
import com.welvidor.ivp.core.data.dao.BlacklistDao
import com.welvidor.ivp.core.data.dao.Car1Dao
import com.welvidor.ivp.core.data.dao.FollowMsgDao
import com.welvidor.ivp.core.data.dao.HornDao
import com.welvidor.ivp.core.data.dao.IMUserDao
import com.welvidor.ivp.core.data.dao.MessageBorderDao
import com.welvidor.ivp.core.data.dao.DalvoTecDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class DatabaseModule {

    @Provides
    @Singleton
    fun provideAppDatabase(@ApplicationContext context: Context): AppDatabase {
        return AppDatabase.getInstance(context)
    }

    @Provides
    fun provideBadgeDao(db: AppDatabase): BadgeDao {
        return db.badgeDao()
    }

    @Provides
    fun provideCar1Dao(db: AppDatabase): Car1Dao {
        return db.car1Dao()
    }

    @Provides
    fun provideHornDao(db: AppDatabase): HornDao {
        return db.hornDao()
    }

    @Provides
    fun provideWelnoVoDao(db: AppDatabase): WelnoVoDao {
        return db.welnoVoDao()
    }

    @Provides
    fun provideDalvoTecDao(db: AppDatabase): DalvoTecDao {
        return db.dalvoTecDao()
    }

    @Provides
    fun provideIMUserDao(db: AppDatabase): IMUserDao {
        return db.imUserDao()
    }

    @Provides
    fun provideFollowMsgDao(db: AppDatabase): FollowMsgDao {
        return db.followMsgDao()
    }

    @Provides
    fun provideBlacklistDao(db: AppDatabase): BlacklistDao {
        return db.blacklistDao()
    }

    @Provides
    fun provideMessageBorderDao(db: AppDatabase): MessageBorderDao {
        // MessageBorderDao comes from the accessor named borderDao, not from one named after the
        // DAO type.
        return db.borderDao()
    }
}
