package codec

import amf.AmfArray
import amf.AmfBoolean
import amf.AmfEcmaArray
import amf.AmfNull
import amf.AmfNumber
import amf.AmfObject
import amf.AmfString
import app.chat.RtmpSession
import app.host.TraceLogger
import app.rtmp.ChunkStreamInfo
import app.rtmp.CommandMessage
import app.rtmp.DataMessage
import app.rtmp.MessageType
import java.io.BufferedInputStream
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The game chat's RTMP messages: what the app's own message classes write in AMF0 (booleans,
 * strict and ECMA arrays among objects) is read back whole by the app's packet reader, and an MPEG
 * audio frame header gives its format, rate and frame length.
 */
class AmfMessageCodecTest {

    /** One full (type 0) chunk on chunk stream 3 carrying [body] as a message of [type]. */
    private fun readBack(type: MessageType, body: ByteArray): Any? {
        val wire = ByteArrayOutputStream()
        wire.write(0x03)
        wire.write(byteArrayOf(0, 0, 0))
        wire.write(byteArrayOf((body.size shr 16).toByte(), (body.size shr 8).toByte(), body.size.toByte()))
        wire.write(type.code.toInt())
        wire.write(byteArrayOf(0, 0, 0, 0))
        wire.write(body)
        return TraceLogger(RtmpSession()).readRtmpPacket(BufferedInputStream(ByteArrayInputStream(wire.toByteArray())))
    }

    @Test
    fun streamInfoCommandWithBooleanAndArrayReadsBack() {
        val stream = AmfObject().apply { put("nick", "host"); put("sn", "s-1"); put("vd", "v") }
        val command = CommandMessage(ChunkStreamInfo()).apply {
            commandName = "onStreamInfo"
            transactionId = 0
            addObject(AmfNull())
            addObject(AmfBoolean(true))
            addObject(AmfNumber(2.0))
            addObject(AmfArray().apply { elements.add(stream); elements.add(AmfBoolean(false)) })
        }
        val body = ByteArrayOutputStream().also { command.writePayload(it) }.toByteArray()

        val read = readBack(MessageType.COMMAND_AMF0, body) as CommandMessage
        val values = read.payload as List<*>
        assertEquals("onStreamInfo", read.commandName)
        assertEquals(4, values.size)
        assertTrue((values[1] as AmfBoolean).value)
        val streams = (values[3] as AmfArray).elements
        assertEquals(2, streams.size)
        assertEquals("s-1", ((streams[0] as AmfObject).get("sn") as AmfString).value)
        assertFalse((streams[1] as AmfBoolean).value)
    }

    @Test
    fun metaDataWithEcmaArrayReadsBackAndSizesMatchTheBytes() {
        val meta = AmfEcmaArray().apply {
            put("stereo", true)
            put("width", 640.0)
            put("tags", AmfArray().apply { elements.add(AmfString("a")) })
        }
        val data = DataMessage(ChunkStreamInfo()).apply { name = "onMetaData"; addObject(meta) }
        val body = ByteArrayOutputStream().also { data.writePayload(it) }.toByteArray()
        assertEquals(3 + "onMetaData".length + meta.size, body.size)

        val read = readBack(MessageType.DATA_AMF0, body) as DataMessage
        val values = read.payload as List<*>
        assertEquals("onMetaData", read.name)
        assertEquals(1, values.size)
        val back = values[0] as AmfEcmaArray
        assertEquals(listOf("stereo", "width", "tags"), back.properties.keys.toList())
        assertTrue((back.get("stereo") as AmfBoolean).value)
        assertEquals(640.0, (back.get("width") as AmfNumber).value, 0.0)
        assertEquals("a", ((back.get("tags") as AmfArray).elements[0] as AmfString).value)
    }

    @Test
    fun mpegFrameHeadersGiveFormatRateAndFrameLength() {
        // MPEG-1 layer III, 128 kbit/s, 44.1 kHz, joint stereo
        val mpeg1 = ChunkStreamInfo()
        assertTrue(mpeg1.parseHeader(0xFFFB9064.toInt()))
        assertEquals("audio/mpeg", mpeg1.header)
        assertEquals(44100, mpeg1.chunkSize)
        assertEquals(128000, mpeg1.rowOffset)
        assertEquals(1152, mpeg1.rowIndex)
        assertEquals(417, mpeg1.bodyLength)
        assertEquals(2, mpeg1.rowStride)

        // MPEG-2 layer III, 64 kbit/s, 22.05 kHz, mono
        val mpeg2 = ChunkStreamInfo()
        assertTrue(mpeg2.parseHeader(0xFFF380C4.toInt()))
        assertEquals(22050, mpeg2.chunkSize)
        assertEquals(64000, mpeg2.rowOffset)
        assertEquals(576, mpeg2.rowIndex)
        assertEquals(208, mpeg2.bodyLength)
        assertEquals(1, mpeg2.rowStride)

        // a reserved sample-rate index is no frame
        assertFalse(ChunkStreamInfo().parseHeader(0xFFFB9C64.toInt()))
    }
}
