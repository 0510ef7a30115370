package gw

/** A nine-patch chunk that was not serialized (its first byte is 0). */
class e_2(message: String?, cause: Throwable?) : RuntimeException(message, cause)
