package app.roller

import com.welvidor.ivp.core.api.model.NetRollerResponse

/**
 * The result value is compared with codes such as -8 by RollerLoadTask; position may be absent.
 */
data class Failure(
    val result: Int,
    val message: String,
    val position: Int?,
)

/** A roller reply as [Success] when its result is 1, else as [Failure] with its code, message and position. */
fun NetRollerResponse<*>.toRollerResult(): Any = if (result == 1) Success(data) else Failure(result, msg, position)
