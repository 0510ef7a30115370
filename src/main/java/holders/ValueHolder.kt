package holders

/** Holds one value that its users read. */
interface ValueHolder {
    val value: Any?
}
