/*
 * Converts RemoteAppConfig to and from protobuf bytes for a DataStore. readFrom parses the stream,
 * defaultValue serves when no file exists yet, and writeTo writes the message bytes.
 */
package com.welvidor.ivp.core.data.datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import com.welvidor.natives.emotion.RemoteAppConfig
import java.io.InputStream
import java.io.OutputStream
import javax.inject.Inject

class RemoteAppConfigSerializer @Inject constructor() : Serializer<RemoteAppConfig> {

    override suspend fun readFrom(input: InputStream): RemoteAppConfig {
        try {
            // 返回反序列化的东西
            return RemoteAppConfig.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            // Only protobuf parse errors are wrapped as CorruptionException; other IOExceptions
            // from the stream pass through unchanged.
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    // 这里是数据的默认值
    override val defaultValue: RemoteAppConfig
        get() = RemoteAppConfig.getDefaultInstance()

    override suspend fun writeTo(t: RemoteAppConfig, output: OutputStream){
        // The bytes carry no length prefix, which matches parseFrom in readFrom reading the whole
        // stream.
        t.writeTo(output)
    }
}
