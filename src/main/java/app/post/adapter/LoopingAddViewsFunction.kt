/*
 * Wraps a call on LoopingLayoutManager as a three-parameter Kotlin function reference. It can be
 * passed wherever an (Int, LoopingLayoutManager, Int) function is expected, and it still carries
 * the name, signature and flags given to FunctionReferenceImpl.
 */
package app.post.adapter

import com.solvirio.loopinglayout.library.LoopingLayoutManager
import kotlin.jvm.internal.FunctionReferenceImpl

/** Function reference to the looping layout library's addViewsAtOptAnchorEdge helper. */
class LoopingAddViewsFunction(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), (Int, LoopingLayoutManager, Int) -> Any? {
    /**
     * direction and itemCount are not read; the result comes only from the layout manager call
     * with the constant 1.
     */
    override operator fun invoke(direction: Int, layoutManager: LoopingLayoutManager, itemCount: Int): Int = layoutManager.f(1)
    companion object {
        @JvmField
        val ADD_VIEWS_REF = LoopingAddViewsFunction(
            3,
            com.solvirio.loopinglayout.library.SvgaCacheFolder::class.java,
            "addViewsAtOptAnchorEdge",
            "addViewsAtOptAnchorEdge(ILcom/solvirio/loopinglayout/library/LoopingLayoutManager;I)I",
            1,
        )
    }
}
