/*
 * Runs one of three deferred actions as a no-argument function, chosen by kind. Kind 0 builds a
 * shader from a ShaderPaintBrush at the packed size held in argument; StyledTextPaint uses this
 * kind. Kind 1 pings an Http2Connection, and every other kind pings a WebSocketSession. Both ping
 * paths read and update the ping counters under the connection's or session's own monitor.
 * Closing, failing or writing the frame happens after that lock is released.
 */
package app.misc

import java.io.IOException
import java.net.SocketTimeoutException

import bytes.ByteData
import app.settings2.CancelReason
import app.settings2.Http2Connection
import paint.ShaderPaintBrush
import websocket.FrameWriter
import websocket.WebSocketSession

class DeferredTask(@JvmField val target: Any?, @JvmField val argument: Long, @JvmField val kind: Int) :
    () -> Any? {
    override operator fun invoke(): Any? {
        return when (kind) {
            0 -> (target as ShaderPaintBrush).createShader(argument)
            1 -> sendPing()
            else -> {
                // Websocket ping: fails the socket when the previous ping never got its pong
                val session = target as WebSocketSession
                val result = argument
                var writer: FrameWriter? = null
                var failedPing = -1
                // If awaitingPong is still set, the previous ping went unanswered. With
                // sentPingCount 3, failedPing becomes 3 and the message reports 2 successful
                // ping/pongs. The writer is captured inside the lock along with the flags.
                val shouldWrite = synchronized(session) {
                    if (session.failed) {
                        return@synchronized false
                    }
                    writer = session.writer
                    if (writer == null) {
                        return@synchronized false
                    }
                    failedPing = if (session.awaitingPong) session.sentPingCount else -1
                    session.sentPingCount++
                    session.awaitingPong = true
                    true
                }
                if (shouldWrite) {
                    if (failedPing != -1) {
                        session.fail(
                            SocketTimeoutException(
                                "sent ping but didn't receive pong within ${session.pingIntervalMillis}ms (after ${failedPing - 1} successful ping/pongs)"
                            )
                        )
                    } else {
                        try {
                            // Opcode 9 is the WebSocket ping opcode, sent with an empty payload.
                            writer!!.writeControlFrame(9, ByteData.EMPTY)
                        } catch (e: IOException) {
                            session.fail(e)
                        }
                    }
                }
                // argument is returned in every outcome, including a skipped or failed ping.
                result
            }
        }
    }

    private fun sendPing(): Any {
        var connection = target as Http2Connection
        var timeoutNanos = argument
        var failedDueToMissingPong = false
        synchronized(connection) {
            // Fewer pongs than pings means an earlier ping is unanswered, so the connection is
            // closed and -1 is returned instead of sending another.
            if (connection.pongsReceived < connection.pingsSent) {
                failedDueToMissingPong = true
            } else {
                connection.pingsSent++
            }
        }
        if (failedDueToMissingPong) {
            connection.close(CancelReason.PROTOCOL_ERROR, CancelReason.PROTOCOL_ERROR, null)
            return -1L
        } else {
            try {
                connection.writer.writePing(1, 0, false)
            } catch (e: IOException) {
                connection.close(CancelReason.PROTOCOL_ERROR, CancelReason.PROTOCOL_ERROR, e)
            }
            // A write failure closes the connection, but timeoutNanos is still returned.
            return timeoutNanos
        }
    }
}
