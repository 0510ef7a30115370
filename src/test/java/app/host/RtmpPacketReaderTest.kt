package app.host

import amf.AmfNull
import amf.AmfNumber
import amf.AmfObject
import amf.AmfString
import app.chat.RtmpSession
import app.rtmp.CommandMessage
import java.io.BufferedInputStream
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** TraceLogger's RTMP reader: a command message that spans two chunks is put back together and decoded. */
class RtmpPacketReaderTest {

    @Test
    fun commandSplitOverTwoChunksIsReassembled() {
        val description = "x".repeat(150)
        val payload = ByteArrayOutputStream()
        DataOutputStream(payload).apply {
            writeByte(2); writeUTF("_result")
            writeByte(0); writeDouble(1.0)
            writeByte(5)
            writeByte(3); writeUTF("description"); writeByte(2); writeUTF(description); writeShort(0); writeByte(9)
            writeByte(0); writeDouble(42.0)
        }
        val body = payload.toByteArray()
        assertTrue(body.size > 128)

        val wire = ByteArrayOutputStream()
        // Type 0 header on chunk stream 3: timestamp, length, type 0x14 (AMF0 command), stream id 1 (little-endian)
        wire.write(0x03)
        wire.write(byteArrayOf(0, 0, 10))
        wire.write(byteArrayOf((body.size shr 16).toByte(), (body.size shr 8).toByte(), body.size.toByte()))
        wire.write(0x14)
        wire.write(byteArrayOf(1, 0, 0, 0))
        wire.write(body, 0, 128)
        // Type 3 header on the same chunk stream, then the rest of the payload
        wire.write(0xC3)
        wire.write(body, 128, body.size - 128)

        val reader = TraceLogger(RtmpSession())
        val input = BufferedInputStream(ByteArrayInputStream(wire.toByteArray()))

        assertNull(reader.readRtmpPacket(input))
        val packet = reader.readRtmpPacket(input) as CommandMessage

        assertEquals("_result", packet.commandName)
        assertEquals(1, packet.transactionId)
        assertEquals(1, packet.header.rowOffset)
        assertEquals(10, packet.header.bodyLength)
        val values = packet.payload as List<*>
        assertEquals(3, values.size)
        assertTrue(values[0] is AmfNull)
        assertEquals(description, ((values[1] as AmfObject).get("description") as AmfString).value)
        assertEquals(42.0, (values[2] as AmfNumber).value, 0.0)
    }
}
