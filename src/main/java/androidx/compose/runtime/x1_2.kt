@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
package androidx.compose.runtime

import collection.ObjectIntTable
import collection.ScatterTable

class x1_2(
    @JvmField var a: a0_2?
) {
    @JvmField var b: Int = 0
    @JvmField var c: a_2? = null
    @JvmField var d: Function2<Any?, Any?, Any?>? = null
    @JvmField var e: Int = 0

    /**
     * Tracked entries with the token under which each was recorded.
     */
    @JvmField var f: ObjectIntTable? = null

    @JvmField var g: ScatterTable? = null

    /**
     * True while attached to an owner and [c] reports true.
     */
    fun b(): Boolean {
        // A detached record returns false without consulting c.
        if (a == null) return false

        return c?.a() == true
    }

    /**
     * Passes [changed] on to the owner; [v0_2.IGNORED] when detached or the owner gives no result.
     */
    fun c(changed: Any?): v0_2 {
        return a?.r(this, changed) ?: v0_2.IGNORED
    }

    /**
     * Detaches from the owner and clears the tracked state.
     */
    fun d() {
        val owner = a
        if (owner != null) {
            // The owner is flagged and notified before the fields are cleared.
            owner.o = true
            owner.r.r()
        }
        a = null
        f = null
        g = null
        d = null
    }

    // Sets or clears bit 0x20 of the flags.
    fun e(value: Boolean) {
        // For example, b = 0x05 becomes 0x25 with true, and stays 0x05 with false.
        b = if (value) b or 0x20 else b and 0x20.inv()
    }

    companion object {
        /**
         * True when the policy of [state] does not treat its current value and the value
         * recorded in [dependencies] as equivalent.
         */
        @JvmStatic
        fun a(state: DerivedState<*>, dependencies: ScatterTable): Boolean {
            // Falls back to c1_2.f when the state has no policy of its own.
            val policy = state.c ?: c1_2.f
            return !policy.a(state.l().f, dependencies.get(state))
        }
    }
}
