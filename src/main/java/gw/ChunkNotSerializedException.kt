package gw

/** A nine-patch chunk that was not serialized (its first byte is 0). */
class ChunkNotSerializedException(message: String?, cause: Throwable?) : RuntimeException(message, cause)
