package registry

/**
 * One decoder registration of the registry that TypedHolder kind 23 keeps: the data class it
 * reads and the resource class it yields.
 */
class DecoderEntry(val dataClass: Class<*>, val resourceClass: Class<*>)
