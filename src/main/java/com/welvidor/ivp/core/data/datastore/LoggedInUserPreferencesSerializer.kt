/*
 * Serializes LoggedInUserPrefs for DataStore: reads parse the protobuf stream and writes emit the
 * message's bytes. A missing file resolves to the empty default instance.
 */
package com.welvidor.ivp.core.data.datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import com.welvidor.natives.emotion.LoggedInUserPrefs
import java.io.InputStream
import java.io.OutputStream
import javax.inject.Inject

class LoggedInUserPreferencesSerializer @Inject constructor() : Serializer<LoggedInUserPrefs> {
    /**
     * A getter is used here, but getDefaultInstance returns the same shared immutable default on
     * every call.
     */
    override val defaultValue: LoggedInUserPrefs
        get() = LoggedInUserPrefs.getDefaultInstance()

    /**
     * Converting the parse failure to a CorruptionException lets the ReplaceFileCorruptionHandler
     * in DataStoreModule replace the file with the default prefs.
     */
    override suspend fun readFrom(input: InputStream): LoggedInUserPrefs {
        try {
            return LoggedInUserPrefs.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    /**
     * No flush or close happens here; DataStore owns the stream and finishes the write after this
     * returns.
     */
    override suspend fun writeTo(t: LoggedInUserPrefs, output: OutputStream) {
        t.writeTo(output)
    }
}
