/*
 * Each invoke makes a new ViewFactoryHolder from the stored arguments and returns only its
 * layoutNode, and the file-level suppression lets this code reach Compose internals.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.focus

import android.content.Context
import android.view.View
import androidx.compose.runtime.q_2
import androidx.compose.ui.viewinterop.ViewFactoryHolder
import androidx.compose.ui.node.Owner
import saveable.StateRegistry

// Builds the holder for the embedded view and hands back its layout node
class LayoutNodeFactory(
    val context: Context,
    val init: (Context) -> View,
    val compositionContext: q_2?,
    val registryOwner: StateRegistry?,
    val viewId: Int,
    val view: View
) : Function0<Any> {

    /**
     * view must implement Owner, or the cast throws ClassCastException.
     */
    override fun invoke(): Any = ViewFactoryHolder(
        context,
        init,
        compositionContext,
        registryOwner,
        viewId,
        (view as Owner)
    ).layoutNode
}
