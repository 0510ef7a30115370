package app.roller


/**
 * The result value is compared with codes such as -8 by RollerLoadTask; position may be absent.
 */
data class Failure(
    val result: Int,
    val message: String,
    val position: Int?,
)
