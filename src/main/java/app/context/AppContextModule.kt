package app.context

import android.content.Context

/**
 * The application context that the singleton component hands to what it builds.
 */
class AppContextModule(val applicationContext: Context) {
    fun provideContext(): Context = applicationContext
}
