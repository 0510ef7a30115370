package connectivity

/** Tells whether a value is a network state this listener handles. */
interface NetworkStateListener {
    fun accepts(value: Any?): Boolean
}
