/*
 * Supplies app-wide objects to Hilt: the running application cast to IvpApplication, the coroutine
 * scope that application owns, two private SharedPreferences files told apart by qualifier
 * annotations, and one shared Gson. The scope provider takes IvpApplication, so it relies on the
 * cast provider above it.
 */
package com.welvidor.natives.ivp.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.welvidor.ivp.core.di.AppConfigPrefs
import com.welvidor.ivp.core.di.DefaultPrefs
import com.welvidor.natives.emotion.IvpApplication
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope

@Module
@InstallIn(SingletonComponent::class)
class AppModule {

    @Provides
    fun provideIvpApplication(app: Application): IvpApplication {
        // Throws ClassCastException at injection time if the process's Application is not an
        // IvpApplication.
        return app as IvpApplication
    }

    @Provides
    fun provideCoroutineScope(app: IvpApplication): CoroutineScope {
        // Work launched in this scope follows app.appScope, not the lifetime of any screen
        // or ViewModel.
        return app.appScope
    }

    @Provides
    @Singleton
    @DefaultPrefs
    fun provideDefaultPrefs(@ApplicationContext context: Context): SharedPreferences {
        // DefaultPrefs and AppConfigPrefs resolve to different files, so swapping these names
        // would hand callers the other file's keys.
        return context.getSharedPreferences("config", Context.MODE_PRIVATE)
    }

    @Provides
    @Singleton
    @AppConfigPrefs
    fun provideAppConfigPrefs(@ApplicationContext context: Context): SharedPreferences {
        return context.getSharedPreferences("parenting", Context.MODE_PRIVATE)
    }

    @Provides
    @Singleton
    fun provideGson(): Gson {
        return Gson()
    }
}
