/*
 * Lets a DataStore read and write the QqLoginPrefs protobuf message, using the message's default
 * instance when nothing has been stored yet.
 */
package com.welvidor.ivp.core.data.datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import com.welvidor.natives.ivp.QqLoginPrefs
import java.io.InputStream
import java.io.OutputStream
import javax.inject.Inject

class QqLoginPreferencesSerializer @Inject constructor() : Serializer<QqLoginPrefs> {

    override val defaultValue: QqLoginPrefs
        get() = QqLoginPrefs.getDefaultInstance()

    override suspend fun readFrom(stream: InputStream): QqLoginPrefs {
        try {
            return QqLoginPrefs.parseFrom(stream)
        } catch (exception: InvalidProtocolBufferException) {
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override suspend fun writeTo(t: QqLoginPrefs, output: OutputStream) = t.writeTo(output)
}
