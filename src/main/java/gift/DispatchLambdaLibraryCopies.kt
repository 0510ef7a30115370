package gift

import java.io.IOException

/**
 * A decompiled copy of library internals that the shrinker had merged into [DispatchLambda] as type 8,
 * moved out of it: OkHttp's HTTP/2 ping write, scheduled by app.settings2.PingTimeout (a copy of
 * OkHttp's stream timeout). The served OkHttp holds its own, and nothing in the app makes this type.
 */
class DispatchLambdaLibraryCopies(
    val type: Int,
    val target: Any?
) : () -> Any {

    override fun invoke(): Any {
        val connection = target as ov.o_2
        try {
            // An IOException here is not rethrown. It is passed to a, with PROTOCOL_ERROR
            // given as both code arguments.
            connection.x.i(2, 0, false)
        } catch (e: IOException) {
            val errorCode = ov.b_2.PROTOCOL_ERROR
            connection.a(errorCode, errorCode, e)
        }
        return Unit
    }
}
