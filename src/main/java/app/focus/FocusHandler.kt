/*
 * Moves focus across the boundary of a view embedded in a host node, with mode 0 handling entry
 * and any other mode handling exit. Entry asks the interop layer to focus the embedded view from
 * the incoming direction. Exit keeps focus inside when a next focusable descendant exists, and
 * otherwise hands it to the owner view. Both paths mark the transition cancelled when focus ends
 * up not crossing the boundary.
 */
package app.focus

import android.view.FocusFinder
import android.view.View
import android.view.ViewGroup
import focus.FocusInterop
import focus.FocusTransition
import node.NodeUtils

class FocusHandler(val host: CollectWoodRequest, val mode: Int) : Function1<FocusTransition, Unit> {

    override fun invoke(state: FocusTransition) {
        when (mode) {
            // Focus enters: pass it on to the embedded view unless that view already holds it
            0 -> {
                val hostView = ImageRequest.getView(host)
                if (!hostView.isFocused && !hostView.hasFocus()) {
                    val focusOwner = NodeUtils.requireOwner(host).focusOwner
                    val ownerView = NodeUtils.requireView(host)
                    // Here direction is passed as returned, without the FOCUS_DOWN default used on
                    // exit.
                    val direction = FocusInterop.toAndroidDirection(state.direction)
                    val focusRect =
                        ImageRequest.focusedRect(focusOwner, ownerView, hostView)
                    val downFocusable = FocusInterop.requestInteropFocus(hostView, direction, focusRect)
                    if (!downFocusable) {
                        state.cancelled = true
                    }
                }
            }

            // Focus leaves: move it to the next view inside, or give it back to the owner view
            else -> {
                val hostView = ImageRequest.getView(host)
                if (hostView.hasFocus()) {
                    val focusOwner = NodeUtils.requireOwner(host).focusOwner
                    val ownerView = NodeUtils.requireView(host)
                    // A plain View has no children to move to, so focus returns to the owner view,
                    // which must accept it or an IllegalStateException is thrown.
                    if (hostView !is ViewGroup) {
                        if (!ownerView.requestFocus()) {
                            throw IllegalStateException("host view did not take focus")
                        }
                    } else {
                        val focusRect = ImageRequest.focusedRect(focusOwner, ownerView, hostView)
                        val direction = FocusInterop.toAndroidDirection(state.direction) ?: View.FOCUS_DOWN
                        val finder = FocusFinder.getInstance()
                        val focusedChild = host.focusedChild
                        // The search covers the whole owner view group, starting from the focused
                        // child when there is one and from the focused rect otherwise.
                        val next = if (focusedChild != null) {
                            finder.findNextFocus(ownerView as ViewGroup, focusedChild, direction)
                        } else {
                            finder.findNextFocusFromRect(ownerView as ViewGroup, focusRect, direction)
                        }
                        // A found view outside the embedded view, or no view at all, sends focus
                        // back to the owner instead.
                        if (next != null && ImageRequest.containsDescendant(hostView, next)) {
                            next.requestFocus(direction, focusRect)
                            state.cancelled = true
                        } else if (!ownerView.requestFocus()) {
                            throw IllegalStateException("host view did not take focus")
                        }
                    }
                }
            }
        }
    }
}
