package gw

/** A nine-patch whose stretch layout is wrong: no stretchable region on an edge, or an odd div count. */
class DivLengthException(message: String?, cause: Throwable?) : RuntimeException(message, cause)
