/*
 * A Hilt module that provides four app-wide singleton DataStores, each backed by its own protobuf
 * file and a Hilt-injected serializer. Every store gets a private CoroutineScope on the IO
 * dispatcher with a SupervisorJob, so a failing child job does not cancel the scope. The singleton
 * scope matters because DataStore allows only one active instance per file in a process.
 */
package com.welvidor.ivp.core.data.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStoreFile
import com.welvidor.ivp.core.di.Dispatcher
import com.welvidor.natives.emotion.EmotionHistoryPrefs
import com.welvidor.natives.emotion.LoggedInUserPrefs
import com.welvidor.natives.ivp.QqLoginPrefs
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import com.welvidor.ivp.core.di.IvpDispatchers
import java.io.File
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

@Module
@InstallIn(SingletonComponent::class)
object DataStoreModule {

    /**
     * Of the four stores, only this one sets a corruption handler. For the others, a
     * CorruptionException thrown by the serializer reaches whoever collects the data.
     */
    @Provides
    @Singleton
    fun providesLoggedInUserPrefsDataStore(
        @ApplicationContext context: Context,
        @Dispatcher(IvpDispatchers.IO) ioDispatcher: CoroutineDispatcher,
        loggedInUserPreferencesSerializer: LoggedInUserPreferencesSerializer,
    ): DataStore<LoggedInUserPrefs> = DataStoreFactory.create(
        serializer = loggedInUserPreferencesSerializer,
        // A corrupt file is replaced by the default (empty) prefs
        corruptionHandler = ReplaceFileCorruptionHandler { LoggedInUserPrefs.getDefaultInstance() },
        scope = CoroutineScope(ioDispatcher + SupervisorJob()),
        produceFile = { context.loggedInUserPrefsFile },
    )

    /**
     * dataStoreFile resolves the name under the app's files/datastore directory. Renaming the file
     * would leave existing saved prefs unread.
     */
    internal val Context.loggedInUserPrefsFile: File
        get() = dataStoreFile("logged_in_user_prefs.pb")

    /**
     * The return type is inferred as a DataStore of whatever type RemoteAppConfigSerializer
     * handles.
     */
    @Provides
    @Singleton
    fun providesRemoteAppConfigDataStore(
        @ApplicationContext context: Context,
        @Dispatcher(IvpDispatchers.IO) ioDispatcher: CoroutineDispatcher,
        remoteAppConfigSerializer: RemoteAppConfigSerializer,
    ) = DataStoreFactory.create(
        serializer = remoteAppConfigSerializer,
        scope = CoroutineScope(ioDispatcher + SupervisorJob()),
        produceFile = { context.remoteAppConfigFile },
    )

    /**
     * This is a separate file from the other stores, so each DataStore owns exactly one file.
     */
    internal val Context.remoteAppConfigFile: File
        get() = dataStoreFile("remote_app_config.pb")

    /**
     * Like the remote-config store, this one has no corruption handler, so a damaged file surfaces
     * as a read error.
     */
    @Provides
    @Singleton
    fun providesEmotionHistoryPrefsDataStore(
        @ApplicationContext context: Context,
        @Dispatcher(IvpDispatchers.IO) ioDispatcher: CoroutineDispatcher,
        emotionHistoryPreferencesSerializer: EmotionHistoryPreferencesSerializer,
    ): DataStore<EmotionHistoryPrefs> = DataStoreFactory.create(
        serializer = emotionHistoryPreferencesSerializer,
        scope = CoroutineScope(ioDispatcher + SupervisorJob()),
        produceFile = { context.emotionHistoryPrefsFile },
    )

    /**
     * This name must stay unique among the module's files, because two DataStores on one file
     * would conflict.
     */
    internal val Context.emotionHistoryPrefsFile: File
        get() = dataStoreFile("emotion_history_prefs.pb")

    /** The last QQ sign-in, kept for the QQ login screen. */
    @Provides
    @Singleton
    fun providesQqLoginPrefsDataStore(
        @ApplicationContext context: Context,
        @Dispatcher(IvpDispatchers.IO) ioDispatcher: CoroutineDispatcher,
        qqLoginPreferencesSerializer: QqLoginPreferencesSerializer,
    ): DataStore<QqLoginPrefs> = DataStoreFactory.create(
        serializer = qqLoginPreferencesSerializer,
        scope = CoroutineScope(ioDispatcher + SupervisorJob()),
        produceFile = { context.dataStoreFile("qq_login_prefs.pb") },
    )

}
