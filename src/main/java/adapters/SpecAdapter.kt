package adapters

import animation.DecaySpec
import animation.SpecList

/** Kind 29: one float animation used for every dimension. */
class SpecAdapter(private val kind: Int, private val spec: DecaySpec) : SpecList {
    override fun get(index: Int): DecaySpec = spec
}
