package app.love

import java.io.IOException

/**
 * A decompiled copy of OkHttp's HTTP/2 stream-reset write (its Http2Connection and ErrorCode under
 * minified names) that the shrinker had merged into RankActionTask as kind 4, moved out of it:
 * OkHttp holds its own, and nothing in the app constructs this kind.
 */
class RankActionTaskLibraryCopies(
    val target: Any,
    val index: Int,
    val owner: Any,
    val caseId: Int
) : () -> Unit {

    override fun invoke() {
        when (caseId) {
            4 -> {
                val connection = target as ov.o_2
                val reason = owner as ov.b_2
                // Resets the stream; a failed write closes the connection with a protocol error.
                try {
                    connection.x.s(index, reason)
                } catch (e: IOException) {
                    // The same code is passed twice along with the write failure.
                    val protocolError = ov.b_2.PROTOCOL_ERROR
                    connection.a(protocolError, protocolError, e)
                }
            }
        }
    }
}
