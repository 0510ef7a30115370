package app.result

import app.network.error.NorsatiaFailureResult
import app.network.error.NorsatiaResult
import app.network.error.NorsatiaSuccessResult

/** Maps a success's data with [transform]; a failure passes through unchanged. */
inline fun <E, T, R> NorsatiaResult<E, T>.mapData(transform: (T) -> R): NorsatiaResult<E, R> =
    when (this) {
        is NorsatiaSuccessResult -> NorsatiaSuccessResult(transform(data))
        is NorsatiaFailureResult -> this
    }
