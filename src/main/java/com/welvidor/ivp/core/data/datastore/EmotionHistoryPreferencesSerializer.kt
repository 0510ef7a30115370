/*
 * Serializes EmotionHistoryPrefs for DataStore: reads parse the protobuf stream and writes emit
 * the message's encoded bytes. When no file exists yet, DataStore falls back to the default
 * instance.
 */
package com.welvidor.ivp.core.data.datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import com.welvidor.natives.emotion.EmotionHistoryPrefs
import java.io.InputStream
import java.io.OutputStream
import javax.inject.Inject

class EmotionHistoryPreferencesSerializer @Inject constructor() : Serializer<EmotionHistoryPrefs> {
    override val defaultValue: EmotionHistoryPrefs
        get() = EmotionHistoryPrefs.getDefaultInstance()

    /**
     * Protobuf parse errors are rethrown as CorruptionException, the type DataStore's corruption
     * handling reacts to. Other IOExceptions pass through unchanged.
     */
    override suspend fun readFrom(input: InputStream): EmotionHistoryPrefs = try {
        EmotionHistoryPrefs.parseFrom(input)
    } catch (exception: InvalidProtocolBufferException) {
        throw CorruptionException("Cannot read proto.", exception)
    }

    /**
     * The expression body simply returns Unit from the message's own writeTo.
     */
    override suspend fun writeTo(t: EmotionHistoryPrefs, output: OutputStream) = t.writeTo(output)
}
