package gw

/** A nine-patch bitmap whose padding marks are wrong (more than one padding region on an edge). */
class WrongPaddingException(message: String?, cause: Throwable?) : RuntimeException(message, cause)
