package app.chat

import android.app.Application
import app.rtmp.CommandMessage
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.nio.ByteBuffer
import kotlin.concurrent.thread
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The game chat's RTMP session (ChatConnection, as NorsatiaActivity opens it) against a peer on a
 * local socket: after the handshake and the connect call, a ping is answered with a pong carrying
 * the ping's data, and the peer's bandwidth message with the window size the peer set before.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RtmpChatConnectionTest {

    @Test
    fun pingAndPeerBandwidthAreAnswered() {
        ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { server ->
            val chat = ChatConnection(null)
            val connecting = thread {
                chat.connect("rtmp://127.0.0.1:${server.localPort}/game/room1", 7, "nick", 1, "player", "", 0, "", "", "", "")
            }
            server.accept().use { peer ->
                peer.soTimeout = 10_000
                val input = DataInputStream(peer.getInputStream())
                val out = peer.getOutputStream()
                input.readFully(ByteArray(1537))
                out.write(3)
                out.write(ByteArray(3072))
                out.flush()
                input.readFully(ByteArray(1536))
                connecting.join(10_000)
                val chunks = ChunkReader(input)
                assertEquals(0x14, chunks.next().first)

                out.write(message(4, byteArrayOf(0, 6, 0, 0, 0x30, 0x39)))
                out.flush()
                val pong = chunks.next()
                assertEquals(4, pong.first)
                assertArrayEquals(byteArrayOf(0, 7, 0, 0, 0x30, 0x39), pong.second)

                out.write(message(5, ByteBuffer.allocate(4).putInt(5000).array()))
                out.write(message(6, ByteBuffer.allocate(5).putInt(9000).put(2).array()))
                out.flush()
                val ack = chunks.next()
                assertEquals(5, ack.first)
                assertEquals(5000, ByteBuffer.wrap(ack.second).int)
            }
            chat.shutdown()
        }
    }

    @Test
    fun aResultForNoPendingCallIsSkipped() {
        val chat = ChatConnection(null)
        chat.session = RtmpSession()
        // A repeated reply: no call is pending under transaction 9.
        chat.handleServerInvoke(CommandMessage("_result", 9, ChunkState()))
    }

    /** One message on chunk stream 2 with a full header (payloads here fit one 128-byte chunk). */
    private fun message(type: Int, payload: ByteArray): ByteArray {
        val out = ByteArrayOutputStream()
        out.write(byteArrayOf(2, 0, 0, 0, 0, 0, payload.size.toByte(), type.toByte(), 0, 0, 0, 0))
        out.write(payload)
        return out.toByteArray()
    }

    /** Joins the client's chunks (128 bytes each) into (message type, payload). */
    private class ChunkReader(private val input: DataInputStream) {
        private val streams = HashMap<Int, IntArray>()
        private val buffers = HashMap<Int, ByteArrayOutputStream>()

        fun next(): Pair<Int, ByteArray> {
            while (true) {
                val basic = input.readUnsignedByte()
                val fmt = basic shr 6
                val csid = basic and 0x3f
                val state = streams.getOrPut(csid) { IntArray(2) }
                if (fmt <= 2) input.readFully(ByteArray(3))
                if (fmt <= 1) {
                    state[0] = (input.readUnsignedByte() shl 16) or (input.readUnsignedByte() shl 8) or input.readUnsignedByte()
                    state[1] = input.readUnsignedByte()
                }
                if (fmt == 0) input.readFully(ByteArray(4))
                val buffer = buffers.getOrPut(csid) { ByteArrayOutputStream() }
                val chunk = ByteArray(minOf(128, state[0] - buffer.size()))
                input.readFully(chunk)
                buffer.write(chunk)
                if (buffer.size() == state[0]) {
                    val payload = buffer.toByteArray()
                    buffer.reset()
                    return state[1] to payload
                }
            }
        }
    }
}
