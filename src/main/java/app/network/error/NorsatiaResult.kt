package app.network.error

/** A request's outcome for the UI: the data on success, the error otherwise. */
sealed class NorsatiaResult<out E, out T>

data class NorsatiaSuccessResult<out T>(val data: T) : NorsatiaResult<Nothing, T>()

data class NorsatiaFailureResult<out E>(val error: E) : NorsatiaResult<E, Nothing>()
