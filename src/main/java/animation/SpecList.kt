package animation

/** The float animation of each dimension of a vector. */
interface SpecList {
    fun get(index: Int): DecaySpec
}
