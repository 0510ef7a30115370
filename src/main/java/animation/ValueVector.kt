package animation

/** A vector of float values that an animation moves, one per dimension. */
abstract class ValueVector {
    abstract fun size(): Int

    abstract fun get(index: Int): Float

    abstract fun set(value: Float, index: Int)

    /** A new vector of the same size, all zeros. */
    abstract fun newInstance(): ValueVector
}
