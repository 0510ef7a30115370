/*
 * Tracks whether this node is entered by a matching pointer and reports a target to
 * onTargetChanged as that state changes. Input arrives through p, which on the Main pass inspects
 * the first change whose pointer type matchesEvent accepts and turns event type 4 into onEnter and
 * type 5 into onExit. onEnter publishes a target only when the h2.f_2.B callback meets no entered
 * node, and onExit passes the job to an entered node found through h2.f_2.A or clears the target
 * with null. The overrides P, d0, m0 and n0 all end in onExit, so they release an entered node.
 */
package app.liveroom

import h2.a2_2
import h2.c2_2
import h2.u1_2

abstract class PendingDispatcher(
    var host: DispatchHost?,
    var bounds: h2.o_2?,
) : i1.o_2(), c2_2, u1_2, h2.l {
    var isEntered: Boolean = false

    override fun G(): Long {
        // Copied to a local so the mutable property can be smart-cast after the null check.
        val bounds = bounds
        if (bounds != null) {
            val density = h2.f_2.x(this).x
            // Each of the four bounds values is converted through the density taken from this
            // node; without bounds the a2_2.a value is returned.
            return h2.d_2.c(density.D(bounds.a), density.D(bounds.b), density.D(bounds.c), density.D(bounds.d))
        }
        return a2_2.a
    }

    override fun P() {
        onExit()
    }

    override fun b0(): Boolean = false

    override fun d0() {
        P()
    }

    override fun m0() {
        P()
    }

    override fun n0() {
        onExit()
    }

    override fun p(event: InputEvent, pass: InputPass, size: Long) {
        if (pass == InputPass.Main) {
            val changes = event.changes
            for (i in 0 until changes.size) {
                // Only the first change of a matching pointer type decides.
                if (matchesEvent(changes[i].pointerType)) {
                    val type = event.type
                    // Any other event type still returns here, so later changes are not examined.
                    if (type == 4) {
                        // isEntered is set before onEnter runs, so the callback in onEnter can see
                        // this node as entered.
                        isEntered = true
                        onEnter()
                        return
                    }
                    if (type == 5) {
                        onExit()
                        return
                    }
                    return
                }
            }
        }
    }

    fun applyTarget() {
        val ancestor: PendingDispatcher? = null
        h2.f_2.A(this) { true }
        val target = ancestor?.host ?: host
        onTargetChanged(target)
    }

    override fun x() {}

    fun onEnter() {
        var showSelf = true
        h2.f_2.B(this) { node ->
            if ((node as PendingDispatcher).isEntered) {
                showSelf = false
                false
            } else {
                true
            }
        }
        if (showSelf) {
            applyTarget()
        }
    }

    fun onExit() {
        // isEntered is cleared first, so a second onExit does nothing.
        if (isEntered) {
            isEntered = false
            if (n) {
                var ancestor: PendingDispatcher? = null
                h2.f_2.A(this) { node ->
                    if ((node as PendingDispatcher).isEntered) {
                        ancestor = node
                        false
                    } else {
                        true
                    }
                }
                val entered = ancestor
                // A node that is still entered takes over publishing its target; only when none is
                // found is the target cleared.
                if (entered != null) {
                    entered.applyTarget()
                    return
                }
                onTargetChanged(null)
            }
        }
    }

    /**
     * Receives host when a target is published, or null when it is cleared.
     */
    abstract fun onTargetChanged(target: DispatchTarget?)

    abstract fun matchesEvent(id: Int): Boolean
}
