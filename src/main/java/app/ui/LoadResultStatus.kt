package app.ui

/**
 * One load's outcome as a screen collects it: [Loading] while it runs, then [Empty] or [Failed]
 * with the server's message, [Exception] with what was thrown, or [Success] with the loaded data.
 */
sealed class LoadResultStatus<out T> {
    object Loading : LoadResultStatus<Nothing>()

    data class Empty(val msg: String?) : LoadResultStatus<Nothing>()

    data class Failed(val msg: String?) : LoadResultStatus<Nothing>()

    data class Exception(val ex: Throwable?) : LoadResultStatus<Nothing>()

    data class Success<T>(val data: T?) : LoadResultStatus<T>()
}
